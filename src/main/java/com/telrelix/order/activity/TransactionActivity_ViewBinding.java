/*
 * Connects TransactionActivity to its layout. It finds the tab strip and the view pager, checks
 * each one's type, and sends the cancel view's click to onViewClicked. unbind clears those fields
 * and the listener, and throws if it is called twice.
 */
package com.telrelix.order.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.telrelix.order.R;

public class TransactionActivity_ViewBinding implements Unbinder {
  private TransactionActivity target;

  private View view2131362041;

  @UiThread
  public TransactionActivity_ViewBinding(TransactionActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionActivity_ViewBinding(TransactionActivity target, View source) {
    this.target = target;

    View view;
    // Besides finding the view, this checks that it is a SlidingScaleTabLayout and throws if the
    // id refers to another type or is missing.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingScaleTabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    // Held only so unbind can remove the click listener.
    view2131362041 = view;
    // The debouncing listener briefly drops clicks after one is handled, so a double tap finishes
    // the activity only once.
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
    TransactionActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.vp_content = null;

    view2131362041.setOnClickListener(null);
    view2131362041 = null;
  }
}
