/*
 * Binds AccountManagementActivity's refresh layout, card list and manage button. Clicks on the
 * manage button and the cancel view go through debouncing listeners to onViewClicked. Those two
 * clickable views are kept in fields so unbind can remove their listeners after clearing the
 * activity's three view fields. unbind throws if called a second time.
 */
package com.telrelix.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AccountManagementActivity_ViewBinding implements Unbinder {
  private AccountManagementActivity target;

  private View view7f0a0394;

  private View view7f0a00f9;

  @UiThread
  public AccountManagementActivity_ViewBinding(AccountManagementActivity target) {
    // Passing the decor view lets the lookups search all of the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagementActivity_ViewBinding(final AccountManagementActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RecyclerView.class);
    // tv_manage is both a field and a click target, so the view is found once and then cast.
    // castView throws if the view under that id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tv_manage' and method 'onViewClicked'");
    target.tv_manage = Utils.castView(view, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    view7f0a0394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    view7f0a00f9 = view;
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
    AccountManagementActivity target = this.target;
    // Calling unbind a second time throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rl_view = null;
    target.tv_manage = null;

    view7f0a0394.setOnClickListener(null);
    view7f0a0394 = null;
    view7f0a00f9.setOnClickListener(null);
    view7f0a00f9 = null;
  }
}
