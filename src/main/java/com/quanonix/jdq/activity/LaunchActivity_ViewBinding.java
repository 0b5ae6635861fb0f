/*
 * Looks up LaunchActivity's app name, comma, skip and six digit views in a source view and stores
 * them on the activity's fields. Utils fails with the quoted field text when a required view is
 * missing or has the wrong type. unbind clears those fields and the skip listener, and a second
 * unbind throws.
 */
package com.quanonix.jdq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanonix.jdq.R;

/**
 * Binds LaunchActivity's views, the six digit views as textList in the @BindViews order (ones
 * first), and sends skip clicks to onViewClicked.
 */
public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  private View skipView;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.comma = Utils.findRequiredViewAsType(source, R.id.comma, "field 'comma'", TextView.class);
    // One lookup serves both the field cast and the listener; the view is also kept in skipView so
    // that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    skipView = view;
    // A debouncing listener drops rapid repeat taps instead of calling onViewClicked for each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.one, "field 'textList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.ten, "field 'textList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.hundred, "field 'textList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.thousand, "field 'textList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.ten_thousand, "field 'textList'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.million, "field 'textList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppName = null;
    target.comma = null;
    target.skip = null;
    target.textList = null;

    // The listener captures the activity, so detaching it lets the view stop holding a reference
    // to it.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
