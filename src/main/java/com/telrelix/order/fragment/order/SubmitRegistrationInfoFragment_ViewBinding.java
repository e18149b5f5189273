/*
 * Binds views from an inflated layout into the fields of SubmitRegistrationInfoFragment with
 * ButterKnife, and routes clicks on eight views to its single onViewClicked method. The
 * constructor looks up each required view in source and assigns it to the matching fragment field.
 * For each clickable view it also keeps the view in a private field and attaches a debouncing
 * listener. unbind may be called once, after which every fragment view field is null and the
 * stored views carry no listener; a second call throws.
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

import com.andreabaccega.widget.FormEditText;
import com.telrelix.order.R;

public class SubmitRegistrationInfoFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the fragment; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private SubmitRegistrationInfoFragment target;

    /**
     * Kept only so unbind can detach the listener from the tv_patient_phone view; the other seven
     * View fields below play the same role for their own clickable views.
     */
    private View view7f0a03a6;

    private View view7f0a03a9;

    private View view7f0a0356;

    private View view7f0a02e2;

    private View view7f0a02d3;

    private View view7f0a02c5;

    private View view7f0a02de;

    private View view7f0a0166;

    /**
     * Must run on the UI thread, with source being the fragment's inflated root. Every lookup is
     * required: an id missing from source, or a view of the wrong class, throws at once, so the
     * layout and the fragment's fields must stay in step.
     */
    @UiThread
    public SubmitRegistrationInfoFragment_ViewBinding(final SubmitRegistrationInfoFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, which is looked up once and then both
        // cast into the fragment field (where one exists) and given a listener.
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
        // tv_patient_phone is both a field and a click target, so it is found untyped first and
        // then cast, rather than through findRequiredViewAsType, letting the same View object
        // receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_patient_phone, "field 'tv_patient_phone' and method 'onViewClicked'");
        target.tv_patient_phone = Utils.castView(view, R.id.tv_patient_phone, "field 'tv_patient_phone'", TextView.class);
        view7f0a03a6 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one
        // finished dispatching. The anonymous class captures target, which is why unbind later
        // detaches it.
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
        target.tv_abeilungName1 = Utils.findRequiredViewAsType(source, R.id.tv_abeilungName1, "field 'tv_abeilungName1'", TextView.class);
        target.tv_hospitalName1 = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName1, "field 'tv_hospitalName1'", TextView.class);
        target.tv_request = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tv_request'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
        target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time, "field 'tv_produce_time'", TextView.class);
        target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
        target.tv_service_time = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tv_service_time'", TextView.class);
        target.tv_Departments = Utils.findRequiredViewAsType(source, R.id.tv_Departments, "field 'tv_Departments'", TextView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
        target.et_doctorName = Utils.findRequiredViewAsType(source, R.id.et_doctorName, "field 'et_doctorName'", FormEditText.class);
        // tv_Submit and the five views after it have no fragment field; they are bound only for
        // clicks and share the single onViewClicked handler, which must tell them apart by the
        // clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_Submit, "method 'onViewClicked'");
        view7f0a0356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_section, "method 'onViewClicked'");
        view7f0a02e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
        view7f0a02d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClicked'");
        view7f0a02c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_rank, "method 'onViewClicked'");
        view7f0a02de = view;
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
     * Reads and clears this.target before anything else, so a second call finds null and throws
     * IllegalStateException instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        SubmitRegistrationInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the fragment drop its references to the view hierarchy; fragment
        // code that touches these fields after unbind sees null.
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
        target.tv_abeilungName1 = null;
        target.tv_hospitalName1 = null;
        target.tv_request = null;
        target.tv_remark = null;
        target.tv_service_type = null;
        target.tv_produce_time = null;
        target.tv_order_code = null;
        target.tv_service_time = null;
        target.tv_Departments = null;
        target.tv_account = null;
        target.tv_rank = null;
        target.et_doctorName = null;

        // Listeners are removed before the references are dropped because each listener holds the
        // fragment; left in place, they would keep the fragment reachable through the views.
        view7f0a03a6.setOnClickListener(null);
        view7f0a03a6 = null;
        view7f0a03a9.setOnClickListener(null);
        view7f0a03a9 = null;
        view7f0a0356.setOnClickListener(null);
        view7f0a0356 = null;
        view7f0a02e2.setOnClickListener(null);
        view7f0a02e2 = null;
        view7f0a02d3.setOnClickListener(null);
        view7f0a02d3 = null;
        view7f0a02c5.setOnClickListener(null);
        view7f0a02c5 = null;
        view7f0a02de.setOnClickListener(null);
        view7f0a02de = null;
        view7f0a0166.setOnClickListener(null);
        view7f0a0166 = null;
    }
}
