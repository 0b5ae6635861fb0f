/*
 * Wires MyFragment's annotated view fields and its onViewClicked handler to the views of an
 * inflated layout, and removes that wiring again in unbind. The constructor looks up each required
 * id in source and casts the views that back fields to their declared types. It gives nine
 * clickable views a debouncing listener that forwards to onViewClicked, and keeps each of them in
 * a private field so unbind can detach its listener later. unbind can succeed only once, because
 * it nulls target first and then throws on any later call.
 */
package com.quanonix.jdq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanonix.jdq.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; a null value means the bindings have already been
   * cleared.
   */
  private MyFragment target;

  /**
   * Holds the clicked view only so that unbind can remove its listener without looking the id up
   * again.
   */
  private View myHeaderView;
  private View greyCrownView;
  private View myOpenUpView;
  private View myPayView;
  private View myHelperView;
  private View myFeedbackView;
  private View mySettingView;
  private View myOutView;
  private View myCustomerView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that depend on this id, and it appears
    // in the error raised when the layout lacks the view.
    view = Utils.findRequiredView(source, R.id.my_header, "field 'myHeader' and method 'onViewClicked'");
    target.myHeader = Utils.castView(view, R.id.my_header, "field 'myHeader'", ImageView.class);
    myHeaderView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grey_crown, "field 'greyCrown' and method 'onViewClicked'");
    target.greyCrown = Utils.castView(view, R.id.grey_crown, "field 'greyCrown'", ImageView.class);
    greyCrownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // myPhone has no click handler, so it is found and cast in one step, and no view field is kept
    // for it.
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'myPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_open_up, "field 'myOpenUp' and method 'onViewClicked'");
    target.myOpenUp = Utils.castView(view, R.id.my_open_up, "field 'myOpenUp'", TextView.class);
    myOpenUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_pay, "field 'myPay' and method 'onViewClicked'");
    target.myPay = Utils.castView(view, R.id.my_pay, "field 'myPay'", TextView.class);
    myPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_helper, "field 'myHelper' and method 'onViewClicked'");
    target.myHelper = Utils.castView(view, R.id.my_helper, "field 'myHelper'", TextView.class);
    myHelperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_feedback, "field 'myFeedback' and method 'onViewClicked'");
    target.myFeedback = Utils.castView(view, R.id.my_feedback, "field 'myFeedback'", TextView.class);
    myFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_setting, "field 'mySetting' and method 'onViewClicked'");
    target.mySetting = Utils.castView(view, R.id.my_setting, "field 'mySetting'", TextView.class);
    mySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_out and my_customer back no field in the fragment. They only get a listener, and the view
    // is kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.my_out, "method 'onViewClicked'");
    myOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_customer, "method 'onViewClicked'");
    myCustomerView = view;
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
    MyFragment target = this.target;
    // Reading target and then nulling it makes a second unbind fail immediately instead of running
    // the teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view references so it holds no views after its layout is gone.
    target.myHeader = null;
    target.greyCrown = null;
    target.myPhone = null;
    target.myOpenUp = null;
    target.myPay = null;
    target.myHelper = null;
    target.myFeedback = null;
    target.mySetting = null;

    // Removing each listener releases the anonymous listener's reference to the fragment.
    myHeaderView.setOnClickListener(null);
    myHeaderView = null;
    greyCrownView.setOnClickListener(null);
    greyCrownView = null;
    myOpenUpView.setOnClickListener(null);
    myOpenUpView = null;
    myPayView.setOnClickListener(null);
    myPayView = null;
    myHelperView.setOnClickListener(null);
    myHelperView = null;
    myFeedbackView.setOnClickListener(null);
    myFeedbackView = null;
    mySettingView.setOnClickListener(null);
    mySettingView = null;
    myOutView.setOnClickListener(null);
    myOutView = null;
    myCustomerView.setOnClickListener(null);
    myCustomerView = null;
  }
}
