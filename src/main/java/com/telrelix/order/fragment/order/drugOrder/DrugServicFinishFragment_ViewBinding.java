/*
 * Connects DrugServicFinishFragment's annotated fields to views in its inflated layout, routes
 * clicks on six views to its onViewClicked, and undoes both in unbind. The constructor looks up
 * each view under source, checks its class and assigns the field. For clickable views it also
 * keeps the view in a private field and attaches a DebouncingOnClickListener. unbind clears the
 * target reference first, then the fragment's view fields, then detaches each stored listener, so
 * it can succeed only once per binding.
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

public class DrugServicFinishFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null marks the binding as already cleared.
   */
  private DrugServicFinishFragment target;

  /**
   * Kept for ll_remark, the one click target with no field in the fragment, so unbind can still
   * detach its listener.
   */
  private View view2131362150;

  /**
   * Patient phone view, also assigned to tv_patient_phone.
   */
  private View view2131362726;

  /**
   * Recipe image view, also assigned to iv_medicineRecipe.
   */
  private View view2131362105;

  /**
   * Proof photo view, also assigned to iv_photo.
   */
  private View view2131362108;

  /**
   * Addressee phone view, also assigned to tv_addressee_phone.
   */
  private View view2131362656;

  /**
   * Waybill view, also assigned to tv_waybill.
   */
  private View view2131362783;

  /**
   * Runs on the UI thread with source as the fragment's root view; an id that is absent under it,
   * or of the wrong class, makes the lookup throw with the quoted field description in the
   * message.
   */
  @UiThread
  public DrugServicFinishFragment_ViewBinding(final DrugServicFinishFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    // For clickable views the plain lookup comes first, so the same View object can be cast into
    // the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_patient_phone, "field 'tv_patient_phone' and method 'onViewClicked'");
    target.tv_patient_phone = Utils.castView(view, R.id.tv_patient_phone, "field 'tv_patient_phone'", TextView.class);
    view2131362726 = view;
    // DebouncingOnClickListener drops taps arriving before the previous one has been handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_medicineName = Utils.findRequiredViewAsType(source, R.id.tv_medicineName, "field 'tv_medicineName'", TextView.class);
    target.tv_medicineType = Utils.findRequiredViewAsType(source, R.id.tv_medicineType, "field 'tv_medicineType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_medicineRecipe, "field 'iv_medicineRecipe' and method 'onViewClicked'");
    target.iv_medicineRecipe = Utils.castView(view, R.id.iv_medicineRecipe, "field 'iv_medicineRecipe'", ImageView.class);
    view2131362105 = view;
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
    view2131362656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_addressee_location = Utils.findRequiredViewAsType(source, R.id.tv_addressee_location, "field 'tv_addressee_location'", TextView.class);
    target.tv_addressee_name = Utils.findRequiredViewAsType(source, R.id.tv_addressee_name, "field 'tv_addressee_name'", TextView.class);
    target.tv_consignee_location = Utils.findRequiredViewAsType(source, R.id.tv_consignee_location, "field 'tv_consignee_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_waybill, "field 'tv_waybill' and method 'onViewClicked'");
    target.tv_waybill = Utils.castView(view, R.id.tv_waybill, "field 'tv_waybill'", TextView.class);
    view2131362783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'onViewClicked'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    view2131362108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_expressage_size = Utils.findRequiredViewAsType(source, R.id.tv_expressage_size, "field 'tv_expressage_size'", TextView.class);
    target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
    target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time, "field 'tv_produce_time'", TextView.class);
    target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // ll_remark only carries the click method, so it is looked up without a cast and never written
    // into the fragment.
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    view2131362150 = view;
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
    DrugServicFinishFragment target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets the check above detect a repeated unbind.
    this.target = null;

    // Clearing the fragment's view fields drops its hold on the old view tree; fragment code must
    // not read them after this point.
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
    target.tv_consignee_location = null;
    target.tv_waybill = null;
    target.iv_photo = null;
    target.tv_expressage_size = null;
    target.tv_service_type = null;
    target.tv_produce_time = null;
    target.tv_order_code = null;
    target.tv_price1 = null;
    target.tv_price = null;

    // Listeners are removed through the kept views rather than the fragment fields, which are
    // already null, and each kept view is then released.
    view2131362726.setOnClickListener(null);
    view2131362726 = null;
    view2131362105.setOnClickListener(null);
    view2131362105 = null;
    view2131362656.setOnClickListener(null);
    view2131362656 = null;
    view2131362783.setOnClickListener(null);
    view2131362783 = null;
    view2131362108.setOnClickListener(null);
    view2131362108 = null;
    view2131362150.setOnClickListener(null);
    view2131362150 = null;
  }
}
