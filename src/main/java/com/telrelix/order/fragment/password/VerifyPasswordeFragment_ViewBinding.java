/*
 * Binds VerifyPasswordeFragment's four view fields by id and routes clicks on tv_send_message and
 * tv_next to its onViewClicked, which switches on the clicked view's id. It also keeps its own
 * references to the two clickable views, so that unbind can detach their listeners after the
 * fragment's fields are nulled.
 */
package com.telrelix.order.fragment.password;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.telrelix.order.R;

public class VerifyPasswordeFragment_ViewBinding implements Unbinder {
  private VerifyPasswordeFragment target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View tvSendMessageView;

  private View tvNextView;

  @UiThread
  public VerifyPasswordeFragment_ViewBinding(final VerifyPasswordeFragment target, View source) {
    this.target = target;

    View view;
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", FormEditText.class);
    // findRequiredView followed by castView yields both the plain View for the listener and the
    // typed field for the fragment.
    view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tv_send_message' and method 'onViewClicked'");
    target.tv_send_message = Utils.castView(view, R.id.tv_send_message, "field 'tv_send_message'", TextView.class);
    tvSendMessageView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step, posted to the
    // main thread, has run. A quick double tap therefore sends one code request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    // Same click routing as above: onViewClicked tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPasswordeFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.tv_send_message = null;
    target.tv_next = null;
    target.tv_phone = null;

    // Listeners are removed so clicks after unbind no longer reach a fragment whose view fields
    // are now null.
    tvSendMessageView.setOnClickListener(null);
    tvSendMessageView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
