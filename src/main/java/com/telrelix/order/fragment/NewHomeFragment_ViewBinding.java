/*
 * Connects NewHomeFragment's fields to views in its inflated layout and routes taps on the two
 * toggle buttons to onViewClicked. The constructor looks up every id and throws if a view is
 * missing or of the wrong type. unbind reverses the work by clearing each field and both click
 * listeners.
 */
package com.telrelix.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  private NewHomeFragment target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's own fields are cleared.
   */
  private View llLeftButtonView;
  private View llRightButtonView;

  @UiThread
  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    target.iv_ico = Utils.findRequiredViewAsType(source, R.id.iv_ico, "field 'iv_ico'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_authentication = Utils.findRequiredViewAsType(source, R.id.iv_authentication, "field 'iv_authentication'", ImageView.class);
    target.ll_left_rim = Utils.findRequiredViewAsType(source, R.id.ll_left_rim, "field 'll_left_rim'", LinearLayout.class);
    // Looked up as a plain View and cast separately because the same View object is needed
    // afterwards to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_left_button, "field 'll_left_button' and method 'onViewClicked'");
    target.ll_left_button = Utils.castView(view, R.id.ll_left_button, "field 'll_left_button'", LinearLayout.class);
    llLeftButtonView = view;
    // DebouncingOnClickListener ignores a tap that arrives before an earlier one has been handled,
    // so a quick double tap swaps the list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.ll_right_rim = Utils.findRequiredViewAsType(source, R.id.ll_right_rim, "field 'll_right_rim'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_right_button, "field 'll_right_button' and method 'onViewClicked'");
    target.ll_right_button = Utils.castView(view, R.id.ll_right_button, "field 'll_right_button'", LinearLayout.class);
    llRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeFragment target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_ico = null;
    target.tv_name = null;
    target.iv_authentication = null;
    target.ll_left_rim = null;
    target.ll_left_button = null;
    target.iv_left = null;
    target.ll_right_rim = null;
    target.ll_right_button = null;
    target.iv_right = null;

    // Listeners are removed from the saved views rather than from the fragment's fields, which
    // were nulled just above.
    llLeftButtonView.setOnClickListener(null);
    llLeftButtonView = null;
    llRightButtonView.setOnClickListener(null);
    llRightButtonView = null;
  }
}
