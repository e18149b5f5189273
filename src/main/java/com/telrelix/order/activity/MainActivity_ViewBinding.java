/*
 * Connects MainActivity's red_message badge and its four tab TextViews to the activity's fields,
 * and sends each tab click to onViewClicked through one shared debouncing listener. unbind
 * detaches the tab listeners and clears the fields, and it can run only once.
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

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private DebouncingOnClickListener tabListener;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.red_message = Utils.findRequiredView(source, R.id.red_message, "field 'red_message'");
    // The list order is home, order, message, my. onViewClicked uses tabs.indexOf(view) as the tab
    // index, so this order must match indexes 0 to 3.
    target.tabs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tabs'", TextView.class));
    // One listener object serves every tab. Telling the tabs apart is left to the indexOf lookup
    // in the activity.
    tabListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    for (TextView tab : target.tabs) {
      tab.setOnClickListener(tabListener);
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are removed before tabs is set to null, since this loop still reads the list.
    for (TextView tab : target.tabs) {
      tab.setOnClickListener(null);
    }
    target.red_message = null;
    target.tabs = null;
    tabListener = null;
  }
}
