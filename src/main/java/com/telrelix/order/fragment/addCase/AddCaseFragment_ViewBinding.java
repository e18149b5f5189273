/*
 * ButterKnife binder for AddCaseFragment. The constructor fills the three form fields from the
 * inflated layout and fails if an id is missing or the view has another type. It also gives
 * tv_submit a debounced listener that calls onViewClicked. unbind reverses this once, nulling the
 * fields and removing the listener.
 */
package com.telrelix.order.fragment.addCase;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.telrelix.order.R;

public class AddCaseFragment_ViewBinding implements Unbinder {
  private AddCaseFragment target;

  /**
   * Kept so unbind can detach the listener; the fragment has no field for this view.
   */
  private View tvSubmitView;

  @UiThread
  public AddCaseFragment_ViewBinding(final AddCaseFragment target, View source) {
    this.target = target;

    View view;
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", FormEditText.class);
    target.et_physical = Utils.findRequiredViewAsType(source, R.id.et_physical, "field 'et_physical'", FormEditText.class);
    target.et_dispose = Utils.findRequiredViewAsType(source, R.id.et_dispose, "field 'et_dispose'", FormEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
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
    AddCaseFragment target = this.target;
    // A second unbind finds target already null and throws, so each binder can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_text = null;
    target.et_physical = null;
    target.et_dispose = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
