/*
 * Looks up the views of a CaseSubmitInfoFragment in its inflated layout, stores them in the
 * fragment's fields, and routes clicks on eight views to the fragment's single onViewClicked(View)
 * method. The constructor does all the binding at once on the UI thread, so every listed id must
 * exist in the layout passed as source. The binding keeps the fragment and each clickable view so
 * that unbind can later null the fragment's 25 view fields and detach all eight listeners. After
 * unbind the object cannot be used again.
 */
package com.telrelix.order.fragment.order.caseOrder;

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

/**
 * Holds the bound fragment plus one View field per click target; in this class those View fields
 * are read only by unbind, which uses them to find the views again and remove their listeners.
 */
public class CaseSubmitInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private CaseSubmitInfoFragment target;

  private View view7f0a012e;

  private View view7f0a013f;

  private View view7f0a0137;

  private View view7f0a0166;

  private View view7f0a02e7;

  private View view7f0a0356;

  private View view7f0a0360;

  private View view7f0a013c;

  @UiThread
  public CaseSubmitInfoFragment_ViewBinding(final CaseSubmitInfoFragment target, View source) {
    this.target = target;

    View view;
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_identity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tv_identity'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_admission = Utils.findRequiredViewAsType(source, R.id.tv_admission, "field 'tv_admission'", TextView.class);
    target.tv_hospital_time = Utils.findRequiredViewAsType(source, R.id.tv_hospital_time, "field 'tv_hospital_time'", TextView.class);
    target.tv_departments = Utils.findRequiredViewAsType(source, R.id.tv_departments, "field 'tv_departments'", TextView.class);
    target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
    // Views that are both a field and a click target are fetched untyped first, so that the same
    // instance can be cast into the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'iv_front' and method 'onViewClicked'");
    target.iv_front = Utils.castView(view, R.id.iv_front, "field 'iv_front'", ImageView.class);
    view7f0a012e = view;
    // The anonymous listener captures the final target parameter, so the view keeps a reference to
    // the fragment until unbind clears the listener; DebouncingOnClickListener filters rapid
    // repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight click targets share onViewClicked, which has to tell them apart by the clicked
        // view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'iv_reverse' and method 'onViewClicked'");
    target.iv_reverse = Utils.castView(view, R.id.iv_reverse, "field 'iv_reverse'", ImageView.class);
    view7f0a013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invoice, "field 'iv_invoice' and method 'onViewClicked'");
    target.iv_invoice = Utils.castView(view, R.id.iv_invoice, "field 'iv_invoice'", ImageView.class);
    view7f0a0137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addressee_phone, "field 'tv_addressee_phone' and method 'onViewClicked'");
    target.tv_addressee_phone = Utils.castView(view, R.id.tv_addressee_phone, "field 'tv_addressee_phone'", TextView.class);
    view7f0a0360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    view7f0a013c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.et_odd = Utils.findRequiredViewAsType(source, R.id.et_odd, "field 'et_odd'", FormEditText.class);
    // tv_Submit, rl_view and ll_remark are click targets only: they get a listener and an unbind
    // slot but no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_Submit, "method 'onViewClicked'");
    view7f0a0356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_view, "method 'onViewClicked'");
    view7f0a02e7 = view;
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

  /**
   * Releases the bindings; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field first, so this instance is marked released
    // before any of the fragment's fields are touched.
    CaseSubmitInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view hierarchy without keeping the old
    // views alive.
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

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the fragment; the slot is then nulled so the binding itself holds no views.
    view7f0a012e.setOnClickListener(null);
    view7f0a012e = null;
    view7f0a013f.setOnClickListener(null);
    view7f0a013f = null;
    view7f0a0137.setOnClickListener(null);
    view7f0a0137 = null;
    view7f0a0360.setOnClickListener(null);
    view7f0a0360 = null;
    view7f0a013c.setOnClickListener(null);
    view7f0a013c = null;
    view7f0a0356.setOnClickListener(null);
    view7f0a0356 = null;
    view7f0a02e7.setOnClickListener(null);
    view7f0a02e7 = null;
    view7f0a0166.setOnClickListener(null);
    view7f0a0166 = null;
  }
}
