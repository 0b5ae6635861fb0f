/*
 * Finds the required title TextView in the activity's decor view, or in a given source view, and
 * stores it on the activity. unbind nulls the field and throws if it is called a second time.
 */
package com.quanonix.jdq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanonix.jdq.R;

/**
 * Binds RefuseAndPayActivity's title; it has no click bindings.
 */
public class RefuseAndPayActivity_ViewBinding implements Unbinder {
  private RefuseAndPayActivity target;

  @UiThread
  public RefuseAndPayActivity_ViewBinding(RefuseAndPayActivity target) {
    // The decor view is the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefuseAndPayActivity_ViewBinding(RefuseAndPayActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefuseAndPayActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
