/*
 * Connects FinishFragment's refreshLayout, recycleview and ll_null fields to views looked up by id
 * in a root view, and clears them again on unbind. A required view that is missing or of the wrong
 * type makes the constructor throw, and unbind may run only once.
 */
package com.telrelix.order.fragment.orderList;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrelix.order.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FinishFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards marks that the bindings were already
     * cleared.
     */
    private FinishFragment target;

    @UiThread
    public FinishFragment_ViewBinding(FinishFragment target, View source) {
        this.target = target;

        // The quoted field name is used in the error message if the id is missing or the view has
        // a different type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinishFragment target = this.target;
        // A second unbind finds target null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views that were already torn down.
        target.refreshLayout = null;
        target.recycleview = null;
        target.ll_null = null;
    }
}
