/*
 * Connects a DrugWaitOrederFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's fields, and hooks five clickable views to the fragment's single
 * onViewClicked handler through debouncing listeners. unbind reverses this by nulling the
 * fragment's fields and detaching the listeners, and it may be called only once. Every lookup is
 * required, so a layout without one of these ids fails when it is bound rather than later with a
 * null view.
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

/**
 * Binds the views of DrugWaitOrederFragment; every click goes to onViewClicked.
 */
public class DrugWaitOrederFragment_ViewBinding implements Unbinder {
  private DrugWaitOrederFragment target;

  /**
   * The five clickable views are kept here so unbind can clear their listeners; three of them are
   * also fields of the fragment, while tv_order and ll_remark are not.
   */
  private View view_iv_medicineRecipe;

  private View view_tv_addressee_phone;

  private View view_tv_order;

  private View view_tv_patient_phone;

  private View view_ll_remark;

  /**
   * Runs on the UI thread after source has been inflated; findRequiredView throws when an id is
   * absent, and its message names the field or method described by the string argument.
   */
  @UiThread
  public DrugWaitOrederFragment_ViewBinding(final DrugWaitOrederFragment target, View source) {
    this.target = target;

    View view;
    target.tv_medicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicineName, "field 'tv_medicineName'", TextView.class);
    target.tv_medicineType = Utils.findRequiredViewAsType(source, R.id.tv_medicineType, "field 'tv_medicineType'", TextView.class);
    // The view is looked up once as a plain View, so the same object serves as the typed field
    // (after castView) and as the click target kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_medicineRecipe, "field 'iv_medicineRecipe' and method 'onViewClicked'");
    target.iv_medicineRecipe = Utils.castView(view, R.id.iv_medicineRecipe, "field 'iv_medicineRecipe'", ImageView.class);
    view_iv_medicineRecipe = view;
    // The debouncing base class ignores a click that quickly follows another. The handler receives
    // the clicked View, which is how onViewClicked tells the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_medicineRecipe = Utils.findRequiredViewAsType(source, R.id.rl_medicineRecipe, "field 'rl_medicineRecipe'", RelativeLayout.class);
    target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
    target.tv_request = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tv_request'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addressee_phone, "field 'tv_addressee_phone' and method 'onViewClicked'");
    target.tv_addressee_phone = Utils.castView(view, R.id.tv_addressee_phone, "field 'tv_addressee_phone'", TextView.class);
    view_tv_addressee_phone = view;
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
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_patient_phone, "field 'tv_patient_phone' and method 'onViewClicked'");
    target.tv_patient_phone = Utils.castView(view, R.id.tv_patient_phone, "field 'tv_patient_phone'", TextView.class);
    view_tv_patient_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_order and ll_remark are only click targets, so the fragment gets a listener for each but
    // no field.
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
    view_tv_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    view_ll_remark = view;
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
    // The target is copied to a local before this.target is cleared, so the fields below can still
    // be nulled after the binding lets go of the fragment.
    DrugWaitOrederFragment target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment object lives on.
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
    target.tv_hospitalName = null;
    target.tv_patient_name = null;
    target.tv_patient_phone = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment.
    view_iv_medicineRecipe.setOnClickListener(null);
    view_iv_medicineRecipe = null;
    view_tv_addressee_phone.setOnClickListener(null);
    view_tv_addressee_phone = null;
    view_tv_order.setOnClickListener(null);
    view_tv_order = null;
    view_tv_patient_phone.setOnClickListener(null);
    view_tv_patient_phone = null;
    view_ll_remark.setOnClickListener(null);
    view_ll_remark = null;
  }
}
