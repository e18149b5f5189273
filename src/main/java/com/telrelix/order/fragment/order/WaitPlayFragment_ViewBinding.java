/*
 * Connects WaitPlayFragment's fields to views in the inflated layout and routes clicks to its
 * onViewClicked. The constructor looks up every view by id and assigns each field. For the three
 * clickable views it also keeps the view, so unbind can later detach the listener. unbind reverses
 * all of this by clearing the fragment's fields and listeners and dropping the target, so it can
 * run only once.
 */
package com.telrelix.order.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class WaitPlayFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which marks the bindings as gone.
   */
  private WaitPlayFragment target;

  /**
   * This and the next two views are kept only so unbind can remove the click listeners this class
   * set.
   */
  private View tvPatientPhoneView;

  private View tvPhoneView;

  private View llRemarkView;

  @UiThread
  public WaitPlayFragment_ViewBinding(final WaitPlayFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is of
    // another type; the quoted description appears in that error.
    target.tv_expectTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_expectTimeStr, "field 'tv_expectTimeStr'", TextView.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tv_patient_relation = Utils.findRequiredViewAsType(source, R.id.tv_patient_relation, "field 'tv_patient_relation'", TextView.class);
    target.ll_guardian = Utils.findRequiredViewAsType(source, R.id.ll_guardian, "field 'll_guardian'", LinearLayout.class);
    target.rl_patient_card = Utils.findRequiredViewAsType(source, R.id.rl_patient_card, "field 'rl_patient_card'", RelativeLayout.class);
    target.tv_patient_card = Utils.findRequiredViewAsType(source, R.id.tv_patient_card, "field 'tv_patient_card'", TextView.class);
    target.tv_guardian_name = Utils.findRequiredViewAsType(source, R.id.tv_guardian_name, "field 'tv_guardian_name'", TextView.class);
    target.tv_guardian_card = Utils.findRequiredViewAsType(source, R.id.tv_guardian_card, "field 'tv_guardian_card'", TextView.class);
    // The patient phone view is needed both as a field and as a click source, so it is found once,
    // cast separately, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_patient_phone, "field 'tv_patient_phone' and method 'onViewClicked'");
    target.tv_patient_phone = Utils.castView(view, R.id.tv_patient_phone, "field 'tv_patient_phone'", TextView.class);
    tvPatientPhoneView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_abeilungName = Utils.findRequiredViewAsType(source, R.id.tv_abeilungName, "field 'tv_abeilungName'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_request = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tv_request'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time, "field 'tv_produce_time'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    // ll_remark has no field in the fragment; it is looked up only to attach the click listener.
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
    WaitPlayFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views the fragment holds once its view is gone.
    target.tv_expectTimeStr = null;
    target.tv_hospitalName = null;
    target.tv_patient_name = null;
    target.tv_patient_relation = null;
    target.ll_guardian = null;
    target.rl_patient_card = null;
    target.tv_patient_card = null;
    target.tv_guardian_name = null;
    target.tv_guardian_card = null;
    target.tv_patient_phone = null;
    target.tv_phone = null;
    target.tv_abeilungName = null;
    target.tv_pay_time = null;
    target.tv_request = null;
    target.tv_remark = null;
    target.tv_service_type = null;
    target.tv_produce_time = null;
    target.tv_order_code = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // fragment.
    tvPatientPhoneView.setOnClickListener(null);
    tvPatientPhoneView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    llRemarkView.setOnClickListener(null);
    llRemarkView = null;
  }
}
