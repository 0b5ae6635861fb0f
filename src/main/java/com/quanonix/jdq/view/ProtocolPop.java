package com.quanonix.jdq.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.quanonix.jdq.R;

/**
 * 首次启动的用户协议/隐私政策弹窗。
 * A Dialog rather than a PopupWindow, so it needs no anchor view with a window token (LaunchActivity
 * shows it 500 ms after onCreate). It cannot be closed by back or an outside touch: the user must
 * choose. Each button only calls its listener; the caller dismisses.
 */
public class ProtocolPop {
    private Dialog dialog;
    private OnAgreeClickListener agreeClickListener;
    private OnDisagreeClickListener disagreeClickListener;

    public ProtocolPop(Activity activity) {
        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(R.layout.popup_protocol);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.findViewById(R.id.tv_protocol_agree).setOnClickListener(v -> {
            if (agreeClickListener != null) {
                agreeClickListener.onAgreeClick();
            }
        });
        dialog.findViewById(R.id.tv_protocol_disagree).setOnClickListener(v -> {
            if (disagreeClickListener != null) {
                disagreeClickListener.onDisagreeClick();
            }
        });
    }

    public void showPopupWindow() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setAgreeClickListener(OnAgreeClickListener listener) {
        this.agreeClickListener = listener;
    }

    public void setDisagreeClickListener(OnDisagreeClickListener listener) {
        this.disagreeClickListener = listener;
    }

    public interface OnAgreeClickListener {
        void onAgreeClick();
    }

    public interface OnDisagreeClickListener {
        void onDisagreeClick();
    }
}
