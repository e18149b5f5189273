/*
 * Connects AddSupplementInfo's two checkboxes and two text fields to views under a root view.
 * Clicks on the cancel area and the submit button go to onViewClicked through a
 * DebouncingOnClickListener. unbind clears the four fields and detaches both listeners.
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
import com.telrelix.order.view.SmoothCheckBox;

public class AddSupplementInfo_ViewBinding implements Unbinder {
  private AddSupplementInfo target;

  /**
   * Kept only so that unbind can remove the submit button's listener; the next field does the same
   * for the cancel area.
   */
  private View view2131362764;

  private View view2131362041;

  @UiThread
  public AddSupplementInfo_ViewBinding(AddSupplementInfo target) {
    // The root is the window's decor view, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSupplementInfo_ViewBinding(final AddSupplementInfo target, View source) {
    this.target = target;

    View view;
    target.cb_experience_ok = Utils.findRequiredViewAsType(source, R.id.cb_experience_ok, "field 'cb_experience_ok'", SmoothCheckBox.class);
    target.cb_experience_no = Utils.findRequiredViewAsType(source, R.id.cb_experience_no, "field 'cb_experience_no'", SmoothCheckBox.class);
    target.et_experience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'et_experience'", FormEditText.class);
    target.et_hospital = Utils.findRequiredViewAsType(source, R.id.et_hospital, "field 'et_hospital'", FormEditText.class);
    // Neither click view is stored in a field of the activity, so each is looked up only for its
    // listener.
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    view2131362041 = view;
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
    AddSupplementInfo target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_experience_ok = null;
    target.cb_experience_no = null;
    target.et_experience = null;
    target.et_hospital = null;

    view2131362041.setOnClickListener(null);
    view2131362041 = null;
    view2131362764.setOnClickListener(null);
    view2131362764 = null;
  }
}
