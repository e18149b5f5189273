/*
 * Connects ServiceIngFragment's rv_task field and its onViewClicked handler to views under a given
 * root. The constructor looks each view up by id and fails if one is missing. Both clickable views
 * forward clicks to onViewClicked through DebouncingOnClickListener, and unbind removes these
 * links.
 */
package com.telrelix.order.fragment.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class ServiceIngFragment_ViewBinding implements Unbinder {
  private ServiceIngFragment target;

  /**
   * Kept so unbind can detach the listener: view7f0a03a0 holds tv_order_info and view7f0a0382
   * holds tv_finish.
   */
  private View view7f0a03a0;

  private View view7f0a0382;

  @UiThread
  public ServiceIngFragment_ViewBinding(final ServiceIngFragment target, View source) {
    this.target = target;

    View view;
    target.rv_task = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rv_task'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_info, "method 'onViewClicked'");
    view7f0a03a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    view7f0a0382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceIngFragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_task = null;

    view7f0a03a0.setOnClickListener(null);
    view7f0a03a0 = null;
    view7f0a0382.setOnClickListener(null);
    view7f0a0382 = null;
  }
}
