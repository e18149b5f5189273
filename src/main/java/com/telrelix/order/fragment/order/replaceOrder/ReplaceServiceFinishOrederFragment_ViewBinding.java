/*
 * Wires the layout of a ReplaceServiceFinishOrederFragment. Each required view is copied from
 * source into the matching fragment field. The contacts phone view and the remark row get click
 * listeners that forward to onViewClicked. unbind clears the fields, detaches both listeners and
 * refuses to run a second time.
 */
package com.telrelix.order.fragment.order.replaceOrder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class ReplaceServiceFinishOrederFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private ReplaceServiceFinishOrederFragment target;

  /**
   * Holds the phone view so its listener can be removed on unbind.
   */
  private View view7f0805f1;

  /**
   * Holds the remark row so its listener can be removed on unbind.
   */
  private View view7f0800b9;

  @UiThread
  public ReplaceServiceFinishOrederFragment_ViewBinding(
      final ReplaceServiceFinishOrederFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not a
    // TextView, so binding fails at once on a mismatched layout.
    target.tv_expectTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_expectTimeStr, "field 'tv_expectTimeStr'", TextView.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tv_request = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tv_request'", TextView.class);
    target.tv_contacts_name = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tv_contacts_name'", TextView.class);
    // Looked up untyped because the same view is needed twice: cast into the field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_contacts_phone, "field 'tv_contacts_phone' and method 'onViewClicked'");
    target.tv_contacts_phone = Utils.castView(view, R.id.tv_contacts_phone, "field 'tv_contacts_phone'", TextView.class);
    view7f0805f1 = view;
    // Debouncing means rapid repeated taps on the number produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time, "field 'tv_produce_time'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The remark row is only a click target, so nothing is stored on the fragment for it.
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    view7f0800b9 = view;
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
    ReplaceServiceFinishOrederFragment target = this.target;
    // Guards against a double unbind, which would otherwise dereference listeners already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_expectTimeStr = null;
    target.tv_hospitalName = null;
    target.tv_patient_name = null;
    target.tv_request = null;
    target.tv_contacts_name = null;
    target.tv_contacts_phone = null;
    target.tv_service = null;
    target.tv_remark = null;
    target.tv_service_type = null;
    target.tv_produce_time = null;
    target.tv_order_code = null;
    target.tv_price1 = null;
    target.tv_price = null;

    // Listeners go last, after the fields, so the views stop holding the fragment through these
    // callbacks.
    view7f0805f1.setOnClickListener(null);
    view7f0805f1 = null;
    view7f0800b9.setOnClickListener(null);
    view7f0800b9 = null;
  }
}
