/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's field and routes clicks on tv_get_money to onViewClicked, and unbind undoes
 * all of this. unbind may be called only once; a second call throws because target is already
 * null.
 */
package com.quanonix.jdq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanonix.jdq.R;
import com.warkiz.tickseekbar.TickSeekBar;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it also serves as the already-unbound flag.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener attached here.
   */
  private View tvGetMoneyView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted description appears in the message.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.percent_indicator, "field 'indicator'", TickSeekBar.class);
    target.rvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'rvMonth'", RecyclerView.class);
    target.tvRepayMoney = Utils.findRequiredViewAsType(source, R.id.tv_repay_money, "field 'tvRepayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_money, "field 'tvGetMoney' and method 'onViewClicked'");
    target.tvGetMoney = Utils.castView(view, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    tvGetMoneyView = view;
    // DebouncingOnClickListener filters out quick repeat taps, which limits duplicate loan
    // requests from one button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgress = null;
    target.indicator = null;
    target.rvMonth = null;
    target.tvRepayMoney = null;
    target.tvGetMoney = null;

    // Clears the listener so the view no longer holds a reference to the fragment through it.
    tvGetMoneyView.setOnClickListener(null);
    tvGetMoneyView = null;
  }
}
