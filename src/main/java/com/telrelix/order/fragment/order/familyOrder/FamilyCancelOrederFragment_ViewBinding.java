package com.telrelix.order.fragment.order.familyOrder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

/**
 * Binds the views of FamilyCancelOrederFragment and routes clicks on tv_phone and ll_remark to
 * its onViewClicked. unbind() undoes every assignment made here.
 */
public class FamilyCancelOrederFragment_ViewBinding implements Unbinder {
    private FamilyCancelOrederFragment target;

    /**
     * Held only so unbind() can detach the listener. The fragment has no field for the ll_remark
     * view.
     */
    private View view7f090103;
    private View view7f090361;

    @UiThread
    public FamilyCancelOrederFragment_ViewBinding(final FamilyCancelOrederFragment target, View source) {
        this.target = target;

        View view;
        target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        // tv_phone is both a bound field and a click source. It is looked up once, cast for the
        // field, and the same view receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
        target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        view7f090361 = view;
        // The debouncing listener passes only the first of several rapid taps, so onViewClicked
        // runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_conent = Utils.findRequiredViewAsType(source, R.id.tv_conent, "field 'tv_conent'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        target.tv_service_type = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tv_service_type'", TextView.class);
        target.tv_produce_time = Utils.findRequiredViewAsType(source, R.id.tv_produce_time, "field 'tv_produce_time'", TextView.class);
        target.tv_order_code = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tv_order_code'", TextView.class);
        target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // Every lookup here is required, so a layout without ll_remark makes the constructor throw
        // rather than leave a null.
        view = Utils.findRequiredView(source, R.id.ll_remark, "method 'onViewClicked'");
        view7f090103 = view;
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
        FamilyCancelOrederFragment target = this.target;
        // Unbinding twice throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_hospital = null;
        target.tv_name = null;
        target.tv_sex = null;
        target.tv_age = null;
        target.tv_phone = null;
        target.tv_conent = null;
        target.tv_number = null;
        target.tv_remark = null;
        target.tv_service_type = null;
        target.tv_produce_time = null;
        target.tv_order_code = null;
        target.tv_price1 = null;
        target.tv_price = null;

        // Listeners are detached before the references are dropped. Otherwise the views would
        // still hold anonymous listeners that capture the fragment.
        view7f090361.setOnClickListener(null);
        view7f090361 = null;
        view7f090103.setOnClickListener(null);
        view7f090103 = null;
    }
}
