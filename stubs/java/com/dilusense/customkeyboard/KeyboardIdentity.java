// Stand-in for the ID-card keyboard of com.dilusense.customkeyboard, which is not served by Maven
// Central. A small PopupWindow at the bottom of the activity, built in code: keys 1-9, X, 0 and delete,
// typing into the bound EditText.
package com.dilusense.customkeyboard;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Builds the key grid once in the constructor. showKeyboard points the keys at the given EditText
 * each time and opens the popup only if it is hidden. Each key press edits that EditText's current
 * selection.
 */
public class KeyboardIdentity {

    private static final String DELETE = "删除";
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"X", "0", DELETE},
    };

    private final Activity mActivity;
    private final PopupWindow mPopup;
    private EditText mEditText;

    public KeyboardIdentity(Activity activity) {
        mActivity = activity;
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.parseColor("#D2D5DB"));
        for (String[] keys : KEYS) {
            LinearLayout row = new LinearLayout(activity);
            for (final String key : keys) {
                Button button = new Button(activity);
                button.setText(key);
                button.setOnClickListener(v -> press(key));
                row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            rows.addView(row);
        }
        mPopup = new PopupWindow(rows, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Shows the keyboard for this EditText. */
    public void showKeyboard(EditText editText) {
        mEditText = editText;
        if (!mPopup.isShowing()) {
            mPopup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public void hideKeyboard() {
        if (mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }

    private void press(String key) {
        Editable text = mEditText.getText();
        int start = Math.max(0, Math.min(mEditText.getSelectionStart(), mEditText.getSelectionEnd()));
        int end = Math.max(0, Math.max(mEditText.getSelectionStart(), mEditText.getSelectionEnd()));
        if (!DELETE.equals(key)) {
            text.replace(start, end, key);
        } else if (start != end) {
            text.delete(start, end);
        } else if (start > 0) {
            text.delete(start - 1, start);
        }
    }
}
