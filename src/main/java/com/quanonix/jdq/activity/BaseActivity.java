package com.quanonix.jdq.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.quanonix.jdq.utils.Global;

/**
 * Base of every screen. Subclasses call setContentView before super.onCreate, so the views are
 * already there when ButterKnife binds them here.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A class without a *_ViewBinding is simply left unbound.
        ButterKnife.bind(this);
        // 浅色背景的页面用深色状态栏图标
        if (Global.BLACK_STATUS_BAR_ACTIVITIES.contains(this)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyBoard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
