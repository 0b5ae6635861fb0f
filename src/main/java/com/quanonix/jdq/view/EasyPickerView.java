package com.quanonix.jdq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * 滚动选择器，基于系统 NumberPicker。
 * onScrollChanged(index) is called for every value passed while the wheel is moving;
 * onScrollFinished(index) when it comes to rest, and also for a change made with no scroll under
 * way (a tap on the wheel, or setValue), so that a tap picks too.
 */
public class EasyPickerView extends NumberPicker {
    private OnScrollChangedListener onScrollChangedListener;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 只能滚动选择，不弹出输入框
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onScrollChangedListener == null) {
                return;
            }
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                onScrollChangedListener.onScrollFinished(newVal);
            } else {
                onScrollChangedListener.onScrollChanged(newVal);
            }
        });
        setOnScrollListener((view, state) -> {
            scrollState = state;
            if (state == OnScrollListener.SCROLL_STATE_IDLE && onScrollChangedListener != null) {
                onScrollChangedListener.onScrollFinished(getValue());
            }
        });
    }

    /**
     * 设置显示的数据，选中第一项。
     */
    public void setDataList(ArrayList dataList) {
        String[] values = new String[dataList.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(dataList.get(i));
        }
        // 先清空旧数据，避免新的最大值超出旧数组长度
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        super.setValue(0);
    }

    /**
     * NumberPicker does not report setValue to its listener; here it counts as a pick.
     */
    @Override
    public void setValue(int value) {
        int oldValue = getValue();
        super.setValue(value);
        if (getValue() != oldValue && onScrollChangedListener != null) {
            onScrollChangedListener.onScrollFinished(getValue());
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int curIndex);

        void onScrollFinished(int curIndex);
    }
}
