/*
 * Runs the help screen: on create it loads the question groups and the service phone value from
 * the server, then reacts to taps on the contact and topic rows. requestQuestion fills the three
 * topic fields and adds one expandable row per common question to helperProblemLayout.
 * requestServiceByType serves the phone, QQ and WeChat paths and picks its action from the type
 * string it was given. servicePhone is written only by the type "3" reply and read by call(), so
 * the phone row does nothing until that reply succeeds. Request failures are ignored.
 */
package com.quanonix.jdq.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanonix.jdq.R;
import com.quanonix.jdq.dialog.MyTip;
import com.quanonix.jdq.dialog.WeChatConfirmDialog;
import com.quanonix.jdq.entity.QuestionEntity;
import com.quanonix.jdq.entity.RegisterNumEntity;
import com.quanonix.jdq.entity.SystemByTypeEntity;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.AssistUtils;
import com.quanonix.jdq.utils.Global;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelperActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.helper_service)
    LinearLayout helperService;
    @BindView(R.id.helper_wechat)
    LinearLayout helperWechat;
    @BindView(R.id.helper_about_borrow)
    LinearLayout helperAboutBorrow;
    @BindView(R.id.helper_about_return)
    LinearLayout helperAboutReturn;
    @BindView(R.id.helper_others)
    LinearLayout helperOthers;
    @BindView(R.id.helper_problem_layout)
    LinearLayout helperProblemLayout;
    @BindView(R.id.helper_service_phone)
    LinearLayout helperServicePhone;
    @BindView(R.id.phone)
    TextView phone;


    private AssistUtils assistUtils;
    /**
     * Stays empty until the type "3" request succeeds; call() treats the empty string as not yet
     * known.
     */
    private String servicePhone = "";
    private ClipData myClip;
    private ClipboardManager myClipboard;

    /**
     * These start as empty entities, so a topic row tapped before requestQuestion answers, or when
     * the reply lacks that type name, still passes a non-null object to ProblemDetailsActivity.
     */
    private QuestionEntity borrowEntity = new QuestionEntity();
    private QuestionEntity repayEntity = new QuestionEntity();
    private QuestionEntity othersEntity = new QuestionEntity();


    /**
     * Replaced by the list of the group whose typeName matches the common-question literal; each
     * entry becomes one row in helperProblemLayout.
     */
    private List<QuestionEntity.QuestionContentDTOListBean> normalBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set and this activity is registered in Global.BLACK_STATUS_BAR_ACTIVITIES
        // before super.onCreate; bound fields such as title are used only after it returns.
        setContentView(R.layout.activity_helper);

        Global.BLACK_STATUS_BAR_ACTIVITIES.add(this);
        super.onCreate(savedInstanceState);

        title.setText("帮助中心");

        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        assistUtils = AssistUtils.getInstance(getApplicationContext());


        requestQuestion();
        requestServiceByType("3");

    }


    /**
     * Fetches every question group in one call. When the body has code 1, each group is routed by
     * an exact typeName match: one supplies the common-question list, three fill the topic fields
     * read by onViewClicked, and other names are ignored. If two groups share a name, the later
     * one wins. A null body, another code or a network failure leaves the screen unchanged.
     */
    private void requestQuestion() {

        HttpHelper.getInstance().getRequest().getQuestion().enqueue(new Callback<RegisterNumEntity<List<QuestionEntity>>>() {
            @Override
            public void onResponse(Call<RegisterNumEntity<List<QuestionEntity>>> call, Response<RegisterNumEntity<List<QuestionEntity>>> response) {
                RegisterNumEntity<List<QuestionEntity>> entity = response.body();
                if (entity != null && entity.getCode() == 1) {
                    for (QuestionEntity data : entity.getData()) {
                        if ("常见问题".equals(data.getTypeName())) {
                            normalBeans = data.getQuestionContentDTOList();

                        } else if ("贷款相关".equals(data.getTypeName())) {
                            borrowEntity = data;

                        } else if ("还款相关".equals(data.getTypeName())) {
                            repayEntity = data;

                        } else if ("其他问题".equals(data.getTypeName())) {
                            othersEntity = data;
                        }
                    }

                    // The "normal" problem event is logged once per successful reply, before the
                    // rows are built, even when the list is empty.
                    Map<String, String> stringMap = new HashMap<>();
                    stringMap.put("type", "normal");
                    MobclickAgent.onEvent(getApplicationContext(), "dkj_problem", stringMap);

                    for (QuestionEntity.QuestionContentDTOListBean bean : normalBeans) {
                        // With a null parent, the root layout_ attributes of item_problem are not
                        // applied; addView then gives the row the container's default layout
                        // params.
                        View view = LayoutInflater.from(HelperActivity.this).inflate(R.layout.item_problem, null);
                        LinearLayout titleLayout = view.findViewById(R.id.title_layout);
                        TextView title = view.findViewById(R.id.title);
                        ImageView arrow = view.findViewById(R.id.arrow);
                        TextView content = view.findViewById(R.id.content);

                        title.setText(bean.getTitle());
                        content.setText(bean.getContent());

                        // Each row toggles only its own answer. A GONE answer is shown with the
                        // down arrow, and any other state is hidden with the right arrow, so the
                        // starting state comes from item_problem.
                        titleLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (content.getVisibility() == View.GONE) {
                                    content.setVisibility(View.VISIBLE);
                                    arrow.setImageResource(R.mipmap.my_bottom_grey_arrow);

                                } else {
                                    content.setVisibility(View.GONE);
                                    arrow.setImageResource(R.mipmap.my_right_grey_arrow);
                                }
                            }
                        });

                        helperProblemLayout.addView(view);

                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterNumEntity<List<QuestionEntity>>> call, Throwable t) {

            }
        });
    }


    /**
     * Fetches one system value by type and acts on it by the same type. "3" shows the phone and
     * stores it for call(), "10" opens QQ with the value, and "14" shows the WeChat confirm
     * dialog. status is "1" only for type "10" and "3" otherwise. Any other type, a code other
     * than 1, or a failure does nothing. Each tap on the QQ or WeChat row sends a new request.
     */
    private void requestServiceByType(String type) {
        String status = "3";

        if ("10".equals(type)) {
            status = "1";
        }
        HttpHelper.getInstance().getRequest().getSystemByType(type, status, "1").enqueue(new Callback<RegisterNumEntity<SystemByTypeEntity>>() {
            @Override
            public void onResponse(Call<RegisterNumEntity<SystemByTypeEntity>> call, Response<RegisterNumEntity<SystemByTypeEntity>> response) {
                RegisterNumEntity<SystemByTypeEntity> entity = response.body();
                if (entity != null && entity.getCode() == 1) {
                    SystemByTypeEntity data = entity.getData();
                    if ("3".equals(type)) {
                        servicePhone = data.getSystem_content();
                        phone.setText("客服电话： " + data.getSystem_content());

                    } else if ("10".equals(type)) {
                        assistUtils.startQQ(data.getSystem_content());

                    } else if ("14".equals(type)) {
                        // The dialog captures the value from this reply, so confirming copies
                        // exactly what was fetched.
                        WeChatConfirmDialog weChatConfirmDialog = new WeChatConfirmDialog(HelperActivity.this, 33, data.getSystem_content());
                        weChatConfirmDialog.tipShow();
                        weChatConfirmDialog.setTipCallback(new MyTip.TipCallback() {
                            @Override
                            public void tipCallBack(Object o, Integer i) {
                                // Only a Boolean true from the dialog copies and opens WeChat; any
                                // other result, including null, does nothing.
                                if (o instanceof Boolean && (Boolean) o) {
                                    //复制到粘贴板
                                    myClip = ClipData.newPlainText("text", data.getSystem_content());
                                    myClipboard.setPrimaryClip(myClip);
                                    //打开微信
                                    assistUtils.startWechat();
                                }
                            }

                            @Override
                            public void tipDismissCallBack(boolean b) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterNumEntity<SystemByTypeEntity>> call, Throwable t) {

            }
        });
    }


    /**
     * If servicePhone was never filled, the tap is ignored and no call event is logged.
     */
    public void call() {
        if (!"".equals(servicePhone)) {
            MobclickAgent.onEvent(getApplicationContext(), "dkj_call_server");
            assistUtils.call(this, servicePhone);
        }
    }


    /**
     * The intent and bundle are created on every tap but used only by the three topic rows. Each
     * of those logs the problem event with its own type, puts its QuestionEntity under "entity"
     * and the bundle under the "data" extra, then opens ProblemDetailsActivity.
     */
    @OnClick({R.id.back, R.id.helper_service, R.id.helper_wechat, R.id.helper_about_borrow,
            R.id.helper_about_return, R.id.helper_others, R.id.helper_service_phone})
    public void onViewClicked(View view) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.helper_service:
                requestServiceByType("10");
                break;
            case R.id.helper_wechat:
                requestServiceByType("14");
                break;

            case R.id.helper_about_borrow:
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("type", "borrow");
                MobclickAgent.onEvent(getApplicationContext(), "dkj_problem", stringMap);

                intent.setClass(HelperActivity.this, ProblemDetailsActivity.class);
                bundle.putSerializable("entity", borrowEntity);
                intent.putExtra("data", bundle);
                startActivity(intent);
                break;
            case R.id.helper_about_return:
                Map<String, String> stringMap2 = new HashMap<>();
                stringMap2.put("type", "return");
                MobclickAgent.onEvent(getApplicationContext(), "dkj_problem", stringMap2);

                intent.setClass(HelperActivity.this, ProblemDetailsActivity.class);
                bundle.putSerializable("entity", repayEntity);
                intent.putExtra("data", bundle);
                startActivity(intent);
                break;
            case R.id.helper_others:
                Map<String, String> stringMap3 = new HashMap<>();
                stringMap3.put("type", "others");
                MobclickAgent.onEvent(getApplicationContext(), "dkj_problem", stringMap3);

                intent.setClass(HelperActivity.this, ProblemDetailsActivity.class);
                bundle.putSerializable("entity", othersEntity);
                intent.putExtra("data", bundle);
                startActivity(intent);
                break;
            case R.id.helper_service_phone:
                call();
                break;

        }
    }
}
