/*
 * Wires OrederCancelFragment's text fields and click handlers to views found by id in the inflated
 * layout, and undoes both on unbind. The two phone views are assigned to fields and also given
 * listeners, while the remark row only gets a listener. Each clickable view is kept in its own
 * field so unbind can detach its listener. Every listener forwards to onViewClicked, which tells
 * the source apart by view id.
 */
package com.telrelix.order.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class OrederCancelFragment_ViewBinding implements Unbinder {
  private OrederCancelFragment target;

  /**
   * Holds the tv_patient_phone view so unbind can remove its listener.
   */
  private View view2131362726;

  /**
   * Holds the tv_phone view for the same reason.
   */
  private View view2131362729;

  /**
   * Holds the ll_remark row, which has no matching field on the fragment.
   */
  private View view2131362150;

  @UiThread
  public OrederCancelFragment_ViewBinding(final OrederCancelFragment target, View source) {
    this.target = target;

    View view;
    target.tv_expectTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_expectTimeStr, "field 'tv_expectTimeStr'", TextView.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tv_patient_relation = Utils.findRequiredViewAsType(source, R.id.tv_patient_relation, "field 'tv_patient_relation'", TextView.class);
    // Found as a plain View first, so the same object can be cast into the field and also receive
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_patient_phone, "field 'tv_patient_phone' and method 'onViewClicked'");
    target.tv_patient_phone = Utils.castView(view, R.id.tv_patient_phone, "field 'tv_patient_phone'", TextView.class);
    view2131362726 = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view2131362729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_abeilungName = Utils.findRequiredViewAsType(source, R.id.tv_abeilungName, "field 'tv_abeilungName'", TextView.class);
    target.tv_request = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tv_request'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time, "field 'tv_produce_time'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    // Looked up only for its click; a missing row still throws even though no field is set.
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    view2131362150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrederCancelFragment target = this.target;
    // Throws on a second call, so unbind must run at most once per binding.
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
    target.tv_service_type = null;
    target.tv_produce_time = null;
    target.tv_order_code = null;

    // Listeners are removed so the views no longer call back into the fragment after its fields
    // are cleared.
    view2131362726.setOnClickListener(null);
    view2131362726 = null;
    view2131362729.setOnClickListener(null);
    view2131362729 = null;
    view2131362150.setOnClickListener(null);
    view2131362150 = null;
  }
}
