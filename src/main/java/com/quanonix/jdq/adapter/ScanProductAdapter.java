/*
 * Feeds a ListView with item_scan_product rows built from the given records, and reuses each row's
 * views through a holder kept as the view's tag. Each row shows the name, the rate, the lower and
 * upper amounts joined by " -- ", and a logo loaded through GlideManager.
 */
package com.quanonix.jdq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanonix.jdq.R;
import com.quanonix.jdq.entity.ScanRecordEntity;
import com.quanonix.jdq.http.GlideManager;
import com.quanonix.jdq.http.HttpHelper;

import java.util.List;

/**
 * 已浏览产品列表（ListView）。The list is the caller's own instance, changed in place and notified.
 */
public class ScanProductAdapter extends BaseAdapter {
    private Context context;
    private List<ScanRecordEntity> list;

    public ScanProductAdapter(Context context, List<ScanRecordEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The count comes from the caller's list, so the caller must notify after changing it.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position stands in as the row id, because the records carry no id here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A layout is inflated only when the ListView has no recycled row to pass in.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_scan_product, parent, false);
            holder = new ViewHolder();
            holder.logo = convertView.findViewById(R.id.iv_scan_logo);
            holder.name = convertView.findViewById(R.id.tv_scan_name);
            holder.rate = convertView.findViewById(R.id.tv_scan_rate);
            holder.amount = convertView.findViewById(R.id.tv_scan_amount);
            // Storing the holder in the tag lets a reused row skip the findViewById calls.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // No separator is added between "image/images" and the logo, so a logo of "/a.png" gives
        // BASE_URL + "image/images/a.png".
        ScanRecordEntity entity = list.get(position);
        holder.name.setText(entity.getName());
        holder.rate.setText(entity.getRate());
        // For example, limits of 1000 and 5000 are shown as "1000 -- 5000".
        holder.amount.setText(entity.getLower_limit_amount() + " -- " + entity.getUpper_limit_amount());
        // logo 是图片路径，与产品详情页一样拼在服务器地址后
        GlideManager.getInstance().loadImageToUrl(context, HttpHelper.BASE_URL + "image/images" + entity.getLogo(), holder.logo);
        return convertView;
    }

    static class ViewHolder {
        ImageView logo;
        TextView name;
        TextView rate;
        TextView amount;
    }
}
