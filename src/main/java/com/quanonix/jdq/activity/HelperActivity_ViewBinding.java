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
  private HelperActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the target's fields
   * are cleared.
   */
  private View view2131165226;

  private View view2131165304;

  private View view2131165306;

  private View view2131165300;

  private View view2131165301;

  private View view2131165302;

  private View view2131165305;

  @UiThread
  public HelperActivity_ViewBinding(HelperActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelperActivity_ViewBinding(final HelperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131165226 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // reset, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title, helperProblemLayout and phone are not in @OnClick, so they get a field but no
    // listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.helper_service, "field 'helperService' and method 'onViewClicked'");
    target.helperService = Utils.castView(view, R.id.helper_service, "field 'helperService'", LinearLayout.class);
    view2131165304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helper_wechat, "field 'helperWechat' and method 'onViewClicked'");
    target.helperWechat = Utils.castView(view, R.id.helper_wechat, "field 'helperWechat'", LinearLayout.class);
    view2131165306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helper_about_borrow, "field 'helperAboutBorrow' and method 'onViewClicked'");
    target.helperAboutBorrow = Utils.castView(view, R.id.helper_about_borrow, "field 'helperAboutBorrow'", LinearLayout.class);
    view2131165300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helper_about_return, "field 'helperAboutReturn' and method 'onViewClicked'");
    target.helperAboutReturn = Utils.castView(view, R.id.helper_about_return, "field 'helperAboutReturn'", LinearLayout.class);
    view2131165301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helper_others, "field 'helperOthers' and method 'onViewClicked'");
    target.helperOthers = Utils.castView(view, R.id.helper_others, "field 'helperOthers'", LinearLayout.class);
    view2131165302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.helperProblemLayout = Utils.findRequiredViewAsType(source, R.id.helper_problem_layout, "field 'helperProblemLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.helper_service_phone, "field 'helperServicePhone' and method 'onViewClicked'");
    target.helperServicePhone = Utils.castView(view, R.id.helper_service_phone, "field 'helperServicePhone'", LinearLayout.class);
    view2131165305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelperActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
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

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    view2131165226.setOnClickListener(null);
    view2131165226 = null;
    view2131165304.setOnClickListener(null);
    view2131165304 = null;
    view2131165306.setOnClickListener(null);
    view2131165306 = null;
    view2131165300.setOnClickListener(null);
    view2131165300 = null;
    view2131165301.setOnClickListener(null);
    view2131165301 = null;
    view2131165302.setOnClickListener(null);
    view2131165302 = null;
    view2131165305.setOnClickListener(null);
    view2131165305 = null;
  }
}
