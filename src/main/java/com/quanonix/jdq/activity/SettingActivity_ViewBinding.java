/*
 * Looks up SettingActivity's back image, title and logout text as required views and sets them on
 * its fields. It wires back, logout and both protocol rows to the activity's onViewClicked through
 * debouncing listeners, so one method tells the four apart by view id. Each clicked view is kept
 * in its own field so that unbind can detach its listener after clearing the activity's fields; a
 * second unbind throws.
 */
package com.quanonix.jdq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanonix.jdq.R;

/**
 * Binds SettingActivity's back, title and logout views; clicks on back, the two protocol rows and
 * logout go to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View backView;

  private View logoutView;

  private View protocol1View;

  private View protocol2View;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup gives the view for both the field cast and the listener, so the two always
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The error text names the field tvOutLogin, while the layout id is tv_set_logout.
    view = Utils.findRequiredView(source, R.id.tv_set_logout, "field 'tvOutLogin' and method 'onViewClicked'");
    target.tvOutLogin = Utils.castView(view, R.id.tv_set_logout, "field 'tvOutLogin'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The protocol rows have no field, only the listener.
    view = Utils.findRequiredView(source, R.id.tv_protocol1, "method 'onViewClicked'");
    protocol1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second protocol row is wired exactly like the first, with a listener only and no field
    // on the activity.
    view = Utils.findRequiredView(source, R.id.tv_protocol2, "method 'onViewClicked'");
    protocol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any clearing, so a repeated unbind fails at the check above.
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvOutLogin = null;

    // Each listener captures the activity, so detaching all four stops the views from holding a
    // reference to it.
    backView.setOnClickListener(null);
    backView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    protocol1View.setOnClickListener(null);
    protocol1View = null;
    protocol2View.setOnClickListener(null);
    protocol2View = null;
  }
}
