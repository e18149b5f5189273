/*
 * Connects LoginActivity to its layout: it fills the two input fields, the send-code label and the
 * checkbox image, and sends clicks from six views to the activity's onViewClicked. The constructor
 * finds each view by id under a root, stores it in the activity field where one exists, and
 * attaches a debouncing listener. It keeps each clicked view so that unbind can detach its
 * listener. unbind then clears everything and throws if called again.
 */
package com.telrelix.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.telrelix.order.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view7f0a03be;
    private View view7f0a0141;
    private View view7f0a00f9;
    private View view7f0a0392;
    private View view7f0a03da;
    private View view7f0a03ad;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so the activity must have set its layout before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the type differs; the quoted text names
        // the field in that error.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", FormEditText.class);
        target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", FormEditText.class);
        // A view that is both a field and a click source is looked up once; the message names both
        // uses so a failure points at each.
        view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tv_send_message' and method 'onViewClicked'");
        // The cast checks the view found above against TextView and throws with the field name on
        // a mismatch.
        target.tv_send_message = Utils.castView(view, R.id.tv_send_message, "field 'tv_send_message'", TextView.class);
        view7f0a03be = view;
        // The debouncing listener ignores a tap made while an earlier debounced click is still
        // pending, which stops a quick double tap from sending two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onViewClicked'");
        target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
        view7f0a0141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with only a click handler are kept just in these fields, since the activity has no
        // field for them.
        view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
        view7f0a00f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        view7f0a0392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user, "method 'onViewClicked'");
        view7f0a03da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
        view7f0a03ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Overrides must call this version so the fields are cleared and all six listeners are
     * removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated call fails at the guard instead of touching fields that are
        // already null.
        this.target = null;

        target.et_phone = null;
        target.et_message = null;
        target.tv_send_message = null;
        target.iv_select = null;

        // Removing each listener drops the anonymous listener's reference to the activity.
        view7f0a03be.setOnClickListener(null);
        view7f0a03be = null;
        view7f0a0141.setOnClickListener(null);
        view7f0a0141 = null;
        view7f0a00f9.setOnClickListener(null);
        view7f0a00f9 = null;
        view7f0a0392.setOnClickListener(null);
        view7f0a0392 = null;
        view7f0a03da.setOnClickListener(null);
        view7f0a03da = null;
        view7f0a03ad.setOnClickListener(null);
        view7f0a03ad = null;
    }
}
