/*
 * Inflates item_feedback rows and fills in each entry's content, creation time and, when there is
 * one, the reply text. The row count is read from the list each time it is asked for, so the list
 * passed in must not be null.
 */
package com.quanonix.jdq.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanonix.jdq.R;
import com.quanonix.jdq.entity.FeedbackInfoEntity;

import java.util.List;

/**
 * 反馈列表（FeedbackListActivity 的 RecyclerView）。The list is the caller's own instance, refilled
 * in place and then notified. The reply row shows only when reply_content is non-empty.
 */
public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.ViewHolder> {
    private Context context;
    private List<FeedbackInfoEntity> list;

    public FeedbackListAdapter(Context context, List<FeedbackInfoEntity> list) {
        this.context = context;
        // The reference is kept as it is, so the caller's later refills show up once the caller
        // notifies.
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FeedbackInfoEntity entity = list.get(position);
        holder.content.setText(entity.getContent());
        holder.time.setText(entity.getCreate_time());
        // isEmpty is true for both null and "", so either case hides the reply row.
        if (TextUtils.isEmpty(entity.getReply_content())) {
            // Visibility is set in both branches because a recycled holder keeps the visibility
            // left by its previous row.
            holder.reply.setVisibility(View.GONE);
        } else {
            holder.reply.setVisibility(View.VISIBLE);
            // For example, a reply of "ok" is shown as "客服回复：ok".
            holder.reply.setText("客服回复：" + entity.getReply_content());
        }
    }

    @Override
    public int getItemCount() {
        // Counts whatever the shared list holds right now.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView time;
        TextView reply;

        ViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.tv_feedback_content);
            time = itemView.findViewById(R.id.tv_feedback_time);
            reply = itemView.findViewById(R.id.tv_feedback_reply);
        }
    }
}
