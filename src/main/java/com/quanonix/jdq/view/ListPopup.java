/*
 * Shows a list of strings in a full-width dialog at the bottom of the screen and reports the
 * tapped row's position to one listener. Builder gathers the strings, and each build() makes a new
 * dialog over a copy of them. The public constructor gives an empty list, so a popup that should
 * show rows must come from build().
 */
package com.quanonix.jdq.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quanonix.jdq.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部列表选择弹窗。Builder 收集条目，build() 生成弹窗；点击条目回调其位置（与 addItem 的顺序一致），
 * 由调用方关闭弹窗。The listener is read at click time, so it may be set after showPopupWindow().
 */
public class ListPopup {
    private Dialog dialog;
    private OnListPopupItemClickListener listener;

    public ListPopup(Context context) {
        this(context, new ArrayList<>());
    }

    private ListPopup(Context context, List<String> items) {
        // The content layout must contain lv_popup, or findViewById returns null and setAdapter
        // fails.
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(R.layout.popup_list);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The MATCH_PARENT width spans the screen, and the WRAP_CONTENT height sizes the dialog to
        // its rows.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView listView = (ListView) dialog.findViewById(R.id.lv_popup);
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_list_popup, R.id.tv_popup_item, items));
        // With no listener set, a tap does nothing and the dialog stays open, since closing it is
        // left to the caller.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    public void showPopupWindow() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setOnListPopupItemClickListener(OnListPopupItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnListPopupItemClickListener {
        void onItemClick(int position);
    }

    public static class Builder {
        private Context context;
        private List<String> items = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder clearList() {
            items.clear();
            return this;
        }

        public Builder addItem(String item) {
            items.add(item);
            return this;
        }

        /**
         * 每次生成新弹窗，条目为当前列表的副本（之后 clearList 不影响已生成的弹窗）。
         */
        public ListPopup build() {
            return new ListPopup(context, new ArrayList<>(items));
        }
    }
}
