/*
 * Wires PersonalInfoActivity's views. Six display views are looked up by id and cast to their
 * type; three rows are both stored in fields and given click listeners; the cancel and phone views
 * get listeners only. Every listener is a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind nulls the activity's fields, removes every listener and throws if it is
 * run twice.
 */
package com.telrelix.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrelix.order.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  private View view2131362041;

  private View view2131362510;

  private View view2131362520;

  private View view2131362524;

  private View view2131362536;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // With no root given, the search runs over the window decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is absent or the
    // view has another type, so the layout must contain every one of these ids with the right
    // class.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_weixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tv_weixin'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    target.tv_identity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tv_identity'", TextView.class);
    // Each row is looked up once and used twice, as the activity field and as the click source,
    // which is why its description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_identity, "field 'rl_identity' and method 'onViewClicked'");
    target.rl_identity = Utils.castView(view, R.id.rl_identity, "field 'rl_identity'", RelativeLayout.class);
    view2131362510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rl_weixin' and method 'onViewClicked'");
    target.rl_weixin = Utils.castView(view, R.id.rl_weixin, "field 'rl_weixin'", RelativeLayout.class);
    view2131362536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rl_qq' and method 'onViewClicked'");
    target.rl_qq = Utils.castView(view, R.id.rl_qq, "field 'rl_qq'", RelativeLayout.class);
    view2131362524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel and phone views have no field in the activity, so only this binding's own
    // reference keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.fl_cancel, "method 'onViewClicked'");
    view2131362041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    view2131362520 = view;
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
    // A local copy lets the activity's fields be cleared after this.target is nulled, and makes a
    // second call fail fast.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_head = null;
    target.tv_phone = null;
    target.tv_weixin = null;
    target.tv_qq = null;
    target.tv_identity = null;
    target.rl_identity = null;
    target.rl_weixin = null;
    target.rl_qq = null;

    // Removing each listener releases the anonymous listener, which holds the activity.
    view2131362510.setOnClickListener(null);
    view2131362510 = null;
    view2131362536.setOnClickListener(null);
    view2131362536 = null;
    view2131362524.setOnClickListener(null);
    view2131362524 = null;
    view2131362041.setOnClickListener(null);
    view2131362041 = null;
    view2131362520.setOnClickListener(null);
    view2131362520 = null;
  }
}
