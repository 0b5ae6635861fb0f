/*
 * Connects a MainFragment to its layout. The constructor finds every bound view by id, assigns it
 * to the fragment and wires each input to its handler: both radio buttons go to onCheckedChanged,
 * text edits in credit_point go to onCreditPointTextChanged, and clicks on borrow go to
 * onViewClicked. Each view that receives a listener is also kept in a field here, so unbind can
 * detach exactly that listener after clearing the fragment's fields. unbind may be called only
 * once; a second call throws.
 */
package com.quanonix.jdq.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanonix.jdq.R;
import com.quanonix.jdq.view.EasyPickerView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, and checked there to reject a repeat call.
   */
  private MainFragment target;

  private View haveView;

  private View notHaveView;

  private View creditPointView;

  /**
   * Held so that the same watcher instance can be removed later, since removing a text watcher
   * requires that exact reference.
   */
  private TextWatcher creditPointTextWatcher;

  private View borrowView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from source or the view has another type,
    // naming the field in the message.
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.money_view, "field 'moneyView'", EasyPickerView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", EasyPickerView.class);
    target.mustRepay = Utils.findRequiredViewAsType(source, R.id.must_repay, "field 'mustRepay'", TextView.class);
    // Fetched as a plain View first, so a single reference serves both the typed field and the
    // listener setup.
    view = Utils.findRequiredView(source, R.id.have, "field 'have' and method 'onCheckedChanged'");
    target.have = Utils.castView(view, R.id.have, "field 'have'", RadioButton.class);
    haveView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The listener receives a CompoundButton; castParam narrows it to RadioButton to fit the
        // handler's signature, and the same handler serves both buttons.
        target.onCheckedChanged(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChanged", 0, RadioButton.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_have, "field 'notHave' and method 'onCheckedChanged'");
    target.notHave = Utils.castView(view, R.id.not_have, "field 'notHave'", RadioButton.class);
    notHaveView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckedChanged(Utils.castParam(button, "onCheckedChanged", 0, "onCheckedChanged", 0, RadioButton.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_point, "field 'creditPoint' and method 'onCreditPointTextChanged'");
    target.creditPoint = Utils.castView(view, R.id.credit_point, "field 'creditPoint'", EditText.class);
    creditPointView = view;
    // Only onTextChanged forwards to the fragment; the before and after hooks are left empty.
    creditPointTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Passes the four arguments in the order received, so the handler's third and fourth
        // parameters receive before and count.
        target.onCreditPointTextChanged(text, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(creditPointTextWatcher);
    view = Utils.findRequiredView(source, R.id.borrow, "field 'borrow' and method 'onViewClicked'");
    target.borrow = Utils.castView(view, R.id.borrow, "field 'borrow'", TextView.class);
    borrowView = view;
    // Uses the same debounce as the other borrow-style button, so quick repeat taps on borrow are
    // filtered out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // Stored as a field only, with no listener to remove later.
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_main_header, "field 'flHeader'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyView = null;
    target.dateView = null;
    target.mustRepay = null;
    target.have = null;
    target.notHave = null;
    target.creditPoint = null;
    target.borrow = null;
    target.flHeader = null;

    ((CompoundButton) haveView).setOnCheckedChangeListener(null);
    haveView = null;
    ((CompoundButton) notHaveView).setOnCheckedChangeListener(null);
    notHaveView = null;
    ((TextView) creditPointView).removeTextChangedListener(creditPointTextWatcher);
    creditPointTextWatcher = null;
    creditPointView = null;

    borrowView.setOnClickListener(null);
    borrowView = null;
  }
}
