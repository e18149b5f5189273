/*
 * Assigns IngFragment's refreshLayout, recycleview and ll_null from views found by id under a root
 * view, and clears them on unbind. Finding a missing id or a view of the wrong type makes the
 * constructor throw, and a second unbind throws.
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

public class IngFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; it is set to null by unbind, which is how a repeated unbind is detected.
     */
    private IngFragment target;

    @UiThread
    public IngFragment_ViewBinding(IngFragment target, View source) {
        this.target = target;

        // The description string names the field in the exception thrown when the view is absent
        // or has a different type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
        target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IngFragment target = this.target;
        // Calling unbind again after the target was cleared fails here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references keeps the fragment from holding on to destroyed views.
        target.refreshLayout = null;
        target.recycleview = null;
        target.ll_null = null;
    }
}
