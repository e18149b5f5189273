/*
 * Looks up the withdrawal screen's two text labels, amount field and password field and stores
 * them on the activity. It also sends taps on fl_cancel and tv_deposit to onViewClicked. unbind
 * clears the four fields and both listeners, and may be called only once.
 */
package com.telrelix.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.telrelix.order.R;

public class DepositActivity_ViewBinding implements Unbinder {
  private DepositActivity target;

  /**
   * Holds the fl_cancel view so unbind can remove its listener.
   */
  private View view7f0a00f9;

  /**
   * Holds the tv_deposit view so unbind can remove its listener.
   */
  private View view7f0a0101;

  @UiThread
  public DepositActivity_ViewBinding(DepositActivity target) {
    // Uses the decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepositActivity_ViewBinding(final DepositActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must contain all four views.
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_passworde = Utils.findRequiredViewAsType(source, R.id.et_passworde, "field 'et_passworde'", MNPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    view7f0a00f9 = view;
    // Both listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deposit, "method 'onViewClicked'");
    view7f0a0101 = view;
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
    // Copied to a local because the field is set to null before the views are cleared.
    DepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding on to views after unbinding.
    target.tv_bank = null;
    target.tv_balance = null;
    target.et_money = null;
    target.et_passworde = null;

    view7f0a00f9.setOnClickListener(null);
    view7f0a00f9 = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
  }
}
