/*
 * Connects ProblemDetailsActivity's four view fields to views found by ID under a root view, and
 * sends clicks on the back view to the activity's no-argument onViewClicked. unbind clears those
 * fields and the back listener, and calling it a second time throws.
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

/**
 * ProblemDetailsActivity 的视图绑定
 */
public class ProblemDetailsActivity_ViewBinding implements Unbinder {

    /**
     * 绑定的 Activity
     */
    private ProblemDetailsActivity target;

    /** 点击事件View 此处为返回按钮 */
    private View backView;

    @UiThread
    public ProblemDetailsActivity_ViewBinding(ProblemDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProblemDetailsActivity_ViewBinding(final ProblemDetailsActivity target, View source) {
        this.target = target;

        target.problemType = Utils.findRequiredViewAsType(source, R.id.problem_type, "field " +
                        "'problemType'",
                TextView.class);
        target.problemLayout = Utils.findRequiredViewAsType(source, R.id.problem_layout, "field " +
                        "'problemLayout'",
                LinearLayout.class);

        // Each required lookup throws when the ID is absent; the description names both the field
        // and the click method for that error.
        View view = Utils.findRequiredView(source, R.id.back,
                "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'",
                ImageView.class);
        // Kept so that unbind can remove the click listener later.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is dropped here because the target method takes no arguments.
                target.onViewClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
                TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProblemDetailsActivity target = this.target;
        // target is cleared immediately after this check, so a repeat call fails here rather than
        // dereferencing null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.problemType = null;
        target.problemLayout = null;
        target.back = null;
        target.title = null;

        // Removing the listener drops the anonymous callback, which still references the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
