/*
 * Connects a BasicInfoActivity to the views of its layout. The constructor looks up each view by
 * resource id, stores it in the matching field of the activity, and wires nine of those views to
 * forward clicks to the activity's single onViewClicked(View) handler. unbind reverses this by
 * clearing the activity's fields and detaching those nine listeners, and it may run only once per
 * instance. The nine clickable views are also kept in this object's own fields, because unbind
 * still needs them after the activity's fields have been cleared.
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

public class BasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, which is also how a second unbind
   * call is detected.
   */
  private BasicInfoActivity target;

  /**
   * Each View field below holds a view that was given a click listener, so unbind can detach it
   * later. Views bound without a listener are not kept here.
   */
  private View backView;

  private View eduView;

  private View socialView;

  private View professionView;

  private View workYearView;

  private View manageYearView;

  private View creditView;

  private View submitView;

  private View cityView;

  @UiThread
  public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
    // Uses the window's decor view as the search root, so every id below must be found somewhere
    // in the activity's content. The content view must already be set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every lookup searches. Any id missing there makes findRequiredView
   * throw, and a view of the wrong class makes castView throw; the quoted field and method text
   * appears in the error message.
   */
  @UiThread
  public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops further clicks on bound views until a runnable it posts to
    // the main thread re-enables them. It passes the clicked view on, so onViewClicked can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain lookups with no listener: findRequiredViewAsType finds and casts in one
    // step, and these views are not tracked for unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.etBasicName = Utils.findRequiredViewAsType(source, R.id.et_basic_name, "field 'etBasicName'", EditText.class);
    target.etBasicIdCard = Utils.findRequiredViewAsType(source, R.id.et_basic_idCard, "field 'etBasicIdCard'", EditText.class);
    target.etBasicSesame = Utils.findRequiredViewAsType(source, R.id.et_basic_sesame, "field 'etBasicSesame'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_basic_edu, "field 'tvBasicEdu' and method 'onViewClicked'");
    target.tvBasicEdu = Utils.castView(view, R.id.tv_basic_edu, "field 'tvBasicEdu'", TextView.class);
    eduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basic_social, "field 'tvBasicSocial' and method 'onViewClicked'");
    target.tvBasicSocial = Utils.castView(view, R.id.tv_basic_social, "field 'tvBasicSocial'", TextView.class);
    socialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basic_profession, "field 'tvBasicProfession' and method 'onViewClicked'");
    target.tvBasicProfession = Utils.castView(view, R.id.tv_basic_profession, "field 'tvBasicProfession'", TextView.class);
    professionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The income and average inputs are bound as EditText despite their tv prefix, so the
    // activity's fields must be EditText or a supertype.
    target.tvBasicMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_basic_month_income, "field 'tvBasicMonthIncome'", EditText.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.rlMonthIncome = Utils.findRequiredViewAsType(source, R.id.rl_month_income, "field 'rlMonthIncome'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_basic_work_year, "field 'tvBasicWorkYear' and method 'onViewClicked'");
    target.tvBasicWorkYear = Utils.castView(view, R.id.tv_basic_work_year, "field 'tvBasicWorkYear'", TextView.class);
    workYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlWorkYear = Utils.findRequiredViewAsType(source, R.id.rl_work_year, "field 'rlWorkYear'", RelativeLayout.class);
    target.tvBasicMonthAverage = Utils.findRequiredViewAsType(source, R.id.tv_basic_month_average, "field 'tvBasicMonthAverage'", EditText.class);
    target.tvAverageYuan = Utils.findRequiredViewAsType(source, R.id.tv_average_yuan, "field 'tvAverageYuan'", TextView.class);
    target.rlMonthAverage = Utils.findRequiredViewAsType(source, R.id.rl_month_average, "field 'rlMonthAverage'", RelativeLayout.class);
    target.tvBasicMange = Utils.findRequiredViewAsType(source, R.id.tv_basic_mange, "field 'tvBasicMange'", EditText.class);
    target.tvAverageWanYuan = Utils.findRequiredViewAsType(source, R.id.tv_average_wan_yuan, "field 'tvAverageWanYuan'", TextView.class);
    target.rlManageRun = Utils.findRequiredViewAsType(source, R.id.rl_manage_run, "field 'rlManageRun'", RelativeLayout.class);
    target.tvBasicManageYear = Utils.findRequiredViewAsType(source, R.id.tv_basic_manage_year, "field 'tvBasicManageYear'", TextView.class);
    // Here the click listener goes on the rl_manage_year container, not on tv_basic_manage_year,
    // which is bound above without one. A tap anywhere on the row reaches onViewClicked with the
    // container's id.
    view = Utils.findRequiredView(source, R.id.rl_manage_year, "field 'rlManageYear' and method 'onViewClicked'");
    target.rlManageYear = Utils.castView(view, R.id.rl_manage_year, "field 'rlManageYear'", RelativeLayout.class);
    manageYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basic_credit, "field 'tvBasicCredit' and method 'onViewClicked'");
    target.tvBasicCredit = Utils.castView(view, R.id.tv_basic_credit, "field 'tvBasicCredit'", TextView.class);
    creditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basic_submit, "field 'tvBasicSubmit' and method 'onViewClicked'");
    target.tvBasicSubmit = Utils.castView(view, R.id.tv_basic_submit, "field 'tvBasicSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_basic_city, "field 'tvBasicCity' and method 'onViewClicked'");
    target.tvBasicCity = Utils.castView(view, R.id.tv_basic_city, "field 'tvBasicCity'", TextView.class);
    cityView = view;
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
    BasicInfoActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field assigned in the constructor, so the activity keeps no view
    // references after unbinding; any of these fields read later is null.
    target.back = null;
    target.title = null;
    target.icon = null;
    target.etBasicName = null;
    target.etBasicIdCard = null;
    target.etBasicSesame = null;
    target.tvBasicEdu = null;
    target.tvBasicSocial = null;
    target.tvBasicProfession = null;
    target.tvBasicMonthIncome = null;
    target.tvYuan = null;
    target.rlMonthIncome = null;
    target.tvBasicWorkYear = null;
    target.rlWorkYear = null;
    target.tvBasicMonthAverage = null;
    target.tvAverageYuan = null;
    target.rlMonthAverage = null;
    target.tvBasicMange = null;
    target.tvAverageWanYuan = null;
    target.rlManageRun = null;
    target.tvBasicManageYear = null;
    target.rlManageYear = null;
    target.tvBasicCredit = null;
    target.tvBasicSubmit = null;
    target.tvBasicCity = null;

    // Detaching each listener drops the anonymous class that captured target, and then the view
    // reference itself is released.
    backView.setOnClickListener(null);
    backView = null;
    eduView.setOnClickListener(null);
    eduView = null;
    socialView.setOnClickListener(null);
    socialView = null;
    professionView.setOnClickListener(null);
    professionView = null;
    workYearView.setOnClickListener(null);
    workYearView = null;
    manageYearView.setOnClickListener(null);
    manageYearView = null;
    creditView.setOnClickListener(null);
    creditView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
