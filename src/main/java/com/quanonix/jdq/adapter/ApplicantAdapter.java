/*
 * Binds each applicant item's name into an item_applicant row. setApplicantBeans replaces the
 * whole list and refreshes every row, and a null list counts as zero rows.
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
 * 产品详情页的申请材料（四列网格）。Shows nothing until setApplicantBeans is called.
 */
public class ApplicantAdapter extends RecyclerView.Adapter<ApplicantAdapter.ViewHolder> {
    private Context context;
    /**
     * This is null until setApplicantBeans is called; getItemCount guards against that.
     */
    private List<ProductDetailEntity.DataBean.ApplicantBean> applicantBeans;

    public ApplicantAdapter(Context context) {
        this.context = context;
    }

    public void setApplicantBeans(List<ProductDetailEntity.DataBean.ApplicantBean> applicantBeans) {
        // The list reference is stored as given, so later changes by the caller appear only after
        // another notify.
        this.applicantBeans = applicantBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_applicant, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(applicantBeans.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so onBindViewHolder is never reached before data arrives.
        return applicantBeans == null ? 0 : applicantBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_applicant);
        }
    }
}
