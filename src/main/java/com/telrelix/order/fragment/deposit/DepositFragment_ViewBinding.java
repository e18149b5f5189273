/*
 * ButterKnife binding for DepositFragment. The constructor assigns the refresh layout, the list
 * view and the empty placeholder from the inflated view by id, throwing IllegalStateException if
 * any is missing or of the wrong type. unbind nulls those fields once and throws if called a
 * second time.
 */
package com.telrelix.order.fragment.deposit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrelix.order.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DepositFragment_ViewBinding implements Unbinder {
  private DepositFragment target;

  @UiThread
  public DepositFragment_ViewBinding(DepositFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycleview = null;
    target.ll_null = null;
  }
}
