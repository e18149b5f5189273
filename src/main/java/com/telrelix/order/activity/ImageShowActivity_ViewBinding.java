/*
 * Looks up the preview screen's pager and counter and stores them on the activity, and sends taps
 * on fl_cancel and tv_delete to onViewClicked. unbind clears both fields and both listeners, and
 * may be called only once.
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
 * Binds the pager and counter of ImageShowActivity; fl_cancel and tv_delete go to onViewClicked.
 */
public class ImageShowActivity_ViewBinding implements Unbinder {
  private ImageShowActivity target;

  /**
   * Kept so unbind can remove fl_cancel's listener.
   */
  private View view_fl_cancel;

  /**
   * Kept so unbind can remove tv_delete's listener.
   */
  private View view_tv_delete;

  @UiThread
  public ImageShowActivity_ViewBinding(ImageShowActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageShowActivity_ViewBinding(final ImageShowActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either view is missing or has the wrong type, so the layout must contain both.
    target.vp_image = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vp_image'", ViewPager.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    view_fl_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view_tv_delete = view;
    // Both listeners call onViewClicked, which tells the close and delete taps apart by id.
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
    ImageShowActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so it keeps no views after unbinding.
    target.vp_image = null;
    target.tv_num = null;

    view_fl_cancel.setOnClickListener(null);
    view_fl_cancel = null;
    view_tv_delete.setOnClickListener(null);
    view_tv_delete = null;
  }
}
