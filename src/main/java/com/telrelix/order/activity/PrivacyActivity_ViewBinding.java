/*
 * Binds PrivacyActivity's WebView field and forwards clicks on the cancel control to onViewClicked
 * through a DebouncingOnClickListener. unbind clears the field and the listener, and throws if it
 * is called a second time.
 */
package com.telrelix.order.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  private View view2131362041;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // This field must be set before loadPage's reply arrives, because that callback calls loadUrl
    // on it; onCreate binds before it calls loadPage.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    view2131362041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A local copy lets the field be nulled after this.target is cleared.
    PrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;

    view2131362041.setOnClickListener(null);
    view2131362041 = null;
  }
}
