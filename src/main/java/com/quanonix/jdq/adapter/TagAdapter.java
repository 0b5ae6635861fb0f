/*
 * Binds each tag's name into an item_tag row. setTagBeans replaces the whole list and refreshes
 * every row, and a null list counts as zero rows.
 */
package com.quanonix.jdq.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanonix.jdq.R;
import com.quanonix.jdq.entity.ProductDetailEntity;

import java.util.List;

/**
 * 产品详情页的标签（横向列表）。Shows nothing until setTagBeans is called.
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {
    private Context context;
    /**
     * This is null until setTagBeans is called; getItemCount guards against that.
     */
    private List<ProductDetailEntity.DataBean.TagBean> tagBeans;

    public TagAdapter(Context context) {
        this.context = context;
    }

    public void setTagBeans(List<ProductDetailEntity.DataBean.TagBean> tagBeans) {
        // The list reference is stored as given, so the caller's later edits need another notify.
        this.tagBeans = tagBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(tagBeans.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so binding is never reached before data is set.
        return tagBeans == null ? 0 : tagBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_tag);
        }
    }
}
