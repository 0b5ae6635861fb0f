package com.quanonix.jdq.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanonix.jdq.R;
import com.quanonix.jdq.entity.SellEmptyBean;

/**
 * 产品列表（ProductList1Activity）。Fills item_product1 as ProductListActivity.refreshView does:
 * sold-out rows are dimmed to 0.3 and show the empty marker. Clicks go through the adapter's
 * OnItemClickListener, set by the activity.
 */
public class ListAdapter extends BaseQuickAdapter<SellEmptyBean.ListBean, BaseViewHolder> {

    public ListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellEmptyBean.ListBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.rate, item.getRate());
        View ivEmpty = helper.getView(R.id.iv_empty);
        if ("1".equals(item.getSoldOut())) {
            helper.setAlpha(R.id.ll_item, 0.3f);
            ivEmpty.setVisibility(View.VISIBLE);
        } else {
            helper.setAlpha(R.id.ll_item, 1f);
            ivEmpty.setVisibility(View.GONE);
        }
        // 申请按钮：assets 中的 gif，缩放到 164x120
        ImageView apply = helper.getView(R.id.apply);
        Glide.with(helper.itemView.getContext()).load("file:///android_asset/icon_go_apply_normal.gif")
                .asGif().override(164, 120).into(apply);
    }
}
