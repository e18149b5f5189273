/*
 * Wires a FamilyWaitOrederFragment to its inflated layout through ButterKnife. The constructor
 * looks up thirteen required TextViews by id and stores them in the fragment's fields. It then
 * gives the phone text, the order button and the remark row debounced click listeners, and all
 * three call the fragment's one onViewClicked. Those three views are also kept here so that unbind
 * can later detach their listeners and null every field it set.
 */
package com.telrelix.order.fragment.order.familyOrder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class FamilyWaitOrederFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value is how a second unbind call is detected.
   */
  private FamilyWaitOrederFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the two View fields below are kept
   * for the same reason.
   */
  private View tvPhoneView;

  private View tvOrderView;

  private View llRemarkView;

  /**
   * Runs on the main thread. If source lacks any listed id, or a view is not a TextView, the
   * ButterKnife lookup throws, so the layout must contain all of these ids.
   */
  @UiThread
  public FamilyWaitOrederFragment_ViewBinding(final FamilyWaitOrederFragment target, View source) {
    this.target = target;

    View view;
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    // tv_phone is both a field and a click target, so it is found once as a View, then cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tvPhoneView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_conent = Utils.findRequiredViewAsType(source, R.id.tv_conent, "field 'tv_conent'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time, "field 'tv_produce_time'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // tv_order gets no field. It is looked up only to forward its clicks, and onViewClicked tells
    // the sources apart by id.
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    llRemarkView = view;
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
    FamilyWaitOrederFragment target = this.target;
    // Calling unbind twice is an error, and this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hospital = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_age = null;
    target.tv_phone = null;
    target.tv_conent = null;
    target.tv_number = null;
    target.tv_remark = null;
    target.tv_service_type = null;
    target.tv_produce_time = null;
    target.tv_order_code = null;
    target.tv_price1 = null;
    target.tv_price = null;

    // Removing the listeners drops their captured reference to the fragment.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    llRemarkView.setOnClickListener(null);
    llRemarkView = null;
  }
}
