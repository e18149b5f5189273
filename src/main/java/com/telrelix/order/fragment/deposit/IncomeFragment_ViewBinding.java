/*
 * Connects an IncomeFragment to its layout. The constructor looks up the refresh layout, the
 * RecyclerView and the empty-state layout by id in source and stores them in the fragment's
 * fields, and unbind sets those fields back to null. Utils.findRequiredViewAsType throws when a
 * view is absent or has another type. unbind works once per binding, because it nulls target and a
 * second call throws.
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

public class IncomeFragment_ViewBinding implements Unbinder {
  private IncomeFragment target;

  @UiThread
  public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recycleview = null;
    target.ll_null = null;
  }
}
