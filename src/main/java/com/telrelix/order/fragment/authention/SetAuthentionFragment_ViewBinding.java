/*
 * ButterKnife binder for SetAuthentionFragment. The constructor assigns 22 view fields from the
 * inflated layout and routes clicks from seven views through debounced listeners to the single
 * onViewClicked method, so that method must tell the sources apart by view id. tv_post, ll_front
 * and ll_verso are both fields and click sources, while rl_photo, ll_province, ll_city and
 * ll_organization only receive listeners. unbind may run once: it nulls every field, detaches all
 * seven listeners and drops the retained views.
 */
package com.telrelix.order.fragment.authention;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andreabaccega.widget.FormEditText;
import com.telrelix.order.R;
import com.telrelix.order.view.SmoothCheckBox;

public class SetAuthentionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binder as already released.
   */
  private SetAuthentionFragment target;

  /**
   * The seven click views are retained only so unbind can remove their listeners; four of them
   * have no field in the fragment.
   */
  private View tvPostView;

  private View llFrontView;

  private View llVersoView;

  private View rlPhotoView;

  private View llProvinceView;

  private View llCityView;

  private View llOrganizationView;

  @UiThread
  public SetAuthentionFragment_ViewBinding(final SetAuthentionFragment target, View source) {
    this.target = target;

    // Reused as scratch for each view that gets a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // requested class, and its message names the field.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", FormEditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", FormEditText.class);
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", FormEditText.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", FormEditText.class);
    target.cb_man = Utils.findRequiredViewAsType(source, R.id.cb_man, "field 'cb_man'", SmoothCheckBox.class);
    target.cb_girl = Utils.findRequiredViewAsType(source, R.id.cb_girl, "field 'cb_girl'", SmoothCheckBox.class);
    // A view that is both a field and a click source is looked up once without a type and then
    // cast, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tv_post' and method 'onViewClicked'");
    target.tv_post = Utils.castView(view, R.id.tv_post, "field 'tv_post'", TextView.class);
    tvPostView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, which
    // keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_front = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'iv_front'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_front, "field 'll_front' and method 'onViewClicked'");
    target.ll_front = Utils.castView(view, R.id.ll_front, "field 'll_front'", LinearLayout.class);
    llFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_verso, "field 'll_verso' and method 'onViewClicked'");
    target.ll_verso = Utils.castView(view, R.id.ll_verso, "field 'll_verso'", LinearLayout.class);
    llVersoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_organization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tv_organization'", TextView.class);
    target.cb_experience_ok = Utils.findRequiredViewAsType(source, R.id.cb_experience_ok, "field 'cb_experience_ok'", SmoothCheckBox.class);
    target.cb_experience_no = Utils.findRequiredViewAsType(source, R.id.cb_experience_no, "field 'cb_experience_no'", SmoothCheckBox.class);
    target.et_experience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'et_experience'", FormEditText.class);
    target.et_hospital = Utils.findRequiredViewAsType(source, R.id.et_hospital, "field 'et_hospital'", FormEditText.class);
    // rl_photo and the three location rows after it have no matching field; only their clicks
    // reach the fragment.
    view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onViewClicked'");
    rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_province, "method 'onViewClicked'");
    llProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_organization, "method 'onViewClicked'");
    llOrganizationView = view;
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
    SetAuthentionFragment target = this.target;
    // A second call finds target null and throws, so the binder can be used only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views; after this, those
    // fields read as null in the fragment.
    target.et_name = null;
    target.et_phone = null;
    target.et_text = null;
    target.et_company = null;
    target.cb_man = null;
    target.cb_girl = null;
    target.tv_post = null;
    target.iv_head = null;
    target.iv_front = null;
    target.iv_back = null;
    target.ll_front = null;
    target.ll_verso = null;
    target.grid_view = null;
    target.tv_state = null;
    target.tv_text = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_organization = null;
    target.cb_experience_ok = null;
    target.cb_experience_no = null;
    target.et_experience = null;
    target.et_hospital = null;

    // Each listener is detached before its view is released, so a late click cannot call into the
    // fragment after unbind.
    tvPostView.setOnClickListener(null);
    tvPostView = null;
    llFrontView.setOnClickListener(null);
    llFrontView = null;
    llVersoView.setOnClickListener(null);
    llVersoView = null;
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    llProvinceView.setOnClickListener(null);
    llProvinceView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    llOrganizationView.setOnClickListener(null);
    llOrganizationView = null;
  }
}
