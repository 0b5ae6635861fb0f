/*
 * Builds a SpannableString with one foreground colour over a range, reached through a lazily made
 * instance that holds no state.
 */
package com.quanonix.jdq.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * 文字工具
 */
public class StringUtils {
    private static StringUtils sInstance;

    private StringUtils() {
    }

    public static StringUtils getInstance() {
        if (sInstance == null) {
            sInstance = new StringUtils();
        }
        return sInstance;
    }

    /**
     * text 中 [start, end) 这一段显示为 colour（如 "#EC4444"），flags 为 Spanned 的 SPAN_* 值。
     */
    public SpannableString getSpannableString(String text, String colour, int start, int end, int flags) {
        SpannableString spannableString = new SpannableString(text);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read.
        // setSpan throws when start or end fall outside the text.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colour)), start, end, flags);
        return spannableString;
    }
}
