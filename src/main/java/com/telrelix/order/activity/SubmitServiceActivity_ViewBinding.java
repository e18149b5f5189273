/*
 * Connects SubmitServiceActivity to its layout. It locates et_text plus the cancel and submit
 * views, throws if one is missing, and sends both clicks to onViewClicked. unbind undoes this
 * exactly once.
 */
package com.telrelix.order.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.telrelix.order.R;

public class SubmitServiceActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind call finds null and throws.
   */
  private SubmitServiceActivity target;

  /**
   * Kept so unbind can detach this view's listener.
   */
  private View view2131362041;

  private View view2131362764;

  @UiThread
  public SubmitServiceActivity_ViewBinding(SubmitServiceActivity target) {
    // Searching from the decor view requires the content view to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitServiceActivity_ViewBinding(SubmitServiceActivity target, View source) {
    this.target = target;

    View view;
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", FormEditText.class);
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    view2131362041 = view;
    // Extra clicks are ignored for a moment after one is handled, so a rapid double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131362764 = view;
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
    SubmitServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_text = null;

    // Clearing the listeners removes their reference to the activity.
    view2131362041.setOnClickListener(null);
    view2131362041 = null;
    view2131362764.setOnClickListener(null);
    view2131362764 = null;
  }
}
