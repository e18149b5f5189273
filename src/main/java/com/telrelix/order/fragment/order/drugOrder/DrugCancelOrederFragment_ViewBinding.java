/*
 * Connects DrugCancelOrederFragment to its inflated layout: the constructor looks up each view in
 * source, stores it in the fragment's field, and for the six clickable views attaches a listener
 * that forwards to onViewClicked. Those six views are also kept in this object's own fields so
 * unbind can detach their listeners later. unbind clears the fragment's view fields and the
 * listeners and may run once; a second call throws.
 */
package com.telrelix.order.fragment.order.drugOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class DrugCancelOrederFragment_ViewBinding implements Unbinder {
  private DrugCancelOrederFragment target;

  /**
   * Held only so unbind can remove the click listeners of the six clickable views.
   */
  private View view7f0a03a6;

  private View view7f0a0360;

  private View view7f0a013d;

  private View view7f0a0129;

  private View view7f0a03a9;

  private View view7f0a0166;

  @UiThread
  public DrugCancelOrederFragment_ViewBinding(final DrugCancelOrederFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so a layout change that drops one of these ids fails at bind time rather than later.
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    // tv_patient_phone is both a bound field and a click source, so it is found once, cast
    // separately and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_patient_phone, "field 'tv_patient_phone' and method 'onViewClicked'");
    target.tv_patient_phone = Utils.castView(view, R.id.tv_patient_phone, "field 'tv_patient_phone'", TextView.class);
    view7f0a03a6 = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the main thread has finished
    // with the previous one, so a quick double tap opens the dialer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_medicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicineName, "field 'tv_medicineName'", TextView.class);
    target.tv_medicineType = Utils.findRequiredViewAsType(source, R.id.tv_medicineType, "field 'tv_medicineType'", TextView.class);
    target.iv_medicineRecipe = Utils.findRequiredViewAsType(source, R.id.iv_medicineRecipe, "field 'iv_medicineRecipe'", ImageView.class);
    target.rl_medicineRecipe = Utils.findRequiredViewAsType(source, R.id.rl_medicineRecipe, "field 'rl_medicineRecipe'", RelativeLayout.class);
    target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
    target.tv_request = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tv_request'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addressee_phone, "field 'tv_addressee_phone' and method 'onViewClicked'");
    target.tv_addressee_phone = Utils.castView(view, R.id.tv_addressee_phone, "field 'tv_addressee_phone'", TextView.class);
    view7f0a0360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_addressee_location = Utils.findRequiredViewAsType(source, R.id.tv_addressee_location, "field 'tv_addressee_location'", TextView.class);
    target.tv_addressee_name = Utils.findRequiredViewAsType(source, R.id.tv_addressee_name, "field 'tv_addressee_name'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time, "field 'tv_produce_time'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // iv_qr, iv_bar, tv_phone and ll_remark have no field in the fragment; they are looked up only
    // to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_qr, "method 'onViewClicked'");
    view7f0a013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bar, "method 'onViewClicked'");
    view7f0a0129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    view7f0a03a9 = view;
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

  @Override
  @CallSuper
  public void unbind() {
    DrugCancelOrederFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the old view tree be collected after unbinding; fragment code
    // touching these fields afterwards sees null.
    target.tv_hospitalName = null;
    target.tv_patient_name = null;
    target.tv_patient_phone = null;
    target.tv_medicineName = null;
    target.tv_medicineType = null;
    target.iv_medicineRecipe = null;
    target.rl_medicineRecipe = null;
    target.tv_service_time = null;
    target.tv_request = null;
    target.tv_remark = null;
    target.tv_addressee_phone = null;
    target.tv_addressee_location = null;
    target.tv_addressee_name = null;
    target.tv_service_type = null;
    target.tv_produce_time = null;
    target.tv_order_code = null;
    target.tv_price1 = null;
    target.tv_price = null;

    // Detaching each listener drops its reference to the fragment, since every anonymous listener
    // holds target.
    view7f0a03a6.setOnClickListener(null);
    view7f0a03a6 = null;
    view7f0a0360.setOnClickListener(null);
    view7f0a0360 = null;
    view7f0a013d.setOnClickListener(null);
    view7f0a013d = null;
    view7f0a0129.setOnClickListener(null);
    view7f0a0129 = null;
    view7f0a03a9.setOnClickListener(null);
    view7f0a03a9 = null;
    view7f0a0166.setOnClickListener(null);
    view7f0a0166 = null;
  }
}
