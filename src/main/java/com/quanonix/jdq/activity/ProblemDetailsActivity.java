/*
 * Shows one help category taken from the launching intent: it reads a QuestionEntity from the
 * "data" bundle under "entity", shows the category name and inflates one collapsible row for each
 * question into problemLayout. Tapping a row's title shows or hides that row's answer and swaps
 * its arrow icon.
 */
package com.quanonix.jdq.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanonix.jdq.R;
import com.quanonix.jdq.entity.QuestionEntity;
import com.quanonix.jdq.utils.Global;

public class ProblemDetailsActivity extends BaseActivity {

    @BindView(R.id.problem_type)
    TextView problemType;
    @BindView(R.id.problem_layout)
    LinearLayout problemLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;

    private QuestionEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_problem_details);
        Global.BLACK_STATUS_BAR_ACTIVITIES.add(this);
        super.onCreate(savedInstanceState);
        // The intent must carry a "data" bundle that holds a Serializable "entity". The entity is
        // read before init because init uses it straight away.
        entity = (QuestionEntity) getIntent().getBundleExtra("data").getSerializable("entity");
        init();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // The on-screen back button behaves the same as the system back action.
        super.onBackPressed();
    }

    /**
     * title 标题
     * problemType
     * problemLayout  内容
     */
    private void init() {
        title.setText("帮助中心");
        problemType.setText(entity.getTypeName());
        // Rows are added in list order, one for each question; an empty list leaves problemLayout
        // with no rows.
        for (int i = 0; i < entity.getQuestionContentDTOList().size(); i++) {
            // Because the item is inflated with a null parent, its root layout attributes are not
            // applied, and addView gives it default parameters.
            View view = LayoutInflater.from(this).inflate(R.layout.item_problem, null);
            LinearLayout titleLayout = view.findViewById(R.id.title_layout);
            TextView title = view.findViewById(R.id.title);
            ImageView arrow = view.findViewById(R.id.arrow);
            TextView content = view.findViewById(R.id.content);
            title.setText(entity.getQuestionContentDTOList().get(i).getTitle());
            content.setText(entity.getQuestionContentDTOList().get(i).getContent());
            // 问题列表项点击响应
            titleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The starting state comes from item_problem. Any state other than GONE,
                    // including INVISIBLE, is treated as open, so a tap hides the answer.
                    if (content.getVisibility() == View.GONE) { // 点击，对应位置 对应状态值控制
                        content.setVisibility(View.VISIBLE);  // 可见
                        arrow.setImageResource(R.mipmap.my_bottom_grey_arrow); // 箭头向下 图片
                    } else {
                        content.setVisibility(View.GONE);
                        arrow.setImageResource(R.mipmap.my_right_grey_arrow);// 箭头向右 图片
                    }
                }
            });
            problemLayout.addView(view);
        }
    }
}
