/*
 * Builds a full-screen dialog from one layout and restyles it by mark: 1, 2 and 3 each choose a
 * background image, button text and text color, and 3 also shows two text views the layout hides.
 * Either button closes the dialog through MyTip, which reports true for the continue button and
 * false for close.
 */
package com.quanonix.jdq.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanonix.jdq.R;

public class ContinueApplyDialog extends MyTip implements View.OnClickListener {
    public ContinueApplyDialog(Context context, Integer mark) {
        super(context, R.layout.dialog_lose_vip, mark);
        ImageView bg = dialog.findViewById(R.id.dialog_bg);
        TextView continueApply = dialog.findViewById(R.id.continue_apply);
        TextView noAuthTitle = dialog.findViewById(R.id.no_auth_title);
        TextView noAuthDetails = dialog.findViewById(R.id.no_auth_details);
        ImageView close = dialog.findViewById(R.id.close);
        continueApply.setOnClickListener(this);
        close.setOnClickListener(this);
        // mark is unboxed for these comparisons, so a null mark throws; any value other than 1, 2
        // or 3 keeps the layout's own background, text and color.
        if (mark == 1) {
            bg.setBackgroundResource(R.mipmap.lose_vip_bg);
            continueApply.setText("继续申请");
            continueApply.setTextColor(context.getResources().getColor(R.color.lose_vip_confirm_text));
        } else if (mark == 2) {
            bg.setBackgroundResource(R.mipmap.refuse_and_pay);
            continueApply.setText("点击领取资格");
            continueApply.setTextColor(context.getResources().getColor(R.color.black_word));
        } else if (mark == 3) {
            bg.setBackgroundResource(R.mipmap.no_auth_to_pay);
            noAuthTitle.setVisibility(View.VISIBLE);
            noAuthDetails.setVisibility(View.VISIBLE);
            continueApply.setText("继续申请");
            continueApply.setTextColor(context.getResources().getColor(R.color.black_word));
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored and leave the dialog open.
        switch (v.getId()) {
            case R.id.close:
                tipCloseAndReturn(false);
                break;
            case R.id.continue_apply:
                tipCloseAndReturn(true);
                break;
        }
    }
}
