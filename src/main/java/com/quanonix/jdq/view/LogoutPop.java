/*
 * Builds a centred, full-width confirmation dialog from popup_logout, with both buttons wired in
 * the constructor. The host sets a LogoutListener, shows the dialog, and later checks isShowing or
 * calls dismiss.
 */
package com.quanonix.jdq.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.quanonix.jdq.R;

/**
 * 退出登录确认弹窗。“取消”只关闭弹窗；“确定”调用 LogoutListener.logout()，由调用方关闭弹窗并退出。
 */
public class LogoutPop {
    private Dialog dialog;
    private LogoutListener logoutListener;

    public LogoutPop(Activity activity) {
        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.popup_logout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The cancel button closes the dialog by itself and never calls the listener.
        dialog.findViewById(R.id.tv_logout_cancel).setOnClickListener(v -> dialog.dismiss());
        // Confirm does not dismiss the dialog. With no listener set, tapping it leaves the dialog
        // open and nothing happens.
        dialog.findViewById(R.id.tv_logout_confirm).setOnClickListener(v -> {
            if (logoutListener != null) {
                logoutListener.logout();
            }
        });
    }

    public void setLogoutListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
    }

    public void showPopupWindow() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface LogoutListener {
        void logout();
    }
}
