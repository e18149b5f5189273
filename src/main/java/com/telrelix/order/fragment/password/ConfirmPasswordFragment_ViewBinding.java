/*
 * Assigns ConfirmPasswordFragment's password field and complete button from its layout, forwards
 * clicks on the button to onViewClicked, and clears all of this on unbind.
 */
package com.telrelix.order.fragment.password;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class ConfirmPasswordFragment_ViewBinding implements Unbinder {
  private ConfirmPasswordFragment target;

  /**
   * Kept so unbind can still detach the click listener once the fragment's tv_complete field has
   * been nulled.
   */
  private View view2131362672;

  @UiThread
  public ConfirmPasswordFragment_ViewBinding(final ConfirmPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.et_passworde = Utils.findRequiredViewAsType(source, R.id.et_passworde, "field 'et_passworde'", MNPasswordEditText.class);
    // If tv_complete is missing, the lookup throws with this description, which names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'onViewClicked'");
    target.tv_complete = Utils.castView(view, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    view2131362672 = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so rapid taps post setupPaySecret only once.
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
    ConfirmPasswordFragment target = this.target;
    // unbind is single-use: the first call nulls target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_passworde = null;
    target.tv_complete = null;

    // Clearing the listener breaks the link from the button back to the fragment held by the
    // anonymous handler.
    view2131362672.setOnClickListener(null);
    view2131362672 = null;
  }
}
