/*
 * Shows a list of month counts as "N个月" cells and tracks one selected position. setList replaces
 * the data and preselects the index of DEFAULT_MONTH. Each click updates selectedPosition, redraws
 * every cell and passes the clicked view and position to the registered listener.
 */
package com.quanonix.jdq.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanonix.jdq.R;

import java.util.List;

/**
 * 借款期限选择（“N个月”网格）。The picked term is marked red; at first it is the 12-month term,
 * HomeFragment's default. A click marks the item and reports its position.
 */
public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {
    /**
     * Term marked before any click, matching HomeFragment's default month.
     */
    private static final int DEFAULT_MONTH = 12;

    private Context context;
    private List<Integer> list;
    /**
     * Stays -1 until setList runs, and also when 12 is not in the list, so then no cell is marked.
     */
    private int selectedPosition = -1;
    private OnItemClickListener onItemClickListener;

    public MonthAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Integer> list) {
        this.list = list;
        // indexOf compares the boxed values with equals. For example, [3, 6, 12, 24] gives 2,
        // while [3, 6] gives -1.
        selectedPosition = list.indexOf(DEFAULT_MONTH);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_month, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // For example, a value of 6 is shown as "6个月".
        holder.month.setText(list.get(position) + "个月");
        if (position == selectedPosition) {
            // The selected cell is red with white text; every other cell is light grey with dark
            // text.
            holder.month.setBackgroundColor(Color.parseColor("#EC4444"));
            holder.month.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.month.setBackgroundColor(Color.parseColor("#F5F5F5"));
            holder.month.setTextColor(Color.parseColor("#333333"));
        }
        // A new listener is set on each bind, and it reads the position when the click happens,
        // because the bound position can be stale by then.
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            // NO_POSITION means the item has been removed or the layout is still pending, so the
            // click is ignored.
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = clicked;
            // A full refresh redraws both the old and the new marked cells.
            notifyDataSetChanged();
            // The listener is optional; without one, the click only moves the mark.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setList, counts as 0 cells.
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView month;

        ViewHolder(View itemView) {
            super(itemView);
            month = itemView.findViewById(R.id.tv_month);
        }
    }
}
