/*
 * Connects InsuranceCancelOrederFragment's annotated TextView fields and its onViewClicked handler
 * to the views of an inflated layout, and later cuts those links. ButterKnife.bind(fragment, view)
 * constructs it. The constructor looks up each view by id under source, assigns it to the fragment
 * and wires two click targets to onViewClicked. unbind reverses all of this exactly once. The two
 * View fields exist so that unbind can reach the click targets again.
 */
package com.telrelix.order.fragment.order.insuranceOrder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class InsuranceCancelOrederFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mark that the bindings were
     * already cleared.
     */
    private InsuranceCancelOrederFragment target;
    private View view7f0a03b7;
    private View view7f0a0166;

    /**
     * Each lookup throws if the id is absent from source or the view has the wrong type, and the
     * quoted description names the field or method in that error. The layout must therefore
     * contain all sixteen ids looked up here.
     */
    @UiThread
    public InsuranceCancelOrederFragment_ViewBinding(final InsuranceCancelOrederFragment target, View source) {
        this.target = target;

        View view;
        target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
        target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name  , "field 'tv_patient_name'"  ,TextView.class);
        target.tv_recognizee_name = Utils.findRequiredViewAsType(source, R.id.tv_recognizee_name   , "field 'tv_recognizee_name'"    ,TextView.class);
        // The phone view is both a field and a click target. It is found once as a plain View,
        // kept for unbind, and then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_recognizee_phone, "field 'tv_recognizee_phone' and method 'onViewClicked'");
        target.tv_recognizee_phone = Utils.castView(view, R.id.tv_recognizee_phone, "field 'tv_recognizee_phone'", TextView.class);
        view7f0a03b7 = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a fast double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_insurance_name = Utils.findRequiredViewAsType(source, R.id.tv_insurance_name , "field 'tv_insurance_name'"    ,TextView.class);
        target.tv_insurance_type = Utils.findRequiredViewAsType(source, R.id.tv_insurance_type , "field 'tv_insurance_type'"    ,TextView.class);
        target.tv_insurance_code = Utils.findRequiredViewAsType(source, R.id.tv_insurance_code , "field 'tv_insurance_code'"    ,TextView.class);
        target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time , "field 'tv_service_time'"    ,TextView.class);
        target.tv_request = Utils.findRequiredViewAsType(source, R.id.tv_request , "field 'tv_request'"    ,TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark , "field 'tv_remark'"    ,TextView.class);
        target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type , "field 'tv_service_type'"    ,TextView.class);
        target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time  , "field 'tv_produce_time'"     ,TextView.class);
        target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code  , "field 'tv_order_code'"     ,TextView.class);
        target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1 , "field 'tv_price1'"    ,TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price , "field 'tv_price'"    ,TextView.class);
        // ll_remark has no field, so only the listener is attached and the view is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
        view7f0a0166 = view;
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
        InsuranceCancelOrederFragment target = this.target;
        // A second unbind call fails here instead of running again on fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment no longer holds any of the views, and code that touches them
        // later gets a NullPointerException.
        target.tv_hospitalName = null;
        target.tv_patient_name = null;
        target.tv_recognizee_name = null;
        target.tv_recognizee_phone = null;
        target.tv_insurance_name = null;
        target.tv_insurance_type = null;
        target.tv_insurance_code = null;
        target.tv_service_time = null;
        target.tv_request = null;
        target.tv_remark = null;
        target.tv_service_type = null;
        target.tv_produce_time = null;
        target.tv_order_code = null;
        target.tv_price1 = null;
        target.tv_price = null;

        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the fragment reachable.
        view7f0a03b7.setOnClickListener(null);
        view7f0a03b7 = null;
        view7f0a0166.setOnClickListener(null);
        view7f0a0166 = null;
    }
}
