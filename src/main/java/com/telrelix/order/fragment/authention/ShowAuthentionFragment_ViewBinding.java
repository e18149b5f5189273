/*
 * ButterKnife view binding for ShowAuthentionFragment. The constructor runs when ButterKnife.bind
 * is called with the fragment and its inflated view; it looks up each annotated view by id and
 * assigns it to the matching field. unbind clears those fields again. The binding holds the
 * fragment in target between the two calls, and unbind may succeed only once.
 */
package com.telrelix.order.fragment.authention;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrelix.order.R;
import com.telrelix.order.view.SmoothCheckBox;

public class ShowAuthentionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how a repeated unbind is detected.
   */
  private ShowAuthentionFragment target;

  @UiThread
  public ShowAuthentionFragment_ViewBinding(ShowAuthentionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when an id is absent
    // from the layout or the view is not of the given class. A layout change therefore fails at
    // bind time rather than later.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_front = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'iv_front'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_organization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tv_organization'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridView.class);
    target.cb_experience_ok = Utils.findRequiredViewAsType(source, R.id.cb_experience_ok, "field 'cb_experience_ok'", SmoothCheckBox.class);
    target.cb_experience_no = Utils.findRequiredViewAsType(source, R.id.cb_experience_no, "field 'cb_experience_no'", SmoothCheckBox.class);
    target.tv_experience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tv_experience'", TextView.class);
    // The field name tv_hospitale differs from the id tv_hospital; the description string uses the
    // field name.
    target.tv_hospitale = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospitale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAuthentionFragment target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment holding no references into the bound view tree.
    target.tv_state = null;
    target.tv_text = null;
    target.iv_head = null;
    target.iv_front = null;
    target.iv_back = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_phone = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_organization = null;
    target.tv_address = null;
    target.tv_company = null;
    target.grid_view = null;
    target.cb_experience_ok = null;
    target.cb_experience_no = null;
    target.tv_experience = null;
    target.tv_hospitale = null;
  }
}
