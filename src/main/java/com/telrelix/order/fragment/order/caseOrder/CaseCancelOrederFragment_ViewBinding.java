/*
 * Binds CaseCancelOrederFragment's views for ButterKnife. The constructor finds each view by id in
 * the inflated layout, assigns it to the fragment's field, and attaches debounced click listeners
 * to five views that all call onViewClicked. Those five views are also kept here so that unbind
 * can detach their listeners after it nulls the fragment's fields. unbind can run only once.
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

public class CaseCancelOrederFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind, which uses a null value to detect that the bindings were already
   * cleared.
   */
  private CaseCancelOrederFragment target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener. ll_remark has
   * no fragment field, so view2131362150 is the only reference to it here.
   */
  private View view2131362094;

  private View view2131362111;

  private View view2131362103;

  private View view2131362656;

  private View view2131362150;

  @UiThread
  public CaseCancelOrederFragment_ViewBinding(final CaseCancelOrederFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and the error message names the field.
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_identity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tv_identity'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_admission = Utils.findRequiredViewAsType(source, R.id.tv_admission, "field 'tv_admission'", TextView.class);
    target.tv_hospital_time = Utils.findRequiredViewAsType(source, R.id.tv_hospital_time, "field 'tv_hospital_time'", TextView.class);
    target.tv_departments = Utils.findRequiredViewAsType(source, R.id.tv_departments, "field 'tv_departments'", TextView.class);
    target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
    View view;
    // A view that needs both a field and a click handler is first found untyped, then cast, so the
    // same View gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'iv_front' and method 'onViewClicked'");
    target.iv_front = Utils.castView(view, R.id.iv_front, "field 'iv_front'", ImageView.class);
    view2131362094 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'iv_reverse' and method 'onViewClicked'");
    target.iv_reverse = Utils.castView(view, R.id.iv_reverse, "field 'iv_reverse'", ImageView.class);
    view2131362111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invoice, "field 'iv_invoice' and method 'onViewClicked'");
    target.iv_invoice = Utils.castView(view, R.id.iv_invoice, "field 'iv_invoice'", ImageView.class);
    view2131362103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // ll_remark only needs a click handler, so it is found without a cast and not stored on the
    // fragment.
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
    CaseCancelOrederFragment target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener classes.
    view2131362094.setOnClickListener(null);
    view2131362094 = null;
    view2131362111.setOnClickListener(null);
    view2131362111 = null;
    view2131362103.setOnClickListener(null);
    view2131362103 = null;
    view2131362656.setOnClickListener(null);
    view2131362656 = null;
    view2131362150.setOnClickListener(null);
    view2131362150 = null;
  }
}
