/*
 * Connects AddCaseReportActivity's tv_set field and routes clicks on it and on the cancel area to
 * onViewClicked through a DebouncingOnClickListener. unbind clears the field and both listeners
 * and may run only once.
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

public class AddCaseReportActivity_ViewBinding implements Unbinder {
  private AddCaseReportActivity target;

  private View view2131362755;

  private View view2131362041;

  @UiThread
  public AddCaseReportActivity_ViewBinding(AddCaseReportActivity target) {
    // The root is the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCaseReportActivity_ViewBinding(final AddCaseReportActivity target, View source) {
    this.target = target;

    View view;
    // tv_set serves as both field and click target, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tv_set' and method 'onViewClicked'");
    target.tv_set = Utils.castView(view, R.id.tv_set, "field 'tv_set'", TextView.class);
    view2131362755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    view2131362041 = view;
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
    AddCaseReportActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_set = null;

    view2131362755.setOnClickListener(null);
    view2131362755 = null;
    view2131362041.setOnClickListener(null);
    view2131362041 = null;
  }
}
