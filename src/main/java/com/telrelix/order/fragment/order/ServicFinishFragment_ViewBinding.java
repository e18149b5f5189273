/*
 * Wires a ServicFinishFragment to its layout. Each @BindView field of that fragment is assigned
 * from the source view by id, and the ll_describe, tv_patient_phone, tv_phone and ll_remark views
 * route their clicks to its onViewClicked, whose switch picks an action by view id. unbind then
 * drops those references and listeners so the views can be released, and a second unbind call
 * throws.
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

public class ServicFinishFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it; a null here means the bindings have already been cleared.
   */
  private ServicFinishFragment target;

  /**
   * Stores the tv_patient_phone view only so its listener can be removed later; the next three
   * fields do the same for tv_phone, ll_describe and ll_remark.
   */
  private View view7f0a03a6;

  private View view7f0a03a9;

  private View view7f0a015a;

  private View view7f0a0166;

  /**
   * Runs on the UI thread. A view that is missing, or that has the wrong class, makes Utils throw
   * IllegalStateException with the quoted field or method name in the message, so a layout lacking
   * any of these ids fails here rather than later.
   */
  @UiThread
  public ServicFinishFragment_ViewBinding(final ServicFinishFragment target, View source) {
    this.target = target;

    View view;
    target.tv_expectTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_expectTimeStr, "field 'tv_expectTimeStr'", TextView.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tv_patient_relation = Utils.findRequiredViewAsType(source, R.id.tv_patient_relation, "field 'tv_patient_relation'", TextView.class);
    // Found once as a View so the same object serves both as the cast field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_patient_phone, "field 'tv_patient_phone' and method 'onViewClicked'");
    target.tv_patient_phone = Utils.castView(view, R.id.tv_patient_phone, "field 'tv_patient_phone'", TextView.class);
    view7f0a03a6 = view;
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables it, so a rapid double tap on a phone number opens the dialer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view7f0a03a9 = view;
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
    // These two rows have click handlers but no fields in the fragment, so they are looked up only
    // to attach listeners.
    view = Utils.findRequiredView(source, R.id.ll_describe, "method 'onViewClicked'");
    view7f0a015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    view7f0a0166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The null check and reset come first, which makes a repeated call throw instead of clearing
   * twice. The target's fields are then nulled, and the listeners, each capturing target, are
   * removed so the views no longer reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ServicFinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Safe to dereference without checks because a successful constructor assigned all four stored
    // views.
    view7f0a03a6.setOnClickListener(null);
    view7f0a03a6 = null;
    view7f0a03a9.setOnClickListener(null);
    view7f0a03a9 = null;
    view7f0a015a.setOnClickListener(null);
    view7f0a015a = null;
    view7f0a0166.setOnClickListener(null);
    view7f0a0166 = null;
  }
}
