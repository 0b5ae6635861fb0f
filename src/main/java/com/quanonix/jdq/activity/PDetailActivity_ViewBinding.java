/*
 * Connects PDetailActivity's view fields to views found by ID under a root view, and routes clicks
 * on the submit and back views to onViewClicked. Each lookup is a required one and throws when an
 * ID is missing, so the activity's layout must already be set when this binding is constructed.
 * unbind reverses the work: it clears the target's fields and removes both click listeners, and it
 * may run only once.
 */
package com.quanonix.jdq.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanonix.jdq.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * PDetailActivity 的视图绑定
 */
public class PDetailActivity_ViewBinding implements Unbinder {

    /**
     * 绑定的 Activity
     */
    private PDetailActivity target;

    /** 点击事件View 此处为Submit提交按钮和返回按钮 */
    private View pSubmitView;
    private View backView;

    @UiThread
    public PDetailActivity_ViewBinding(PDetailActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PDetailActivity_ViewBinding(final PDetailActivity target, View source) {
        this.target = target;

        // 实例化非点击事件View
        target.mPLine = Utils.findRequiredView(source, R.id.p_line, "field 'mPLine'");
        // findRequiredViewAsType also casts the view to the given class. The quoted description
        // names the field in the error message when the lookup fails.
        target.mPImg = Utils.findRequiredViewAsType(source, R.id.p_img, "field 'mPImg'",
                CircleImageView.class);
        target.mPEdu = Utils.findRequiredViewAsType(source, R.id.p_edu, "field 'mPEdu'",
                TextView.class);
        target.mPLilv = Utils.findRequiredViewAsType(source, R.id.p_lilv, "field 'mPLilv'",
                TextView.class);
        target.mPQixian = Utils.findRequiredViewAsType(source, R.id.p_qixian, "field 'mPQixian'",
                TextView.class);
        target.mPTime = Utils.findRequiredViewAsType(source, R.id.p_time, "field 'mPTime'",
                TextView.class);
        target.mRecycleLable = Utils.findRequiredViewAsType(source, R.id.recycle_lable, "field " +
                        "'mRecycleLable'",
                RecyclerView.class);
        target.mProductMaterialScience = Utils.findRequiredViewAsType(source, R.id
                        .product_material_science, "field 'mProductMaterialScience'",
                RecyclerView.class);
        target.mPTiaojian = Utils.findRequiredViewAsType(source, R.id.p_tiaojian, "field " +
                "'mPTiaojian'",
                TextView.class);
        // The submit view is looked up only once, because it serves both as a field and as a click
        // target; the description names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.p_submit, "field 'mPSubmit' and method " +
                "'onViewClicked'");
        // 实例化点击事件View
        target.mPSubmit = Utils.castView(view, R.id.p_submit, "field 'mPSubmit'",
                LinearLayout.class);
        // 保存点击事件View
        pSubmitView = view;
        // 点击事件
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.mActivityPdetail = Utils.findRequiredViewAsType(source, R.id.activity_pdetail,
                "field" +
                        " 'mActivityPdetail'",
                RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'",
                ImageView.class);
        // Kept for the same reason as pSubmitView: unbind must remove this listener.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
                TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'",
                ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PDetailActivity target = this.target;
        // Because target is cleared right after this check, a second unbind call throws here
        // instead of failing partway through.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding references to its views after
        // unbinding.
        target.mPLine = null;
        target.mPImg = null;
        target.mPEdu = null;
        target.mPLilv = null;
        target.mPQixian = null;
        target.mPTime = null;
        target.mRecycleLable = null;
        target.mProductMaterialScience = null;
        target.mPTiaojian = null;
        target.mPSubmit = null;
        target.mActivityPdetail = null;
        target.back = null;
        target.title = null;
        target.icon = null;

        // Removing the listeners drops the anonymous callbacks, which reference the target
        // activity.
        pSubmitView.setOnClickListener(null);
        pSubmitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
