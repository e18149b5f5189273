/*
 * Binds the views of a ReplaceServiceIngOrederFragment from source into its fields. Click
 * listeners go on three views: the contacts phone, the finish button and the remark row, each
 * forwarding to target.onViewClicked. unbind nulls the fields, removes all three listeners and
 * throws if the binding was already cleared.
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

public class ReplaceServiceIngOrederFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, nulled by unbind; that null is the already-cleared marker.
   */
  private ReplaceServiceIngOrederFragment target;

  /**
   * Phone view, retained so unbind can detach its listener.
   */
  private View view7f0805f1;

  /**
   * Finish button, retained only for listener removal.
   */
  private View view7f080381;

  /**
   * Remark row, retained only for listener removal.
   */
  private View view7f0800b9;

  @UiThread
  public ReplaceServiceIngOrederFragment_ViewBinding(final ReplaceServiceIngOrederFragment target,
      View source) {
    this.target = target;

    View view;
    // Every lookup here is required: an absent id or a view that is not a TextView throws and
    // stops binding.
    target.tv_expectTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_expectTimeStr, "field 'tv_expectTimeStr'", TextView.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    target.tv_contacts_name = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tv_contacts_name'", TextView.class);
    // One untyped lookup serves both the field cast and the listener, since this view is both.
    view = Utils.findRequiredView(source, R.id.tv_contacts_phone, "field 'tv_contacts_phone' and method 'onViewClicked'");
    target.tv_contacts_phone = Utils.castView(view, R.id.tv_contacts_phone, "field 'tv_contacts_phone'", TextView.class);
    view7f0805f1 = view;
    // The debouncing listener passes a burst of rapid taps to onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_request = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tv_request'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time, "field 'tv_produce_time'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The finish button gets a listener but no field, so the fragment can react to it but not
    // reach it.
    view = Utils.findRequiredView(source, R.id.tv_finsih, "method 'onViewClicked'");
    view7f080381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remark row is likewise click-only.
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
    ReplaceServiceIngOrederFragment target = this.target;
    // A repeated unbind fails here rather than reaching the listener fields, which are already
    // null.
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

    // All three listeners are detached so none of these views keeps a reference to the fragment
    // after unbind.
    view7f0805f1.setOnClickListener(null);
    view7f0805f1 = null;
    view7f080381.setOnClickListener(null);
    view7f080381 = null;
    view7f0800b9.setOnClickListener(null);
    view7f0800b9 = null;
  }
}
