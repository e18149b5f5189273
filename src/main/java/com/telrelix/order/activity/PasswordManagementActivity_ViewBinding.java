/*
 * Attaches PasswordManagementActivity's click handler to three views and later detaches it. The
 * constructor looks up each required view in the given root, keeps it in a field and gives it a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind clears the target and every
 * listener, and can succeed only once per instance.
 */
package com.telrelix.order.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class PasswordManagementActivity_ViewBinding implements Unbinder {
  private PasswordManagementActivity target;

  private View view2131362041;

  private View view2131362531;

  private View view2131362507;

  @UiThread
  public PasswordManagementActivity_ViewBinding(PasswordManagementActivity target) {
    // With no root given, the search runs over the activity's window decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordManagementActivity_ViewBinding(final PasswordManagementActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    view2131362041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'onViewClicked'");
    view2131362531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_get, "method 'onViewClicked'");
    view2131362507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind fails here with an exception instead of calling into views whose fields were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity.
    view2131362041.setOnClickListener(null);
    view2131362041 = null;
    view2131362531.setOnClickListener(null);
    view2131362531 = null;
    view2131362507.setOnClickListener(null);
    view2131362507 = null;
  }
}
