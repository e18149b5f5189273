/*
 * Connects SubmitFamilyServiceActivity to its layout. The constructor finds et_text and the cancel
 * and submit views, throws if any is missing, and sends both clicks to onViewClicked. unbind
 * undoes this and may run only once.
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

public class SubmitFamilyServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private SubmitFamilyServiceActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View view2131362041;

  private View view2131362764;

  @UiThread
  public SubmitFamilyServiceActivity_ViewBinding(SubmitFamilyServiceActivity target) {
    // With no root given, views are searched in the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitFamilyServiceActivity_ViewBinding(SubmitFamilyServiceActivity target, View source) {
    this.target = target;

    View view;
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", FormEditText.class);
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    view2131362041 = view;
    // The debouncing listener ignores further clicks for a moment after one is handled, so a quick
    // double tap reaches onViewClicked once.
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
    SubmitFamilyServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_text = null;

    // Removing the listeners drops their hold on the activity once the bindings are cleared.
    view2131362041.setOnClickListener(null);
    view2131362041 = null;
    view2131362764.setOnClickListener(null);
    view2131362764 = null;
  }
}
