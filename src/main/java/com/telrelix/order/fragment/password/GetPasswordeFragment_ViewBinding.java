/*
 * Connects GetPasswordeFragment's et_passworde field to the matching view in the inflated layout,
 * and nulls the field again on unbind. The target reference doubles as the bound/unbound flag.
 */
package com.telrelix.order.fragment.password;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrelix.order.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class GetPasswordeFragment_ViewBinding implements Unbinder {
  private GetPasswordeFragment target;

  @UiThread
  public GetPasswordeFragment_ViewBinding(GetPasswordeFragment target, View source) {
    this.target = target;

    // Throws if the layout has no et_passworde view or that view is not an MNPasswordEditText, so
    // a layout mismatch fails at bind time rather than later.
    target.et_passworde = Utils.findRequiredViewAsType(source, R.id.et_passworde, "field 'et_passworde'", MNPasswordEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPasswordeFragment target = this.target;
    // A second unbind is rejected, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_passworde = null;
  }
}
