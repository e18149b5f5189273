/*
 * Binds MyFragment's view fields to views found by id in the inflated layout and connects eight
 * clickable views to MyFragment.onViewClicked through debouncing listeners. The constructor
 * performs every lookup at once and throws, naming the field or method, if a required id is
 * missing. unbind() reverses this by nulling the fragment's fields and detaching each listener,
 * and it may be called only once.
 */
package com.telrelix.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private MyFragment target;

  /**
   * The clickable views are kept here, including those with no field in MyFragment, so that unbind
   * can detach their listeners.
   */
  private View tvLoginView;
  private View ivHeadView;
  private View rlCustomerView;
  private View ivInfoView;
  private View rlSetView;
  private View tvAuthenticationView;
  private View rlRuleView;
  private View llIncomeView;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Reused for each click target in turn: it is looked up, stored in its own field, then given a
    // listener.
    View view;
    // The description string is used only in the exception message when the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    // The debouncing listener suppresses rapid repeated taps before passing the view on to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_authentication = Utils.findRequiredViewAsType(source, R.id.iv_authentication, "field 'iv_authentication'", ImageView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_service_Num = Utils.findRequiredViewAsType(source, R.id.tv_service_Num, "field 'tv_service_Num'", TextView.class);
    target.tv_overallMeritStr = Utils.findRequiredViewAsType(source, R.id.tv_overallMeritStr, "field 'tv_overallMeritStr'", TextView.class);
    target.tv_totalIncomeCent = Utils.findRequiredViewAsType(source, R.id.tv_totalIncomeCent, "field 'tv_totalIncomeCent'", TextView.class);
    target.rl_view = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rl_view'", RelativeLayout.class);
    // rl_Customer has no field in MyFragment; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.rl_Customer, "method 'onViewClicked'");
    rlCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_info is bound the same way, with a listener and no field, and onViewClicked treats it
    // like iv_head.
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onViewClicked'");
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'onViewClicked'");
    rlSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Authentication, "method 'onViewClicked'");
    tvAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rule, "method 'onViewClicked'");
    rlRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "method 'onViewClicked'");
    llIncomeView = view;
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
    MyFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view hierarchy.
    target.refreshLayout = null;
    target.tv_login = null;
    target.iv_head = null;
    target.iv_authentication = null;
    target.tv_company = null;
    target.tv_service_Num = null;
    target.tv_overallMeritStr = null;
    target.tv_totalIncomeCent = null;
    target.rl_view = null;

    // Removing each listener drops the view's reference back to the fragment through the anonymous
    // listener.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    rlCustomerView.setOnClickListener(null);
    rlCustomerView = null;
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
    rlSetView.setOnClickListener(null);
    rlSetView = null;
    tvAuthenticationView.setOnClickListener(null);
    tvAuthenticationView = null;
    rlRuleView.setOnClickListener(null);
    rlRuleView = null;
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
  }
}
