/*
 * Lists the user's earlier feedback, fetched by stored phone number, in a RecyclerView, and opens
 * a screen for writing new feedback. The list object is shared with the adapter, so each load
 * clears it, refills it from the response and notifies the adapter. The first load runs from init
 * in onCreate, and each later onResume reloads, so a newly submitted entry shows after returning
 * from FeedbackActivity.
 */
package com.quanonix.jdq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanonix.jdq.R;
import com.quanonix.jdq.adapter.FeedbackListAdapter;
import com.quanonix.jdq.entity.FeedbackInfoEntity;
import com.quanonix.jdq.entity.ResponseEntity;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.Global;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackListActivity extends BaseActivity {

    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.rv_speak)
    RecyclerView rvSpeak;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    private FeedbackListAdapter adapter;
    private List<FeedbackInfoEntity> list = new ArrayList<>();
    /**
     * Stays true until the first onResume, which follows onCreate and would otherwise load the
     * same data a second time.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback_list);
        Global.BLACK_STATUS_BAR_ACTIVITIES.add(this);
        super.onCreate(savedInstanceState);
        init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // On launch, init has already loaded once, so this first resume only flips the flag. After
        // returning from another screen the flag is false and the list reloads.
        if (isFirst) {
            isFirst = false;
        } else {
            requestFeedback();
        }

    }

    /**
     * 初始化
     */
    private void init() {
        title.setText("吐个槽");
        rvSpeak.setLayoutManager(new LinearLayoutManager(FeedbackListActivity.this));
        adapter = new FeedbackListAdapter(FeedbackListActivity.this, list);
        rvSpeak.setAdapter(adapter);
        requestFeedback();
    }


    /**
     * list is the same instance handed to the adapter in init, so it is cleared and refilled
     * rather than reassigned; the adapter is told of the clear at once.
     */
    private void requestFeedback() {
        if (list.size() > 0) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
        HttpHelper.getInstance().getRequest()
                .getFeedback(MMKV.defaultMMKV().decodeString("PHONE"))
                .enqueue(new Callback<ResponseEntity<List<FeedbackInfoEntity>>>() {

                    @Override
                    public void onResponse(Call<ResponseEntity<List<FeedbackInfoEntity>>> call,
                                           Response<ResponseEntity<List<FeedbackInfoEntity>>> response) {
                        ResponseEntity<List<FeedbackInfoEntity>> listResponseEntity = response.body();
                        // A null body or a code other than 1 leaves the list empty after the clear
                        // above and shows an error toast.
                        if (listResponseEntity != null && listResponseEntity.getCode() == 1) {
                            List<FeedbackInfoEntity> feedbackInfoEntityList = listResponseEntity.getData();
                            list.addAll(feedbackInfoEntityList);
                        } else {
                            Toast.makeText(FeedbackListActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                        }
                        // The adapter is notified in both branches, so the view matches list after
                        // every response.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<ResponseEntity<List<FeedbackInfoEntity>>> call, Throwable t) {
                        // On a transport failure the list stays as cleared, and the adapter was
                        // already told of that, so only the toast is needed.
                        Toast.makeText(FeedbackListActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.tv_speak, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_speak:
                // FeedbackActivity opens on top of this screen; when it closes, onResume here
                // reloads the list.
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.back:
                FeedbackListActivity.super.onBackPressed();
                break;
        }
    }
}
