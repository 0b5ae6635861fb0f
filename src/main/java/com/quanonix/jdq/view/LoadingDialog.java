/*
 * Shows a progress dialog with a message and returns it. closeDialog later dismisses that same
 * dialog.
 */
package com.quanonix.jdq.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.quanonix.jdq.R;

/**
 * 加载中弹窗
 */
public class LoadingDialog {

    /**
     * 创建并显示加载弹窗，返回该弹窗，以便之后交给 closeDialog 关闭。
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        Dialog loadingDialog = new Dialog(context, R.style.ProgressDialog);
        loadingDialog.setContentView(R.layout.dialog_loading);
        TextView tvMsg = loadingDialog.findViewById(R.id.tv_loading_msg);
        tvMsg.setText(msg);
        // Only outside touches are blocked; the dialog stays cancelable, so the back key can still
        // close it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        return loadingDialog;
    }

    public static void closeDialog(Dialog dialog) {
        // A null or already hidden dialog is ignored, so calling close twice is harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
