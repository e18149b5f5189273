/*
 * Binds AboutActivity's views. The constructor looks up tv_versions and four clickable views by
 * id, and sends each click through a debouncing listener to onViewClicked. It keeps those four
 * views in fields so unbind can detach the listeners and clear the activity's field. The binding
 * needs the layout already set, and unbind may run only once.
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

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view7f0a00f9;

  private View view7f0a02c8;

  private View view7f0a03da;

  private View view7f0a03ad;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no source view given, lookups search the window's decor view, which holds the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is absent from the layout, so
    // a missing view fails at bind time rather than on a click.
    target.tv_versions = Utils.findRequiredViewAsType(source, R.id.tv_versions, "field 'tv_versions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    view7f0a00f9 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'onViewClicked'");
    view7f0a02c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "method 'onViewClicked'");
    view7f0a03da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view7f0a03ad = view;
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
    AboutActivity target = this.target;
    // A second unbind throws here. target is cleared first, so the binding counts as spent before
    // the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_versions = null;

    view7f0a00f9.setOnClickListener(null);
    view7f0a00f9 = null;
    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
    view7f0a03da.setOnClickListener(null);
    view7f0a03da = null;
    view7f0a03ad.setOnClickListener(null);
    view7f0a03ad = null;
  }
}
