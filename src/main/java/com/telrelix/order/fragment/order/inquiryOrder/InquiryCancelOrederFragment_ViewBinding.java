/*
 * Connects an InquiryCancelOrederFragment to its inflated layout through ButterKnife. The
 * constructor assigns twelve required TextViews into the fragment's fields. It routes debounced
 * clicks on the phone text and the remark row to the fragment's onViewClicked. unbind reverses
 * this once: it nulls the fields, detaches both listeners and forgets the target.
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

public class InquiryCancelOrederFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which makes a repeated unbind fail at its null check.
   */
  private InquiryCancelOrederFragment target;

  /**
   * Stored only so unbind can take the click listener off this view; llRemarkView below is kept
   * for the same reason.
   */
  private View tvPhoneView;

  private View llRemarkView;

  /**
   * Every lookup is required. A missing id, or a view that is not a TextView, makes ButterKnife
   * throw, so the fragment's layout must define all these ids.
   */
  @UiThread
  public InquiryCancelOrederFragment_ViewBinding(final InquiryCancelOrederFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_abeilungName = Utils.findRequiredViewAsType(source, R.id.tv_abeilungName, "field 'tv_abeilungName'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Found once as a plain View because tv_phone is both a bound field and a click source; the
    // same view is cast and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tvPhoneView = view;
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
    // ll_remark is bound only for its click. The fragment has no field for it, and onViewClicked
    // tells it apart by id.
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
    InquiryCancelOrederFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching the listeners ends their hold on the fragment, which each anonymous listener
    // captures.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    llRemarkView.setOnClickListener(null);
    llRemarkView = null;
  }
}
