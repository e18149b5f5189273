/*
 * Connects the fragment's TextView fields to views in its inflated layout and routes clicks on the
 * phone, accept and note views to onViewClicked. The constructor throws right away if any id is
 * missing or has the wrong view type. unbind nulls every field and removes the listeners so the
 * views no longer reach the fragment. A second unbind call throws.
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

public class ReplaceWaitOrederFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as already cleared.
   */
  private ReplaceWaitOrederFragment target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f0a0375;

  private View view7f0a039e;

  private View view7f0a0166;

  @UiThread
  public ReplaceWaitOrederFragment_ViewBinding(final ReplaceWaitOrederFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_expectTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_expectTimeStr, "field 'tv_expectTimeStr'", TextView.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tv_contacts_name = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tv_contacts_name'", TextView.class);
    // This view is both a bound field and a click target, so it is looked up once and then cast,
    // sharing one lookup for both uses.
    view = Utils.findRequiredView(source, R.id.tv_contacts_phone, "field 'tv_contacts_phone' and method 'onViewClicked'");
    target.tv_contacts_phone = Utils.castView(view, R.id.tv_contacts_phone, "field 'tv_contacts_phone'", TextView.class);
    view7f0a0375 = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_request = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tv_request'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time, "field 'tv_produce_time'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The accept view has no field and is found only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    view7f0a039e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    view7f0a0166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceWaitOrederFragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_expectTimeStr = null;
    target.tv_hospitalName = null;
    target.tv_patient_name = null;
    target.tv_contacts_name = null;
    target.tv_contacts_phone = null;
    target.tv_request = null;
    target.tv_remark = null;
    target.tv_service_type = null;
    target.tv_produce_time = null;
    target.tv_order_code = null;
    target.tv_price1 = null;
    target.tv_price = null;

    // Clearing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it alive.
    view7f0a0375.setOnClickListener(null);
    view7f0a0375 = null;
    view7f0a039e.setOnClickListener(null);
    view7f0a039e = null;
    view7f0a0166.setOnClickListener(null);
    view7f0a0166 = null;
  }
}
