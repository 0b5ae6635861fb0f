/*
 * Shows a full-screen launch layout for about two seconds, then closes itself and opens either the
 * main screen or the login screen, depending on a stored user status.
 */
package com.quanonix.jdq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.quanonix.jdq.R;
import com.tencent.mmkv.MMKV;

public class BorrowLaunchActivity extends BaseActivity {

    /**
     * Countdown in seconds. The runnable first fires after 1000 ms and goes from 2 to 1, then
     * reposts and reaches 0, so navigation happens about 2 s after onCreate.
     */
    private int skipTime = 2;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_borrow_launch);
        super.onCreate(savedInstanceState);
        handler.postDelayed(timeRun, 1000);

    }

    Runnable timeRun = new Runnable() {
        @Override
        public void run() {
            skipTime--;
            if (skipTime == 0) {
                handler.removeCallbacks(this);
                // Only a stored status of exactly 10001 leads to MainActivity. A missing key
                // decodes as 0 and, like any other value, leads to LoginActivity.
                if (MMKV.defaultMMKV().decodeInt("user_status")==10001){
                    Intent intent = new Intent(BorrowLaunchActivity.this, MainActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(BorrowLaunchActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                finish();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps it from starting another screen after this one is
        // destroyed early.
        handler.removeCallbacks(timeRun);
    }

}
