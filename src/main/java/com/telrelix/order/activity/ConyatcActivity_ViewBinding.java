/*
 * Looks up the contact screen's views and connects them. tv_phone is both stored on the activity
 * and given the click handler, alongside fl_cancel. unbind clears the field and both listeners
 * once.
 */
package com.telrelix.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class ConyatcActivity_ViewBinding implements Unbinder {
  private ConyatcActivity target;

  private View viewFlCancel;

  private View viewTvPhone;

  @UiThread
  public ConyatcActivity_ViewBinding(ConyatcActivity target) {
    // Binds against the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConyatcActivity_ViewBinding(final ConyatcActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    viewFlCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This one view serves as both field and click target, so the lookup description names both.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    // castView throws if the view with this id is not a TextView.
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    viewTvPhone = view;
    // Both listeners call the same onViewClicked, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ConyatcActivity target = this.target;
    // A second unbind call throws instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared first so the activity keeps no reference to a view after unbinding.
    target.tv_phone = null;

    viewFlCancel.setOnClickListener(null);
    viewFlCancel = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
  }
}
