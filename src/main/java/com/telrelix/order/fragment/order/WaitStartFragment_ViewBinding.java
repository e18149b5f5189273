/*
 * Connects a WaitStartFragment to the views of its inflated layout and releases them again. The
 * constructor finds each required view by id in the given root and stores it in the fragment's
 * matching field. It attaches debounced listeners to five views, all of which call the fragment's
 * onViewClicked, and the fragment tells them apart by id. unbind clears the fragment fields,
 * removes the five listeners and forgets the target, so it can run only once. Both must run on the
 * UI thread; ButterKnife.bind in the fragment's onCreateView is what creates this binding.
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

public class WaitStartFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; it becomes null in unbind, which is how a repeated unbind
     * is detected.
     */
    private WaitStartFragment target;

    /**
     * Each view with a click listener is kept here so unbind can remove its listener, including
     * tv_set, tv_start_service and ll_remark, which have no field in the fragment.
     */
    private View tvPatientPhoneView;
    private View tvPhoneView;
    private View tvSetView;
    private View tvStartServiceView;
    private View llRemarkView;

    @UiThread
    public WaitStartFragment_ViewBinding(final WaitStartFragment target, View source) {
        this.target = target;

        // A required lookup throws IllegalStateException naming the quoted field when the id is
        // missing from source or the view has another class, so a mismatched layout fails at bind
        // time instead of leaving a null field for setPatientDto and the other setters.
        target.tv_expectTimeStr = Utils.findRequiredViewAsType(source, R.id.tv_expectTimeStr, "field 'tv_expectTimeStr'", TextView.class);
        target.tv_hospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'tv_hospitalName'", TextView.class);
        target.tv_patient_name = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tv_patient_name'", TextView.class);
        target.tv_patient_relation = Utils.findRequiredViewAsType(source, R.id.tv_patient_relation, "field 'tv_patient_relation'", TextView.class);
        View view;
        // The phone views are found once and cast once, so the fragment field and the listener
        // host are the same instance that unbind later clears.
        view = Utils.findRequiredView(source, R.id.tv_patient_phone, "field 'tv_patient_phone' and method 'onViewClicked'");
        target.tv_patient_phone = Utils.castView(view, R.id.tv_patient_phone, "field 'tv_patient_phone'", TextView.class);
        tvPatientPhoneView = view;
        // Both phone views forward to onViewClicked, which builds the dial intent from the view's
        // current text.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
        target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_abeilungName = Utils.findRequiredViewAsType(source, R.id.tv_abeilungName, "field 'tv_abeilungName'", TextView.class);
        target.tv_request = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tv_request'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.ll_guardian = Utils.findRequiredViewAsType(source, R.id.ll_guardian, "field 'll_guardian'", LinearLayout.class);
        target.rl_patient_card = Utils.findRequiredViewAsType(source, R.id.rl_patient_card, "field 'rl_patient_card'", RelativeLayout.class);
        target.tv_patient_card = Utils.findRequiredViewAsType(source, R.id.tv_patient_card, "field 'tv_patient_card'", TextView.class);
        target.tv_guardian_name = Utils.findRequiredViewAsType(source, R.id.tv_guardian_name, "field 'tv_guardian_name'", TextView.class);
        target.tv_guardian_card = Utils.findRequiredViewAsType(source, R.id.tv_guardian_card, "field 'tv_guardian_card'", TextView.class);
        target.ll_registration = Utils.findRequiredViewAsType(source, R.id.ll_registration, "field 'll_registration'", LinearLayout.class);
        target.tv_hospital_Name = Utils.findRequiredViewAsType(source, R.id.tv_hospital_Name, "field 'tv_hospital_Name'", TextView.class);
        target.tv_abteilung_Name = Utils.findRequiredViewAsType(source, R.id.tv_abteilung_Name, "field 'tv_abteilung_Name'", TextView.class);
        target.tv_patient_TimeStr = Utils.findRequiredViewAsType(source, R.id.tv_patient_TimeStr, "field 'tv_patient_TimeStr'", TextView.class);
        target.tv_doctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'tv_doctorName'", TextView.class);
        target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
        target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time, "field 'tv_produce_time'", TextView.class);
        target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
        // tv_start_service, tv_set and ll_remark are only click targets and get no fragment field;
        // the view is held only in this binding.
        view = Utils.findRequiredView(source, R.id.tv_start_service, "method 'onViewClicked'");
        tvStartServiceView = view;
        // The debounce matters most here: without it, a fast double tap on start service could
        // reach onViewClicked twice and enqueue two start requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set, "method 'onViewClicked'");
        tvSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
        llRemarkView = view;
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
        WaitStartFragment target = this.target;
        // Taking target and then nulling it makes a second unbind throw instead of repeating the
        // clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field lets the old view tree be released while the fragment object
        // survives; any later access to these fields by the fragment sees null.
        target.tv_expectTimeStr = null;
        target.tv_hospitalName = null;
        target.tv_patient_name = null;
        target.tv_patient_relation = null;
        target.tv_patient_phone = null;
        target.tv_phone = null;
        target.tv_abeilungName = null;
        target.tv_request = null;
        target.tv_remark = null;
        target.ll_guardian = null;
        target.rl_patient_card = null;
        target.tv_patient_card = null;
        target.tv_guardian_name = null;
        target.tv_guardian_card = null;
        target.ll_registration = null;
        target.tv_hospital_Name = null;
        target.tv_abteilung_Name = null;
        target.tv_patient_TimeStr = null;
        target.tv_doctorName = null;
        target.tv_service_type = null;
        target.tv_produce_time = null;
        target.tv_order_code = null;

        // Each listener holds the fragment through target, so it is detached before the reference
        // is dropped to stop the views from keeping the fragment reachable.
        tvPatientPhoneView.setOnClickListener(null);
        tvPatientPhoneView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        tvStartServiceView.setOnClickListener(null);
        tvStartServiceView = null;
        tvSetView.setOnClickListener(null);
        tvSetView = null;
        llRemarkView.setOnClickListener(null);
        llRemarkView = null;
    }
}
