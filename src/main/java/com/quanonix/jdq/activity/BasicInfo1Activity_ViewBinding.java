/*
 * Wires BasicInfo1Activity's annotated fields to views looked up by id, and gives each of the
 * eight clickable views a listener that forwards to onViewClicked. Both constructors do all
 * lookups at once and throw if an id is absent or a view has the wrong type, so the layout and the
 * activity's field types must agree. The clickable views are kept in this object's own fields so
 * that unbind can detach their listeners after clearing the activity's fields.
 */
package com.quanonix.jdq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanonix.jdq.R;

public class BasicInfo1Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone, which unbind
   * uses to refuse a second call.
   */
  private BasicInfo1Activity target;

  private View backView;

  private View tvBasic1HouseView;

  private View tvBasic1CreditView;

  private View tvBasic1SubmitView;

  private View tvBasic1CarView;

  private View tvBasic1ProtocolView;

  private View tvBasic1CreditQuotaView;

  private View tvBasic1HaveCreditView;

  @UiThread
  public BasicInfo1Activity_ViewBinding(BasicInfo1Activity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicInfo1Activity_ViewBinding(final BasicInfo1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception whose message names the field and method given here;
    // castView then checks the type separately, because the same view serves both a field and a
    // click handler.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, so a fast double tap on any of these views reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use the combined lookup and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.etBasic1Sesame = Utils.findRequiredViewAsType(source, R.id.et_basic1_sesame, "field 'etBasic1Sesame'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_basic1_credit, "field 'tvBasic1Credit' and method 'onViewClicked'");
    target.tvBasic1Credit = Utils.castView(view, R.id.tv_basic1_credit, "field 'tvBasic1Credit'", TextView.class);
    tvBasic1CreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basic1_credit_quota, "field 'tvBasic1CreditQuota' and method 'onViewClicked'");
    target.tvBasic1CreditQuota = Utils.castView(view, R.id.tv_basic1_credit_quota, "field 'tvBasic1CreditQuota'", TextView.class);
    tvBasic1CreditQuotaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basic1_car, "field 'tvBasic1Car' and method 'onViewClicked'");
    target.tvBasic1Car = Utils.castView(view, R.id.tv_basic1_car, "field 'tvBasic1Car'", TextView.class);
    tvBasic1CarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basic1_house, "field 'tvBasic1House' and method 'onViewClicked'");
    target.tvBasic1House = Utils.castView(view, R.id.tv_basic1_house, "field 'tvBasic1House'", TextView.class);
    tvBasic1HouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basic1_protocol, "field 'tvBasic1Protocol' and method 'onViewClicked'");
    target.tvBasic1Protocol = Utils.castView(view, R.id.tv_basic1_protocol, "field 'tvBasic1Protocol'", TextView.class);
    tvBasic1ProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basic1_submit, "field 'tvBasic1Submit' and method 'onViewClicked'");
    target.tvBasic1Submit = Utils.castView(view, R.id.tv_basic1_submit, "field 'tvBasic1Submit'", TextView.class);
    tvBasic1SubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basic1_have_credit, "field 'tvBasic1HaveCredit' and method 'onViewClicked'");
    target.tvBasic1HaveCredit = Utils.castView(view, R.id.tv_basic1_have_credit, "field 'tvBasic1HaveCredit'", TextView.class);
    tvBasic1HaveCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last required lookup, so all twelve fields are set once the constructor returns.
    target.rlCreditCardQuota = Utils.findRequiredViewAsType(source, R.id.rl_credit_card_quota, "field 'rlCreditCardQuota'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicInfo1Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released, and any later use of them in the
    // activity throws a NullPointerException.
    target.back = null;
    target.title = null;
    target.icon = null;
    target.etBasic1Sesame = null;
    target.tvBasic1Credit = null;
    target.tvBasic1CreditQuota = null;
    target.tvBasic1Car = null;
    target.tvBasic1House = null;
    target.tvBasic1Protocol = null;
    target.tvBasic1Submit = null;
    target.tvBasic1HaveCredit = null;
    target.rlCreditCardQuota = null;

    // Detaching listeners before dropping the references stops a late click from calling
    // onViewClicked on an activity whose fields are already null.
    backView.setOnClickListener(null);
    backView = null;
    tvBasic1CreditView.setOnClickListener(null);
    tvBasic1CreditView = null;
    tvBasic1CreditQuotaView.setOnClickListener(null);
    tvBasic1CreditQuotaView = null;
    tvBasic1CarView.setOnClickListener(null);
    tvBasic1CarView = null;
    tvBasic1HouseView.setOnClickListener(null);
    tvBasic1HouseView = null;
    tvBasic1ProtocolView.setOnClickListener(null);
    tvBasic1ProtocolView = null;
    tvBasic1SubmitView.setOnClickListener(null);
    tvBasic1SubmitView = null;
    tvBasic1HaveCreditView.setOnClickListener(null);
    tvBasic1HaveCreditView = null;
  }
}
