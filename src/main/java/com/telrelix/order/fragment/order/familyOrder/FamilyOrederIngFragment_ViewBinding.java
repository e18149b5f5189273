/*
 * Connects a FamilyOrederIngFragment to its layout and implements ButterKnife's Unbinder. The
 * constructor fills the fragment's TextView fields by id. It also attaches debounced click
 * listeners to the phone text, the finish button and the remark row, and all three forward to the
 * fragment's onViewClicked, which switches on the view id. unbind nulls those fields and detaches
 * the three listeners, and it may run only once per binding.
 */
package com.telrelix.order.fragment.order.familyOrder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class FamilyOrederIngFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; unbind tests this field to detect a second call.
     */
    private FamilyOrederIngFragment target;

    /**
     * These three fields keep the clickable views. The finish button and remark row have no field
     * on the fragment, so these are the only references unbind can use to detach them.
     */
    private View view7f090361;
    private View view7f09037f;
    private View view7f090103;

    @UiThread
    public FamilyOrederIngFragment_ViewBinding(final FamilyOrederIngFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or is the wrong view type, so a
        // layout lacking any of these views fails at bind time, not later.
        target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        // tv_phone is both a field and a click source, so it is looked up once as a View, cast for
        // the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
        target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        view7f090361 = view;
        // The debouncing listener drops a further click that comes before the previous one is
        // handled, so a double tap opens one dialer or one dialog.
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
        // The finish button is only a click source; no cast is needed and nothing is stored on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.tv_finsih, "method 'onViewClicked'");
        view7f09037f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Registered after the finish button; each click source has its own listener object, and
        // all of them call the same method.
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
        FamilyOrederIngFragment target = this.target;
        // A repeated unbind fails here instead of nulling the fields twice.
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

        // Detaching the listeners releases the anonymous classes that capture the fragment, so the
        // views stop holding it.
        view7f090361.setOnClickListener(null);
        view7f090361 = null;
        view7f09037f.setOnClickListener(null);
        view7f09037f = null;
        view7f090103.setOnClickListener(null);
        view7f090103 = null;
    }
}
