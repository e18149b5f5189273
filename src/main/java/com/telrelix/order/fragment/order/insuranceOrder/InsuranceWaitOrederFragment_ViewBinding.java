/*
 * Wires an InsuranceWaitOrederFragment to its layout. Required lookups fill the fragment's view
 * fields, and three views forward debounced clicks to the fragment's onViewClicked. unbind clears
 * those fields and listeners and throws if it is called a second time. A layout without one of
 * these ids makes the constructor throw.
 */
package com.telrelix.order.fragment.order.insuranceOrder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

/**
 * Binds the views of InsuranceWaitOrederFragment; every click goes to onViewClicked.
 */
public class InsuranceWaitOrederFragment_ViewBinding implements Unbinder {
  private InsuranceWaitOrederFragment target;

  /**
   * These views are kept so unbind can detach their listeners; tv_recognizee_phone is also a field
   * of the fragment, but the other two are not.
   */
  private View view_tv_order;

  private View view_tv_recognizee_phone;

  private View view_ll_remark;

  @UiThread
  public InsuranceWaitOrederFragment_ViewBinding(final InsuranceWaitOrederFragment target, View source) {
    this.target = target;

    View view;
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tv_recognizee_name = Utils.findRequiredViewAsType(source, R.id.tv_recognizee_name, "field 'tv_recognizee_name'", TextView.class);
    // The view is fetched as a plain View first and then cast, so a single lookup gives both the
    // typed field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_recognizee_phone, "field 'tv_recognizee_phone' and method 'onViewClicked'");
    target.tv_recognizee_phone = Utils.castView(view, R.id.tv_recognizee_phone, "field 'tv_recognizee_phone'", TextView.class);
    view_tv_recognizee_phone = view;
    // All three listeners call the same handler with the clicked View, which is how the fragment
    // tells them apart; the debouncing base class ignores a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_insurance_name = Utils.findRequiredViewAsType(source, R.id.tv_insurance_name, "field 'tv_insurance_name'", TextView.class);
    target.tv_insurance_type = Utils.findRequiredViewAsType(source, R.id.tv_insurance_type, "field 'tv_insurance_type'", TextView.class);
    target.tv_insurance_code = Utils.findRequiredViewAsType(source, R.id.tv_insurance_code, "field 'tv_insurance_code'", TextView.class);
    target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
    target.tv_request = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tv_request'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time, "field 'tv_produce_time'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The fragment has no field for tv_order or ll_remark; both exist here only as click targets.
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    view_tv_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    view_ll_remark = view;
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
    // The local copy lets the fields below be cleared after this.target has been set to null.
    InsuranceWaitOrederFragment target = this.target;
    // Unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hospitalName = null;
    target.tv_patient_name = null;
    target.tv_recognizee_name = null;
    target.tv_recognizee_phone = null;
    target.tv_insurance_name = null;
    target.tv_insurance_type = null;
    target.tv_insurance_code = null;
    target.tv_service_time = null;
    target.tv_request = null;
    target.tv_remark = null;
    target.tv_service_type = null;
    target.tv_produce_time = null;
    target.tv_order_code = null;
    target.tv_price1 = null;
    target.tv_price = null;

    // Detaching the listeners releases their captured reference to the fragment.
    view_tv_order.setOnClickListener(null);
    view_tv_order = null;
    view_tv_recognizee_phone.setOnClickListener(null);
    view_tv_recognizee_phone = null;
    view_ll_remark.setOnClickListener(null);
    view_ll_remark = null;
  }
}
