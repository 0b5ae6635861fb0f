package com.quanonix.jdq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanonix.jdq.R;
import com.quanonix.jdq.utils.AssistUtils;
import com.quanonix.jdq.utils.Global;
import com.quanonix.jdq.view.LogoutPop;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity implements LogoutPop.LogoutListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_set_logout)
    TextView tvOutLogin;
    /**
     * 退出弹窗
     */
    private LogoutPop mLogoutPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        Global.BLACK_STATUS_BAR_ACTIVITIES.add(this);
        super.onCreate(savedInstanceState);
        title.setText("安全设置");
        Global.LOGOUT_KILL_ACTIVITIES.add(this);
        mLogoutPop = new LogoutPop(this);
        mLogoutPop.setLogoutListener(this);

    }

    /**
     * One handler serves four ids. The two protocol entries differ only in their title and
     * protocol extras.
     */
    @OnClick({R.id.back, R.id.tv_protocol1, R.id.tv_protocol2, R.id.tv_set_logout})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_protocol1:
                intent.putExtra("protocol_title", "《用户注册协议》");
                // The "protocol" extra becomes the type ProtocolActivity passes to
                // getSystemByType: "41" here and "40" below.
                intent.putExtra("protocol", "41");
                intent.setClass(this, ProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_protocol2:
                intent.putExtra("protocol_title", "《隐私保护政策》");
                intent.putExtra("protocol", "40");
                intent.setClass(this, ProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_set_logout:
                mLogoutPop.showPopupWindow();
                break;
        }
    }

    /**
     * Order matters: the popup is dismissed, storage is wiped, a few keys are re-seeded, and only
     * then does the Login page start.
     */
    @Override
    public void logout() {
        if (mLogoutPop != null && mLogoutPop.isShowing()) {
            mLogoutPop.dismiss();
            mLogoutPop=null;
        }
        // clear() removes every key, including MEMBER_ID. The two encodes below must stay after
        // it, or they would be wiped too.
        MMKV.defaultMMKV().clear().commit();
        MMKV.defaultMMKV().encode("user_status", 10002);
        MMKV.defaultMMKV().encode("FIRST_START", false);
        AssistUtils.getInstance(getApplicationContext()).finishActivity();
        MobclickAgent.onProfileSignOff();
        MobclickAgent.onEvent(getApplicationContext(), "dkj_logout");
        // startActivity still works after finish(), so this page is gone while Login opens.
        finish();
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

}
