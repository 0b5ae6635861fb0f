/*
 * Connects a FeedbackListActivity to its layout. It stores the speak label, recycler view, back
 * button and title in the activity's fields, and sends clicks on the speak label and back button
 * to onViewClicked. unbind clears the four fields and detaches both listeners; it may run only
 * once.
 */
package com.quanonix.jdq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanonix.jdq.R;

public class FeedbackListActivity_ViewBinding implements Unbinder {
  private FeedbackListActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's fields
   * are nulled.
   */
  private View tvSpeakView;

  private View backView;

  @UiThread
  public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackListActivity_ViewBinding(final FeedbackListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_speak, "field 'tvSpeak' and method 'onViewClicked'");
    target.tvSpeak = Utils.castView(view, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    tvSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view and title get no listener and are not tracked for unbind.
    target.rvSpeak = Utils.findRequiredViewAsType(source, R.id.rv_speak, "field 'rvSpeak'", RecyclerView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackListActivity target = this.target;
    // A repeat call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpeak = null;
    target.rvSpeak = null;
    target.back = null;
    target.title = null;

    // Removing the listeners releases the anonymous classes, each of which captured the activity.
    tvSpeakView.setOnClickListener(null);
    tvSpeakView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
