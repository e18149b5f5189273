/*
 * Wires UnbundleActivity's two buttons for ButterKnife. The constructor finds fl_cancel and
 * tv_unbundle under the given root and routes both clicks to onViewClicked. It keeps each view in
 * a field so unbind can later detach the listeners and drop the references.
 */
package com.telrelix.order.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class UnbundleActivity_ViewBinding implements Unbinder {
  private UnbundleActivity target;

  private View view7f0a00f9;

  private View view7f0a0101;

  @UiThread
  public UnbundleActivity_ViewBinding(UnbundleActivity target) {
    // The one-argument form searches the whole window decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbundleActivity_ViewBinding(final UnbundleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the bound method for that
    // error.
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    view7f0a00f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbundle, "method 'onViewClicked'");
    view7f0a0101 = view;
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
    UnbundleActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a00f9.setOnClickListener(null);
    view7f0a00f9 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
  }
}
