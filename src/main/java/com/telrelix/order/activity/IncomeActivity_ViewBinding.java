/*
 * Connects IncomeActivity to its layout: it fills four of the activity's view fields and sends
 * clicks from seven views to the activity's single onViewClicked handler. The constructor looks up
 * each view by id under a root view. It keeps a reference to every clickable view so that unbind
 * can later remove the listeners. unbind clears the fields and listeners and may run only once per
 * instance; a second call throws.
 */
package com.telrelix.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IncomeActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards marks the bindings as cleared and makes
     * a second unbind fail.
     */
    private IncomeActivity target;

    /**
     * These seven fields exist only so unbind can reach each view it gave a listener and detach
     * it; nothing else reads them.
     */
    private View view7f0a00f9;
    private View view7f0a02d1;
    private View view7f0a016c;
    private View view7f0a02e0;
    private View view7f0a02d5;
    private View view7f0a02cd;
    private View view7f0a03e1;

    @UiThread
    public IncomeActivity_ViewBinding(IncomeActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IncomeActivity_ViewBinding(final IncomeActivity target, View source) {
        this.target = target;

        View view;
        // Writes straight into the activity's fields, so those fields cannot be private; a
        // required lookup throws if the id is absent or the view has another type, and the quoted
        // text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", TextView.class);
        // The same local is reused for each clickable view: find it, keep it in its field, then
        // attach the listener.
        view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
        view7f0a00f9 = view;
        // The debouncing listener ignores a tap that comes while an earlier debounced click is
        // still being handled, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven views call the same handler with the tapped view, so the activity must
                // tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_management, "method 'onViewClicked'");
        view7f0a02d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
        view7f0a016c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_record, "method 'onViewClicked'");
        view7f0a02e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_password, "method 'onViewClicked'");
        view7f0a02d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_help, "method 'onViewClicked'");
        view7f0a02cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
        view7f0a03e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version, or the listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        IncomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest of the cleanup, so a later call hits the guard above even if
        // this cleanup fails partway.
        this.target = null;

        // Dropping the field references keeps the activity from holding views after unbinding.
        target.refreshLayout = null;
        target.tv_money = null;
        target.tv_all_money = null;
        target.spinner = null;

        // Removing each listener also drops the anonymous listener's reference to the activity.
        view7f0a00f9.setOnClickListener(null);
        view7f0a00f9 = null;
        view7f0a02d1.setOnClickListener(null);
        view7f0a02d1 = null;
        view7f0a016c.setOnClickListener(null);
        view7f0a016c = null;
        view7f0a02e0.setOnClickListener(null);
        view7f0a02e0 = null;
        view7f0a02d5.setOnClickListener(null);
        view7f0a02d5 = null;
        view7f0a02cd.setOnClickListener(null);
        view7f0a02cd = null;
        view7f0a03e1.setOnClickListener(null);
        view7f0a03e1 = null;
    }
}
