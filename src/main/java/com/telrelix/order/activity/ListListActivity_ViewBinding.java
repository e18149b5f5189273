/*
 * Attaches ListListActivity's onViewClicked to the fl_cancel view and later detaches it. The
 * one-argument constructor searches the activity's decor view. The two-argument one requires
 * fl_cancel to exist in source and wraps the handler in a DebouncingOnClickListener, which drops
 * rapid repeated clicks.
 */
package com.telrelix.order.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class ListListActivity_ViewBinding implements Unbinder {
  private ListListActivity target;

  private View flCancelView;

  @UiThread
  public ListListActivity_ViewBinding(ListListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListListActivity_ViewBinding(final ListListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    flCancelView = view;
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
    ListListActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    flCancelView.setOnClickListener(null);
    flCancelView = null;
  }
}
