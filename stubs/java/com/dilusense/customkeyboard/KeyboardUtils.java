// Stand-in for KeyboardUtils of com.dilusense.customkeyboard, which is not served by Maven Central.
// Binds an EditText to the ID-card keyboard instead of the system one.
package com.dilusense.customkeyboard;

import android.view.MotionEvent;
import android.widget.EditText;

public class KeyboardUtils {

    public static void bindEditTextEvent(final KeyboardIdentity keyboard, final EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                keyboard.showKeyboard(editText);
            }
            return false;
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                keyboard.showKeyboard(editText);
            }
        });
    }
}
