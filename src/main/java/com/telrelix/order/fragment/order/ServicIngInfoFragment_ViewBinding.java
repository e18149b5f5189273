/*
 * Connects the views of ServicIngInfoFragment to its fields and click handler. The constructor
 * looks up each view by id in source, stores it in the fragment's package-private field, and gives
 * five views listeners that forward taps to onViewClicked. The views that get a listener are also
 * kept here, so unbind can detach them and null every field.
 */
package com.telrelix.order.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class ServicIngInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks this binder as already cleared.
   */
  private ServicIngInfoFragment target;

  /**
   * These fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131362726;

  private View view2131362729;

  private View view2131362720;

  private View view2131362690;

  private View view2131362150;

  @UiThread
  public ServicIngInfoFragment_ViewBinding(final ServicIngInfoFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view is not of the
    // requested type, so the layout must contain every bound id.
    target.tv_expectTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_expectTimeStr, "field 'tv_expectTimeStr'", TextView.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tv_patient_relation = Utils.findRequiredViewAsType(source, R.id.tv_patient_relation, "field 'tv_patient_relation'", TextView.class);
    // This view is both a field and a click source, so the raw View is found first, then cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_patient_phone, "field 'tv_patient_phone' and method 'onViewClicked'");
    target.tv_patient_phone = Utils.castView(view, R.id.tv_patient_phone, "field 'tv_patient_phone'", TextView.class);
    view2131362726 = view;
    // DebouncingOnClickListener drops a tap that comes in right after another tap, until the first
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view2131362729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_abeilungName = Utils.findRequiredViewAsType(source, R.id.tv_abeilungName, "field 'tv_abeilungName'", TextView.class);
    target.tv_request = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tv_request'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.ll_registration = Utils.findRequiredViewAsType(source, R.id.ll_registration, "field 'll_registration'", LinearLayout.class);
    target.tv_hospital_Name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_Name, "field 'tv_hospital_Name'", TextView.class);
    target.tv_abteilung_Name = Utils.findRequiredViewAsType(source, R.id.tv_abteilung_Name, "field 'tv_abteilung_Name'", TextView.class);
    target.tv_patient_TimeStr = Utils.findRequiredViewAsType(source, R.id.tv_patient_TimeStr, "field 'tv_patient_TimeStr'", TextView.class);
    target.tv_doctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'tv_doctorName'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time, "field 'tv_produce_time'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    // tv_order_info, tv_finish and ll_remark are only click targets and have no field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_order_info, "method 'onViewClicked'");
    view2131362720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    view2131362690 = view;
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
    ServicIngInfoFragment target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views that belong to a destroyed layout.
    target.tv_expectTimeStr = null;
    target.tv_hospitalName = null;
    target.tv_patient_name = null;
    target.tv_patient_relation = null;
    target.tv_patient_phone = null;
    target.tv_phone = null;
    target.tv_abeilungName = null;
    target.tv_request = null;
    target.tv_remark = null;
    target.ll_registration = null;
    target.tv_hospital_Name = null;
    target.tv_abteilung_Name = null;
    target.tv_patient_TimeStr = null;
    target.tv_doctorName = null;
    target.tv_service_type = null;
    target.tv_produce_time = null;
    target.tv_order_code = null;

    // Each listener holds target, so it is removed before the view reference is dropped.
    view2131362726.setOnClickListener(null);
    view2131362726 = null;
    view2131362729.setOnClickListener(null);
    view2131362729 = null;
    view2131362720.setOnClickListener(null);
    view2131362720 = null;
    view2131362690.setOnClickListener(null);
    view2131362690 = null;
    view2131362150.setOnClickListener(null);
    view2131362150 = null;
  }
}
