/*
 * Wraps an Android Dialog as the base for tip dialogs. The constructor builds the window from a
 * layout resource, subclasses find views on the protected dialog, and their buttons call
 * tipCloseAndReturn. That call records whether confirm was chosen, dismisses the dialog, then
 * hands the chosen value and mark to the callback, while the dismiss listener separately reports
 * the recorded flag.
 */
package com.quanonix.jdq.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.quanonix.jdq.R;

public abstract class MyTip {
    protected Context context;
    /**
     * May stay null, in which case neither notification is sent.
     */
    private TipCallback callback;

    protected Dialog dialog;
    protected Integer mark;

    public MyTip(Context context, int layout, Integer mark) {
        this.context = context;
        this.mark = mark;
        initTip(layout);
    }

    /**
     * 初始化弹窗信息
     *
     * @param layout
     */
    private void initTip(int layout) {
        dialog = new Dialog(context, R.style.dialog);
        Window window = dialog.getWindow();
        window.setDimAmount(0.4f);
        window.setAttributes(window.getAttributes());
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches do nothing, so the dialog closes through its buttons or a back-key
        // cancel.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(layout);
        dialog.setFeatureDrawableAlpha(0, 0);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, including one from tipClose, and reports whatever the
                // flag holds at that moment.
                if (callback != null) {
                    callback.tipDismissCallBack(isConfirmClicked);
                }
            }
        });
    }

    public void tipShow() {
        dialog.show();
    }

    public void tipClose() {
        dialog.dismiss();
    }

    private boolean isConfirmClicked = false;

    /**
     * 点击 确认或关闭
     * 关闭弹窗 并 进行回调
     *
     * @param o
     */
    public void tipCloseAndReturn(Object o) {
        // Only a Boolean true sets the flag; false, null or other objects leave it as it was.
        if (o instanceof Boolean && (boolean) o) {
            isConfirmClicked = true;
        }
        // The flag is set before dismissing so that the dismiss callback sees the confirm.
        tipClose();
        if (callback != null)
            callback.tipCallBack(o, mark);
    }

    public void setTipCallback(TipCallback tipCallback) {
        this.callback = tipCallback;
    }

    public interface TipCallback {
        //dialog dismiss 回调
        public void tipDismissCallBack(boolean isClickConfirm);

        //返回回调
        public void tipCallBack(Object obj, Integer mark);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
