/*
 * Lets the user type a feedback message and submit it to the server, tagged with the member id and
 * phone number read from MMKV. A submit tap logs an analytics event and enqueues the request. A
 * success code closes the screen with a toast; any other result keeps it open with an error toast
 * so the user can retry.
 */
package com.quanonix.jdq.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanonix.jdq.R;
import com.quanonix.jdq.entity.InsertFeedbackEntity;
import com.quanonix.jdq.entity.ResponseEntity;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.Global;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 吐槽界面
 */

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.say_et)
    EditText sayEt;
    @BindView(R.id.rl_speak)
    RelativeLayout rlSpeak;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_speak);
        Global.BLACK_STATUS_BAR_ACTIVITIES.add(this);
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        title.setText("来吐槽");
    }

    /**
     * Sends the two fixed arguments "3" and "1", the text exactly as typed (empty text included),
     * and the stored MEMBER_ID and PHONE. Retrofit runs the callback on the main thread, so toasts
     * are shown directly.
     */
    private void requestInsertFeedback() {
        HttpHelper.getInstance().getRequest()
                .insertFeedback("3", "1", sayEt.getText().toString(), MMKV.defaultMMKV().decodeString("MEMBER_ID"), MMKV.defaultMMKV().decodeString("PHONE"))
                .enqueue(new Callback<ResponseEntity<InsertFeedbackEntity>>() {

                    @Override
                    public void onResponse(Call<ResponseEntity<InsertFeedbackEntity>> call, Response<ResponseEntity<InsertFeedbackEntity>> response) {
                        ResponseEntity<InsertFeedbackEntity> responseEntity = response.body();
                        if (responseEntity != null) {
                            // Only code 1 counts as success. The screen then closes through the
                            // superclass back handling and returns early, skipping the error toast
                            // below.
                            if (responseEntity.getCode() == 1) {
                                Toast.makeText(FeedbackActivity.this, "吐槽成功", Toast.LENGTH_SHORT).show();
                                FeedbackActivity.super.onBackPressed();
                                return;
                            }
                        }
                        // Reached for a null body or any code other than 1; the typed text stays
                        // in place for another attempt.
                        Toast.makeText(FeedbackActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<ResponseEntity<InsertFeedbackEntity>> call, Throwable t) {
                        Toast.makeText(FeedbackActivity.this, "网络异常，请重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                FeedbackActivity.super.onBackPressed();
                break;
            case R.id.btn_submit:
                // The analytics event is logged on every tap, before the request and whatever its
                // outcome.
                MobclickAgent.onEvent(getApplicationContext(), "dkj_talk");

                requestInsertFeedback();
                break;
        }
    }
}
