/*
 * Connects SubmitInquisyServiceActivity to its layout. It finds et_text and the cancel and submit
 * views, throws when one is missing, and sends both clicks to onViewClicked. unbind releases
 * everything and throws if it is called again.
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

public class SubmitInquisyServiceActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which lets a repeated unbind be detected.
   */
  private SubmitInquisyServiceActivity target;

  /**
   * Stored so unbind can remove this view's listener.
   */
  private View view2131362041;

  private View view2131362764;

  @UiThread
  public SubmitInquisyServiceActivity_ViewBinding(SubmitInquisyServiceActivity target) {
    // The decor view is the search root here, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitInquisyServiceActivity_ViewBinding(SubmitInquisyServiceActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", FormEditText.class);
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    view2131362041 = view;
    // The debouncing listener briefly ignores clicks after one is handled, so a fast double tap
    // triggers a single call.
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
    SubmitInquisyServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_text = null;

    // Removing the listeners breaks their link to the activity after unbind.
    view2131362041.setOnClickListener(null);
    view2131362041 = null;
    view2131362764.setOnClickListener(null);
    view2131362764 = null;
  }
}
