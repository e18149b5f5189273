/*
 * Connects InquiryWaitOrederFragment's TextView fields and its onViewClicked handler to the views
 * of the inflated layout, and clears them on unbind. The constructor looks up each view by id and
 * casts it where a field needs a TextView. Clicks on tv_phone, tv_order and ll_remark are routed
 * into onViewClicked through debouncing listeners. It keeps those three views so unbind can remove
 * their listeners.
 */
package com.telrelix.order.fragment.order.inquiryOrder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class InquiryWaitOrederFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private InquiryWaitOrederFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View viewTvPhone;
  private View viewTvOrder;
  private View viewLlRemark;

  @UiThread
  public InquiryWaitOrederFragment_ViewBinding(final InquiryWaitOrederFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view is not a TextView, so a
    // mismatch fails at bind time.
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_abeilungName = Utils.findRequiredViewAsType(source, R.id.tv_abeilungName, "field 'tv_abeilungName'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // tv_phone is both a field and a click source, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    viewTvPhone = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a double
    // tap on accept does not send two receiveOrder requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_conent = Utils.findRequiredViewAsType(source, R.id.tv_conent, "field 'tv_conent'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time, "field 'tv_produce_time'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // tv_order has a listener but no field, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    viewTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    viewLlRemark = view;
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
    // Clearing target before the rest makes a second unbind throw IllegalStateException.
    InquiryWaitOrederFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not use its view fields, since they no longer point to the old
    // view tree.
    target.tv_hospital = null;
    target.tv_abeilungName = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_phone = null;
    target.tv_conent = null;
    target.tv_remark = null;
    target.tv_service_type = null;
    target.tv_produce_time = null;
    target.tv_order_code = null;
    target.tv_price1 = null;
    target.tv_price = null;

    // Each listener holds the final target, so it is removed to stop clicks on the old views from
    // reaching the fragment.
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;
    viewLlRemark.setOnClickListener(null);
    viewLlRemark = null;
  }
}
