/*
 * ButterKnife binder for ShowCaseFragment. The constructor fills its three TextView fields from
 * the inflated layout and throws if an id is absent or not a TextView; unbind clears them, and no
 * click listeners are involved.
 */
package com.telrelix.order.fragment.addCase;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class ShowCaseFragment_ViewBinding implements Unbinder {
  private ShowCaseFragment target;

  @UiThread
  public ShowCaseFragment_ViewBinding(ShowCaseFragment target, View source) {
    this.target = target;

    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", TextView.class);
    target.tv_inspect = Utils.findRequiredViewAsType(source, R.id.tv_inspect, "field 'tv_inspect'", TextView.class);
    target.tv_dispose = Utils.findRequiredViewAsType(source, R.id.tv_dispose, "field 'tv_dispose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCaseFragment target = this.target;
    // Throws on a second unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_text = null;
    target.tv_inspect = null;
    target.tv_dispose = null;
  }
}
