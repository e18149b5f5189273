/*
 * Connects fl_cancel on the password recovery screen to onViewClicked, and removes that link on
 * unbind. The binding stores no views on the activity.
 */
package com.telrelix.order.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class GetPasswordActivity_ViewBinding implements Unbinder {
  private GetPasswordActivity target;

  private View view7f0a00f9;

  @UiThread
  public GetPasswordActivity_ViewBinding(GetPasswordActivity target) {
    // Looks views up from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPasswordActivity_ViewBinding(final GetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    view7f0a00f9 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled.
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
    // No local copy is taken here because no activity fields need clearing; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener lets the view stop referring to the activity.
    view7f0a00f9.setOnClickListener(null);
    view7f0a00f9 = null;
  }
}
