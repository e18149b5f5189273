/*
 * On construction it takes views from the decor view or from a given root and stores them on the
 * activity; unbind reverses this, and a second call throws.
 */
package com.telrelix.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

/**
 * Binds the pager and counter of ImageActivity; fl_cancel goes to onViewClicked.
 */
public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  private View view_fl_cancel;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    // The decor view is only usable as a root after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either view is missing or has another type, so the layout must contain both.
    target.vp_image = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vp_image'", ViewPager.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    view_fl_cancel = view;
    // The debouncing listener ignores a repeat tap that arrives before the first has been handled.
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
    ImageActivity target = this.target;
    // A second unbind call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared before the listener is removed, so no stale views
    // remain reachable.
    target.vp_image = null;
    target.tv_num = null;

    view_fl_cancel.setOnClickListener(null);
    view_fl_cancel = null;
  }
}
