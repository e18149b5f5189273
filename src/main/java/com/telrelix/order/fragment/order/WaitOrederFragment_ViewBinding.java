/*
 * Binds the views of WaitOrederFragment's layout to the fragment's fields with ButterKnife and
 * sends clicks on tv_patient_phone, tv_phone, tv_order and ll_remark to its onViewClicked. The
 * constructor finds each required view, fails at once if one is missing or of the wrong class, and
 * keeps the four clickable views so that unbind can detach their listeners. unbind clears the
 * fragment fields and listeners and may run only once.
 */
package com.telrelix.order.fragment.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class WaitOrederFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null value is what makes a second unbind throw.
     */
    private WaitOrederFragment target;

    /**
     * One of four View fields kept only for unbind; each holds a view whose listener captures the
     * fragment.
     */
    private View view7f0a03a6;

    private View view7f0a03a9;

    private View view7f0a039e;

    private View view7f0a0166;

    @UiThread
    public WaitOrederFragment_ViewBinding(final WaitOrederFragment target, View source) {
        this.target = target;

        View view;
        target.tv_expectTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_expectTimeStr, "field 'tv_expectTimeStr'", TextView.class);
        target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
        target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
        target.tv_patient_relation = Utils.findRequiredViewAsType(source, R.id.tv_patient_relation, "field 'tv_patient_relation'", TextView.class);
        target.ll_guardian = Utils.findRequiredViewAsType(source, R.id.ll_guardian, "field 'll_guardian'", LinearLayout.class);
        target.rl_patient_card = Utils.findRequiredViewAsType(source, R.id.rl_patient_card, "field 'rl_patient_card'", RelativeLayout.class);
        target.tv_patient_card = Utils.findRequiredViewAsType(source, R.id.tv_patient_card, "field 'tv_patient_card'", TextView.class);
        target.tv_guardian_name = Utils.findRequiredViewAsType(source, R.id.tv_guardian_name, "field 'tv_guardian_name'", TextView.class);
        target.tv_guardian_card = Utils.findRequiredViewAsType(source, R.id.tv_guardian_card, "field 'tv_guardian_card'", TextView.class);
        // The phone views are both fields and click targets, so the same looked-up View is cast
        // for the field and also given the listener.
        view = Utils.findRequiredView(source, R.id.tv_patient_phone, "field 'tv_patient_phone' and method 'onViewClicked'");
        target.tv_patient_phone = Utils.castView(view, R.id.tv_patient_phone, "field 'tv_patient_phone'", TextView.class);
        view7f0a03a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
        target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        view7f0a03a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_abeilungName = Utils.findRequiredViewAsType(source, R.id.tv_abeilungName, "field 'tv_abeilungName'", TextView.class);
        target.tv_request = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tv_request'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
        target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time, "field 'tv_produce_time'", TextView.class);
        target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
        // tv_order has no field in the fragment; it is looked up only to route the accept click,
        // which leads to receiveOrder.
        view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
        view7f0a039e = view;
        // Debouncing drops a second click that arrives before the first has finished dispatching
        // through onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
        view7f0a0166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears this.target first, so a repeated call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        WaitOrederFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_expectTimeStr = null;
        target.tv_hospitalName = null;
        target.tv_patient_name = null;
        target.tv_patient_relation = null;
        target.ll_guardian = null;
        target.rl_patient_card = null;
        target.tv_patient_card = null;
        target.tv_guardian_name = null;
        target.tv_guardian_card = null;
        target.tv_patient_phone = null;
        target.tv_phone = null;
        target.tv_abeilungName = null;
        target.tv_request = null;
        target.tv_remark = null;
        target.tv_service_type = null;
        target.tv_produce_time = null;
        target.tv_order_code = null;

        // Listeners are removed before the view references are dropped; each anonymous listener
        // holds the fragment and would otherwise keep it reachable from the views.
        view7f0a03a6.setOnClickListener(null);
        view7f0a03a6 = null;
        view7f0a03a9.setOnClickListener(null);
        view7f0a03a9 = null;
        view7f0a039e.setOnClickListener(null);
        view7f0a039e = null;
        view7f0a0166.setOnClickListener(null);
        view7f0a0166 = null;
    }
}
