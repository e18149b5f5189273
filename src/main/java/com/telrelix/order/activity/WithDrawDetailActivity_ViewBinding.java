/*
 * Binds WithDrawDetailActivity's views by id from a root view into the activity's fields, and
 * routes clicks on the fl_cancel view to onViewClicked. unbind undoes both steps. The one-argument
 * constructor uses the window's decor view as the root, so it has to run after the activity's
 * content view is set, or the required lookups fail. Each findRequired call throws when the id is
 * absent or the view has the wrong type, and the quoted field or method name appears in that
 * error. unbind can succeed only once per binding.
 */
package com.telrelix.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class WithDrawDetailActivity_ViewBinding implements Unbinder {
  private WithDrawDetailActivity target;

  /**
   * Held only so that unbind can detach the click listener from the cancel view.
   */
  private View view7f0a00f9;

  @UiThread
  public WithDrawDetailActivity_ViewBinding(WithDrawDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawDetailActivity_ViewBinding(final WithDrawDetailActivity target, View source) {
    this.target = target;

    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_withdrawState = Utils.findRequiredViewAsType(source, R.id.tv_withdrawState, "field 'tv_withdrawState'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tv_finishTime = Utils.findRequiredViewAsType(source, R.id.tv_finishTime, "field 'tv_finishTime'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_MoneyCent = Utils.findRequiredViewAsType(source, R.id.tv_MoneyCent, "field 'tv_MoneyCent'", TextView.class);
    target.tv_withdrawOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_withdrawOrderNo, "field 'tv_withdrawOrderNo'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_withdrawCompleteTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_withdrawCompleteTimeStr, "field 'tv_withdrawCompleteTimeStr'", TextView.class);
    // The cancel view is looked up without a type check, because only setOnClickListener, which
    // every View has, is used on it.
    View view;
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    view7f0a00f9 = view;
    // DebouncingOnClickListener filters out repeated taps that arrive in quick succession, so a
    // burst of taps on the cancel view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above rather than
    // clear the fields again.
    this.target = null;

    target.tv_state = null;
    target.tv_withdrawState = null;
    target.iv_state = null;
    target.tv_finishTime = null;
    target.tv_title = null;
    target.tv_money = null;
    target.tv_MoneyCent = null;
    target.tv_withdrawOrderNo = null;
    target.tv_time = null;
    target.tv_withdrawCompleteTimeStr = null;

    // Removing the listener drops the anonymous listener's hold on the activity, which it captured
    // as a final parameter.
    view7f0a00f9.setOnClickListener(null);
    view7f0a00f9 = null;
  }
}
