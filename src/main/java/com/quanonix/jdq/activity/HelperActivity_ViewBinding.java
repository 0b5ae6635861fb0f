/*
 * Connects HelperActivity's bound fields and its click handler to the views under a root. The
 * constructor finds each id in that root, failing if a view is missing or has the wrong type, and
 * assigns the view to the matching target field. For the seven clickable ids it also installs a
 * listener that forwards to onViewClicked. Those seven views are kept in fields of their own so
 * that unbind can detach their listeners after clearing the target.
 */
package com.quanonix.jdq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanonix.jdq.R;

public class HelperActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private HelperActivity target;

  /**
   * This and the six view fields below exist only so unbind can remove the listeners set on them.
   */
  private View backView;

  private View helperServiceView;

  private View helperWechatView;

  private View helperAboutBorrowView;

  private View helperAboutReturnView;

  private View helperOthersView;

  private View helperServicePhoneView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run or the
   * required lookups fail.
   */
  @UiThread
  public HelperActivity_ViewBinding(HelperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelperActivity_ViewBinding(final HelperActivity target, View source) {
    this.target = target;

    // The view variable is reused for each clickable id: it is found, cast into the target field,
    // stored for unbind and given a listener. The description strings appear only in the exception
    // raised when a lookup fails.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that arrives before the main thread re-enables clicks
    // after the previous one, and that flag is shared by all such listeners, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title, helperProblemLayout and phone have no click handler, so they are found and cast in
    // one step and are not stored here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.helper_service, "field 'helperService' and method 'onViewClicked'");
    target.helperService = Utils.castView(view, R.id.helper_service, "field 'helperService'", LinearLayout.class);
    helperServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helper_wechat, "field 'helperWechat' and method 'onViewClicked'");
    target.helperWechat = Utils.castView(view, R.id.helper_wechat, "field 'helperWechat'", LinearLayout.class);
    helperWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helper_about_borrow, "field 'helperAboutBorrow' and method 'onViewClicked'");
    target.helperAboutBorrow = Utils.castView(view, R.id.helper_about_borrow, "field 'helperAboutBorrow'", LinearLayout.class);
    helperAboutBorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helper_about_return, "field 'helperAboutReturn' and method 'onViewClicked'");
    target.helperAboutReturn = Utils.castView(view, R.id.helper_about_return, "field 'helperAboutReturn'", LinearLayout.class);
    helperAboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helper_others, "field 'helperOthers' and method 'onViewClicked'");
    target.helperOthers = Utils.castView(view, R.id.helper_others, "field 'helperOthers'", LinearLayout.class);
    helperOthersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.helperProblemLayout = Utils.findRequiredViewAsType(source, R.id.helper_problem_layout, "field 'helperProblemLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.helper_service_phone, "field 'helperServicePhone' and method 'onViewClicked'");
    target.helperServicePhone = Utils.castView(view, R.id.helper_service_phone, "field 'helperServicePhone'", LinearLayout.class);
    helperServicePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  /**
   * Clears the target's fields before detaching the listeners. A second call throws because target
   * is already null, and code that reads the bound fields afterwards gets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    HelperActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.helperService = null;
    target.helperWechat = null;
    target.helperAboutBorrow = null;
    target.helperAboutReturn = null;
    target.helperOthers = null;
    target.helperProblemLayout = null;
    target.helperServicePhone = null;
    target.phone = null;

    backView.setOnClickListener(null);
    backView = null;
    helperServiceView.setOnClickListener(null);
    helperServiceView = null;
    helperWechatView.setOnClickListener(null);
    helperWechatView = null;
    helperAboutBorrowView.setOnClickListener(null);
    helperAboutBorrowView = null;
    helperAboutReturnView.setOnClickListener(null);
    helperAboutReturnView = null;
    helperOthersView.setOnClickListener(null);
    helperOthersView = null;
    helperServicePhoneView.setOnClickListener(null);
    helperServicePhoneView = null;
  }
}
