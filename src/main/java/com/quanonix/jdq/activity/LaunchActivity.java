/*
 * Runs the splash screen. After 500 ms it either shows the protocol popup or, if consent was
 * stored earlier, starts a three-second countdown and fetches a registered-user count to animate.
 * Agreeing stores consent and starts the same countdown and fetch; disagreeing stores refusal and
 * closes the screen. The countdown and the skip button both pick the next screen from the stored
 * user_status. Apart from the refusal close, the delayed work runs on the single handler field,
 * which onDestroy clears.
 */
package com.quanonix.jdq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.quanonix.jdq.R;
import com.quanonix.jdq.entity.RegisterNumEntity;
import com.quanonix.jdq.entity.ResponseEntity;
import com.quanonix.jdq.entity.SystemByTypeEntity;
import com.quanonix.jdq.http.HttpHelper;
import com.quanonix.jdq.utils.AssistUtils;
import com.quanonix.jdq.view.ProtocolPop;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LaunchActivity extends BaseActivity implements ProtocolPop.OnDisagreeClickListener, ProtocolPop.OnAgreeClickListener {


    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    /**
     * Slots in id order from ones upward; numRun writes slot i from num divided by getExponent(10,
     * i), and the top used slot is index length − 1.
     */
    @BindViews({R.id.one, R.id.ten, R.id.hundred, R.id.thousand, R.id.ten_thousand, R.id.million})
    public List<TextView> textList;
    @BindView(R.id.comma)
    public TextView comma;
    @BindView(R.id.skip)
    public TextView skip;

    private int skipTime = 3;
    private Handler handler = new Handler();
    /**
     * num is the fetched count and firstNum the digit meant for its top slot; both are set before
     * either animation runnable is posted.
     */
    private int firstNum, num;
    private ProtocolPop mProtocolPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so the no-title and fullscreen
        // setup come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_launch);

        super.onCreate(savedInstanceState);

        webControl();
        skip.setText("跳过 " + skipTime + "s");

        tvAppName.setText(R.string.appName);

        // null, empty and "false" all count as no consent, so the popup shows on first launch and
        // again after a refusal.
        String is_agree = MMKV.defaultMMKV().decodeString("is_agree");

        mProtocolPop = new ProtocolPop(this);

        handler.postDelayed(() -> {
            if (is_agree == null || "".equals(is_agree) || "false".equals(is_agree)) {
                mProtocolPop.showPopupWindow();
            } else {
                handler.postDelayed(timeRun, 1000);
                requestRegisterNum();
            }
        }, 500);


        // The listeners are attached after the 500 ms post is queued, but that post cannot run
        // before onCreate returns on the main thread, so they are set before the popup can show.
        mProtocolPop.setDisagreeClickListener(this);
        mProtocolPop.setAgreeClickListener(this);
    }

    /**
     * On success it hides the slots above the number's length, hides the comma below four digits,
     * sets the top slot to 0 and starts numRun and firstNumRun. A non-numeric data string makes
     * Integer.parseInt throw. A false success flag or a failure shows a toast and leaves the
     * countdown running.
     */
    private void requestRegisterNum() {

        HttpHelper.getInstance().getRequest().generateRegisterNum().enqueue(new Callback<RegisterNumEntity<String>>() {
            @Override
            public void onResponse(Call<RegisterNumEntity<String>> call, Response<RegisterNumEntity<String>> response) {

                RegisterNumEntity<String> stringRegisterNumEntity = response.body();

                if (stringRegisterNumEntity != null && stringRegisterNumEntity.getSuccess()) {

                    num = Integer.parseInt(stringRegisterNumEntity.getData());

                    // Example: 4567 has length 4, so slots 5 and 4 are hidden, slots 0 to 3 stay
                    // visible, and the comma stays.
                    for (int i = 5; i > String.valueOf(num).length() - 1; i--) {
                        textList.get(i).setVisibility(View.GONE);
                    }

                    if (String.valueOf(num).length() < 4) {
                        comma.setVisibility(View.GONE);
                    }

                    firstNum = num / AssistUtils.getInstance(getApplicationContext()).getExponent(10, String.valueOf(num).length() - 1) % 10;

                    textList.get(String.valueOf(num).length() - 1).setText("0");

                    handler.postDelayed(numRun, 50);
                    // The leading digit counts up from 0 in steps of 2000 / firstNum ms. For 4
                    // that is 500 ms per step, about two seconds in all. A count of 0 has no steps.
                    handler.postDelayed(firstNumRun, 2000 / Math.max(firstNum, 1));
                } else {
                    Toast.makeText(LaunchActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<RegisterNumEntity<String>> call, Throwable t) {
                Toast.makeText(LaunchActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    Runnable timeRun = new Runnable() {
        @Override
        public void run() {

            // Fires once per second, counting 3, 2, 1, 0. At 0, user_status 10001 goes to
            // MainActivity and anything else goes to LoginActivity, and this screen closes.
            skipTime = skipTime - 1;

            skip.setText("跳过 " + skipTime + "s");

            if (skipTime == 0) {
                handler.removeCallbacks(this);

                if (MMKV.defaultMMKV().decodeInt("user_status") == 10001) {
                    Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(LaunchActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                finish();

            } else {
                handler.postDelayed(this, 1000);
            }

        }
    };


    /**
     * The top slot's own text is the counter. Each step adds one and runs again 2000 / firstNum ms
     * later; on reaching firstNum it stops and posts numRun, which then writes the real lower
     * digits.
     */
    Runnable firstNumRun = new Runnable() {
        @Override
        public void run() {

            //最后一个整数
            int firstTextNum = Integer.parseInt(textList.get(String.valueOf(num).length() - 1).getText().toString());

            if (firstTextNum == firstNum) {
                handler.removeCallbacks(this);
                handler.postDelayed(numRun, 50);
            } else {
                textList.get(String.valueOf(num).length() - 1).setText(String.valueOf(firstTextNum + 1));
                handler.postDelayed(this, 2000 / firstNum);
            }
        }
    };


    /**
     * While the top slot differs from firstNum, it fills each lower slot with a random digit every
     * 50 ms. Once they match it writes num's actual digits and stops, so the final value appears
     * only after firstNumRun finishes.
     */
    Runnable numRun = new Runnable() {
        @Override
        public void run() {
            //最后一个整数
            int firstTextNum = Integer.parseInt(textList.get(String.valueOf(num).length() - 1).getText().toString());

            if (firstTextNum == firstNum) {
                handler.removeCallbacks(this);
                for (int i = 0; i < String.valueOf(num).length() - 1; i++) {
                    textList.get(i).setText(String.valueOf(num / AssistUtils.getInstance(getApplicationContext()).getExponent(10, i) % 10));
                }
            } else {
                //生成一个随机数
                Random rand = new Random();

                for (int i = 0; i < String.valueOf(num).length() - 1; i++) {
                    textList.get(i).setText(rand.nextInt(10) + "");
                }

                handler.postDelayed(this, 50);
            }
        }
    };

    /**
     * Removing the pending timeRun stops the countdown from opening a second screen after this
     * one.
     */
    @OnClick(R.id.skip)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.skip://跳过
                //从handler移除timeRun
                handler.removeCallbacks(timeRun);

                if (MMKV.defaultMMKV().decodeInt("user_status") == 10001) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                this.finish();

                break;
        }

    }

    /**
     * Consent is stored before the server is told, so the next launch skips the popup whether or
     * not the isAgree request succeeds.
     */
    @Override
    public void onAgreeClick() {
        MMKV.defaultMMKV().encode("is_agree", "true");
        isAgree(1);
        mProtocolPop.dismiss();
        handler.postDelayed(timeRun, 1000);
        requestRegisterNum();

    }

    /**
     * The close goes through a new Handler, not the handler field, so the cleanup in onDestroy
     * does not cancel it.
     */
    @Override
    public void onDisagreeClick() {
        MMKV.defaultMMKV().encode("is_agree", "false");
        isAgree(0);
        mProtocolPop.dismiss();

        new Handler().postDelayed(this::finish, 1000);
    }

    /**
     * Sends 1 for agree and 0 for disagree; the reply and any failure are ignored.
     */
    private void isAgree(int status) {
        HttpHelper.getInstance().getRequest().isAgree(191, status).enqueue(new Callback<ResponseEntity<String>>() {
            @Override
            public void onResponse(Call<ResponseEntity<String>> call, Response<ResponseEntity<String>> response) {

            }

            @Override
            public void onFailure(Call<ResponseEntity<String>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The delayed start, the countdown and the count animation all run on handler.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Stores the type "94" system content under web_control in the default MMKV store. A code
     * other than 1 or a failure leaves the stored value unchanged.
     */
    private void webControl() {

        HttpHelper.getInstance().getRequest().getSystemByType("94", "3", "1").enqueue(new Callback<RegisterNumEntity<SystemByTypeEntity>>() {
            @Override
            public void onResponse(Call<RegisterNumEntity<SystemByTypeEntity>> call, Response<RegisterNumEntity<SystemByTypeEntity>> response) {
                RegisterNumEntity<SystemByTypeEntity> entity = response.body();
                if (entity != null && entity.getCode() == 1) {

                    MMKV.defaultMMKV().encode("web_control", entity.getData().getSystem_content());
                }


            }

            @Override
            public void onFailure(Call<RegisterNumEntity<SystemByTypeEntity>> call, Throwable t) {

            }
        });
    }


}
