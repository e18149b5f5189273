/*
 * Connects a SendServicFinishFragment to its inflated layout. The constructor finds each required
 * view under source and casts it into the fragment's matching field. It also registers debounced
 * click listeners on six views; all of them call onViewClicked, whose switch tells them apart by
 * id. iv_qr and ll_remark get a listener but no field. unbind may run once after construction to
 * clear all fields and listeners, and a second call throws.
 */
package com.telrelix.order.fragment.order.sendOrder;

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

public class SendServicFinishFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind clears it, and a null here marks the binding as already released.
   */
  private SendServicFinishFragment target;

  private View patientPhoneView;
  private View addresseePhoneView;
  private View waybillView;
  private View photoView;
  private View qrView;
  private View remarkView;

  @UiThread
  public SendServicFinishFragment_ViewBinding(final SendServicFinishFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with the quoted field description in its message,
    // so layout and fields must stay in step: removing a view from the layout without removing its
    // binding fails at bind time.
    target.tv_expecttimeStr = Utils.findRequiredViewAsType(source, R.id.tv_expecttimeStr, "field 'tv_expecttimeStr'", TextView.class);
    target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
    target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
    // Found once as a plain View, so the same object serves as the field, the stored reference and
    // the listener's host.
    view = Utils.findRequiredView(source, R.id.tv_patient_phone, "field 'tv_patient_phone' and method 'onViewClicked'");
    target.tv_patient_phone = Utils.castView(view, R.id.tv_patient_phone, "field 'tv_patient_phone'", TextView.class);
    patientPhoneView = view;
    // The listener captures the final target parameter, which is why unbind must remove it;
    // DebouncingOnClickListener also ignores a second tap that arrives before its posted re-enable
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_results = Utils.findRequiredViewAsType(source, R.id.tv_results, "field 'tv_results'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addressee_phone, "field 'tv_addressee_phone' and method 'onViewClicked'");
    target.tv_addressee_phone = Utils.castView(view, R.id.tv_addressee_phone, "field 'tv_addressee_phone'", TextView.class);
    addresseePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_addressee_location = Utils.findRequiredViewAsType(source, R.id.tv_addressee_location, "field 'tv_addressee_location'", TextView.class);
    target.tv_addressee_name = Utils.findRequiredViewAsType(source, R.id.tv_addressee_name, "field 'tv_addressee_name'", TextView.class);
    target.tv_request = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tv_request'", TextView.class);
    // rl_qr and rl_bar are bound as RelativeLayout; the cast throws IllegalStateException if the
    // view with that id is of another type.
    target.rl_qr = Utils.findRequiredViewAsType(source, R.id.rl_qr, "field 'rl_qr'", RelativeLayout.class);
    target.rl_bar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rl_bar'", RelativeLayout.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
    target.tv_viewtv = Utils.findRequiredViewAsType(source, R.id.tv_viewtv, "field 'tv_viewtv'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_consignee_location = Utils.findRequiredViewAsType(source, R.id.tv_consignee_location, "field 'tv_consignee_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_waybill, "field 'tv_waybill' and method 'onViewClicked'");
    target.tv_waybill = Utils.castView(view, R.id.tv_waybill, "field 'tv_waybill'", TextView.class);
    waybillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_photo is both the target of the proof image load and a click source whose taps reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'onViewClicked'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    photoView = view;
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
    // iv_qr gets a listener but no field, and its clicks reach onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.iv_qr, "method 'onViewClicked'");
    qrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
    remarkView = view;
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
    // Copying to a local and nulling the field first makes any second unbind throw rather than act
    // on released views.
    SendServicFinishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 23 fields are cleared, so the fragment keeps no views from this layout once unbound.
    target.tv_expecttimeStr = null;
    target.tv_hospitalName = null;
    target.tv_patient_name = null;
    target.tv_patient_phone = null;
    target.tv_results = null;
    target.tv_addressee_phone = null;
    target.tv_addressee_location = null;
    target.tv_addressee_name = null;
    target.tv_request = null;
    target.rl_qr = null;
    target.rl_bar = null;
    target.tv_view = null;
    target.tv_viewtv = null;
    target.tv_remark = null;
    target.tv_consignee_location = null;
    target.tv_waybill = null;
    target.iv_photo = null;
    target.tv_expressage_size = null;
    target.tv_service_type = null;
    target.tv_produce_time = null;
    target.tv_order_code = null;
    target.tv_price1 = null;
    target.tv_price = null;

    // Listeners are detached before each reference is dropped; every stored view is non-null here,
    // because the constructor either set all six or threw.
    patientPhoneView.setOnClickListener(null);
    patientPhoneView = null;
    addresseePhoneView.setOnClickListener(null);
    addresseePhoneView = null;
    waybillView.setOnClickListener(null);
    waybillView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    qrView.setOnClickListener(null);
    qrView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
  }
}
