/*
 * Connects a SendWaitOrederFragment to its inflated layout: the constructor finds each required
 * view by id, assigns it to the matching fragment field, and for four clickable ids installs a
 * debouncing listener that calls onViewClicked. The clickable views are also kept in this object's
 * own fields so unbind can detach their listeners. unbind clears the target first, then nulls
 * every fragment field and removes the listeners, and a second call throws.
 */
package com.telrelix.order.fragment.order.sendOrder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class SendWaitOrederFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private SendWaitOrederFragment target;

  /**
   * This and the next three fields keep the clickable views so unbind can remove their listeners.
   */
  private View patientPhoneView;

  private View addresseePhoneView;

  private View orderView;

  private View remarkView;

  @UiThread
  public SendWaitOrederFragment_ViewBinding(final SendWaitOrederFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with a message naming the field when the id is missing from the
    // layout or has the wrong type.
    target.tv_expecttimeStr = Utils.findRequiredViewAsType(source, R.id.tv_expecttimeStr, "field 'tv_expecttimeStr'", TextView.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    // The phone views are both fields and click targets, so the view is found once, cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_patient_phone, "field 'tv_patient_phone' and method 'onViewClicked'");
    target.tv_patient_phone = Utils.castView(view, R.id.tv_patient_phone, "field 'tv_patient_phone'", TextView.class);
    patientPhoneView = view;
    // The debouncing listener ignores a click that comes before the main thread re-enables clicks,
    // so a double tap does not dial twice or send two accept requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_results = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tv_results'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addressee_phone, "field 'tv_addressee_phone' and method 'onViewClicked'");
    target.tv_addressee_phone = Utils.castView(view, R.id.tv_addressee_phone, "field 'tv_addressee_phone'", TextView.class);
    addresseePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_addressee_location = Utils.findRequiredViewAsType(source, R.id.tv_addressee_location, "field 'tv_addressee_location'", TextView.class);
    target.tv_addressee_name = Utils.findRequiredViewAsType(source, R.id.tv_addressee_name, "field 'tv_addressee_name'", TextView.class);
    target.tv_request = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tv_request'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time, "field 'tv_produce_time'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // tv_order and ll_remark have click handlers but no fragment field, so they are only found and
    // kept.
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    remarkView = view;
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
    SendWaitOrederFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above.
    this.target = null;

    // Nulling the fields stops the fragment from holding on to the views after unbinding.
    target.tv_expecttimeStr = null;
    target.tv_hospitalName = null;
    target.tv_patient_name = null;
    target.tv_patient_phone = null;
    target.tv_results = null;
    target.tv_addressee_phone = null;
    target.tv_addressee_location = null;
    target.tv_addressee_name = null;
    target.tv_request = null;
    target.tv_remark = null;
    target.tv_service_type = null;
    target.tv_produce_time = null;
    target.tv_order_code = null;
    target.tv_price1 = null;
    target.tv_price = null;

    // Removing the listeners drops the anonymous classes' references to the fragment held by each
    // view.
    patientPhoneView.setOnClickListener(null);
    patientPhoneView = null;
    addresseePhoneView.setOnClickListener(null);
    addresseePhoneView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
  }
}
