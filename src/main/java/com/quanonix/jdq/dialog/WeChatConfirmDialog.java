/*
 * Shows a dialog whose message includes the given WeChat account text. The cancel button reports
 * false and the open button reports true through MyTip's close-and-return path.
 */
package com.quanonix.jdq.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quanonix.jdq.R;

public class WeChatConfirmDialog extends MyTip implements View.OnClickListener {

    /**
     * mark is not read here; it goes to MyTip, which returns it in tipCallBack.
     */
    public WeChatConfirmDialog(Context context, Integer mark, String weChatNo) {
        super(context, R.layout.dialog_wechat_tip, mark);
        TextView content = dialog.findViewById(R.id.content);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView open = dialog.findViewById(R.id.open);
        cancel.setOnClickListener(this);
        open.setOnClickListener(this);
        // A null weChatNo is concatenated as the text "null".
        content.setText("微信号" + weChatNo + "已复制，直接粘贴到微信，搜索并关注公众号");
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id are ignored and leave the dialog open.
        switch (v.getId()) {
            case R.id.cancel:
                tipCloseAndReturn(false);
                break;
            case R.id.open:
                tipCloseAndReturn(true);
                break;
        }
    }
}
