/*
 * Binds the views of CaseWaitOrederFragment's layout into its 17 fields and sends clicks on five
 * views to its onViewClicked(View). The constructor fails at once if a required id is missing or
 * has the wrong type. unbind nulls the fields, removes the five listeners and can run only once.
 */
package com.telrelix.order.fragment.order.caseOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class CaseWaitOrederFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fragment; it is null after unbind, which makes a second
   * unbind throw.
   */
  private CaseWaitOrederFragment target;

  /**
   * Each View field below keeps one click target so that unbind can remove its listener.
   */
  private View view7f0a0360;

  private View view7f0a039e;

  private View view7f0a013d;

  private View view7f0a0129;

  private View view7f0a0166;

  @UiThread
  public CaseWaitOrederFragment_ViewBinding(final CaseWaitOrederFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an IllegalStateException with the quoted description
    // if the id is absent from source or the view is not the expected class, so the layout must
    // contain every id bound here.
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_identity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tv_identity'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_admission = Utils.findRequiredViewAsType(source, R.id.tv_admission, "field 'tv_admission'", TextView.class);
    target.tv_hospital_time = Utils.findRequiredViewAsType(source, R.id.tv_hospital_time, "field 'tv_hospital_time'", TextView.class);
    target.tv_departments = Utils.findRequiredViewAsType(source, R.id.tv_departments, "field 'tv_departments'", TextView.class);
    target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
    // iv_front, iv_reverse and iv_invoice are bound here as plain fields with no click listener.
    target.iv_front = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'iv_front'", ImageView.class);
    target.iv_reverse = Utils.findRequiredViewAsType(source, R.id.iv_reverse, "field 'iv_reverse'", ImageView.class);
    target.iv_invoice = Utils.findRequiredViewAsType(source, R.id.iv_invoice, "field 'iv_invoice'", ImageView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // tv_addressee_phone is both a field and a click target, so it is fetched untyped, cast into
    // the field and kept in a slot for unbind.
    view = Utils.findRequiredView(source, R.id.tv_addressee_phone, "field 'tv_addressee_phone' and method 'onViewClicked'");
    target.tv_addressee_phone = Utils.castView(view, R.id.tv_addressee_phone, "field 'tv_addressee_phone'", TextView.class);
    view7f0a0360 = view;
    // The listener captures the final target parameter, so the view keeps the fragment reachable
    // until unbind clears it; DebouncingOnClickListener filters rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_addressee_location = Utils.findRequiredViewAsType(source, R.id.tv_addressee_location, "field 'tv_addressee_location'", TextView.class);
    target.tv_addressee_name = Utils.findRequiredViewAsType(source, R.id.tv_addressee_name, "field 'tv_addressee_name'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // tv_order, iv_qr, iv_bar and ll_remark are click targets only, with no fragment field; the
    // fragment's onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    view7f0a039e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr, "method 'onViewClicked'");
    view7f0a013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bar, "method 'onViewClicked'");
    view7f0a0129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    view7f0a0166 = view;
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
    CaseWaitOrederFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the fragment marks the binding released, so any later unbind
    // call fails the check above.
    this.target = null;

    // Nulling the fields keeps the fragment from holding its old views after the view hierarchy is
    // gone.
    target.tv_hospital = null;
    target.tv_name = null;
    target.tv_identity = null;
    target.tv_number = null;
    target.tv_admission = null;
    target.tv_hospital_time = null;
    target.tv_departments = null;
    target.tv_use = null;
    target.iv_front = null;
    target.iv_reverse = null;
    target.iv_invoice = null;
    target.tv_remark = null;
    target.tv_addressee_phone = null;
    target.tv_addressee_location = null;
    target.tv_addressee_name = null;
    target.tv_price1 = null;
    target.tv_price = null;

    // Removing each listener drops the view's link to the fragment, and nulling the slot drops
    // this binding's link to the view.
    view7f0a0360.setOnClickListener(null);
    view7f0a0360 = null;
    view7f0a039e.setOnClickListener(null);
    view7f0a039e = null;
    view7f0a013d.setOnClickListener(null);
    view7f0a013d = null;
    view7f0a0129.setOnClickListener(null);
    view7f0a0129 = null;
    view7f0a0166.setOnClickListener(null);
    view7f0a0166 = null;
  }
}
