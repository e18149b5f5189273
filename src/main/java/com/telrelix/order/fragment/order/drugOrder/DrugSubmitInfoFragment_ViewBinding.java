/*
 * Connects DrugSubmitInfoFragment to its inflated layout. The constructor finds each required view
 * by id, casts it, stores it in the fragment's fields, and attaches debounced click listeners that
 * all forward to the fragment's single onViewClicked handler. References to the seven clickable
 * views are kept in this object so that unbind can detach their listeners later. The constructor
 * needs the layout to exist already, and unbind may be called at most once; after it, the
 * fragment's bound view fields are all null.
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

import com.andreabaccega.widget.FormEditText;
import com.telrelix.order.R;

public class DrugSubmitInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, and that null is how a second unbind call
   * is detected.
   */
  private DrugSubmitInfoFragment target;

  /**
   * Each of these fields keeps a view that was given a click listener. They are read only in
   * unbind, which removes those listeners.
   */
  private View tvPatientPhoneView;
  private View ivMedicineRecipeView;
  private View tvAddresseePhoneView;
  private View ivPhotoView;
  private View tvSubmitView;
  private View rlViewView;
  private View llRemarkView;

  @UiThread
  public DrugSubmitInfoFragment_ViewBinding(final DrugSubmitInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is looked up untyped first so that the same
    // reference can be cast into a fragment field and also given a listener.
    View view;
    // If the id is missing, the lookup throws instead of returning null. The quoted text names the
    // field in that error message.
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_patient_phone, "field 'tv_patient_phone' and method 'onViewClicked'");
    target.tv_patient_phone = Utils.castView(view, R.id.tv_patient_phone, "field 'tv_patient_phone'", TextView.class);
    tvPatientPhoneView = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap does not run the
    // handler twice. The fragment tells the sources apart by view id.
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
    ivMedicineRecipeView = view;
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
    tvAddresseePhoneView = view;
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
    target.tv_hospitalName1 = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName1, "field 'tv_hospitalName1'", TextView.class);
    target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'onViewClicked'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    // et_odd is bound as a FormEditText from the form-validation widget library, not as a plain
    // TextView.
    target.et_odd = Utils.findRequiredViewAsType(source, R.id.et_odd, "field 'et_odd'", FormEditText.class);
    // These last three views have no field in the fragment. They are looked up only to receive a
    // click listener, so the error text mentions just the method.
    view = Utils.findRequiredView(source, R.id.tv_Submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_view, "method 'onViewClicked'");
    rlViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // this.target is cleared before anything else, so any later call sees null and throws
    // IllegalStateException at once.
    DrugSubmitInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references stops it from holding on to the old view tree. Any
    // later use of these fields fails with a NullPointerException instead of acting on a detached
    // view.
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
    target.tv_hospitalName1 = null;
    target.rl_photo = null;
    target.iv_photo = null;
    target.tv_size = null;
    target.et_odd = null;

    // Removing each listener breaks the link from the view back to the fragment's handler. The
    // stored reference is then cleared too.
    tvPatientPhoneView.setOnClickListener(null);
    tvPatientPhoneView = null;
    ivMedicineRecipeView.setOnClickListener(null);
    ivMedicineRecipeView = null;
    tvAddresseePhoneView.setOnClickListener(null);
    tvAddresseePhoneView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlViewView.setOnClickListener(null);
    rlViewView = null;
    llRemarkView.setOnClickListener(null);
    llRemarkView = null;
  }
}
