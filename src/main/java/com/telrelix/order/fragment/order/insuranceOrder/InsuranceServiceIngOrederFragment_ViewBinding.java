/*
 * Connects the fragment's view fields and its click handler to the inflated view tree, and later
 * disconnects them. The constructor looks up every view by id and fails with an exception naming
 * the field or method if one is missing or of the wrong type. The phone, finish and remark views
 * get a debouncing listener that forwards to onViewClicked. unbind nulls all fields and detaches
 * these listeners; calling it twice throws IllegalStateException.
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

public class InsuranceServiceIngOrederFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  private InsuranceServiceIngOrederFragment target;

  /**
   * Kept so unbind can detach the listener from the phone view.
   */
  private View view2131362743;

  /**
   * Holds the finish button, which has a listener but no field in the fragment.
   */
  private View view2131362692;

  /**
   * Holds the remark row, also bound only for clicks.
   */
  private View view2131362150;

  @UiThread
  public InsuranceServiceIngOrederFragment_ViewBinding(
      final InsuranceServiceIngOrederFragment target, View source) {
    this.target = target;

    View view;
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tv_recognizee_name = Utils.findRequiredViewAsType(source, R.id.tv_recognizee_name, "field 'tv_recognizee_name'", TextView.class);
    // Looked up once as a plain View and then cast, because the phone view is both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_recognizee_phone, "field 'tv_recognizee_phone' and method 'onViewClicked'");
    target.tv_recognizee_phone = Utils.castView(view, R.id.tv_recognizee_phone, "field 'tv_recognizee_phone'", TextView.class);
    view2131362743 = view;
    // The debouncing listener collapses rapid repeated clicks into one call of onViewClicked.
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
    // The finish button is found only to attach the click listener; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.tv_finsih, "method 'onViewClicked'");
    view2131362692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    view2131362150 = view;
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
    InsuranceServiceIngOrederFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields and detach listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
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

    // Detaching the listeners drops their references to the fragment held by the views.
    view2131362743.setOnClickListener(null);
    view2131362743 = null;
    view2131362692.setOnClickListener(null);
    view2131362692 = null;
    view2131362150.setOnClickListener(null);
    view2131362150 = null;
  }
}
