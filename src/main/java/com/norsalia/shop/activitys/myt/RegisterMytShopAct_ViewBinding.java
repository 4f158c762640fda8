/*
 * Butter Knife view binding for the shop form screen. The constructor looks up the eleven form and
 * header views by id in the source view, checks that each has the expected type, and assigns it to
 * the matching activity field. unbind clears all those fields and then drops its own target, so
 * later calls find nothing to clear and throw.
 */
package com.norsalia.shop.activitys.myt;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class RegisterMytShopAct_ViewBinding<T extends RegisterMytShopAct> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws with the quoted field name if the id is absent or the view is
   * another class, so a layout change shows up as soon as the screen binds.
   */
  public RegisterMytShopAct_ViewBinding(T target, View source) {
    this.target = target;

    target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'shopNameEt'", EditText.class);
    target.locationIcon = Utils.findRequiredViewAsType(source, R.id.location_icon, "field 'locationIcon'", ImageView.class);
    target.addressLocationTv = Utils.findRequiredViewAsType(source, R.id.address_location_tv, "field 'addressLocationTv'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    target.addressDescEt = Utils.findRequiredViewAsType(source, R.id.address_desc_et, "field 'addressDescEt'", EditText.class);
    target.linkmanEt = Utils.findRequiredViewAsType(source, R.id.linkman_et, "field 'linkmanEt'", EditText.class);
    target.contactPhoneEt = Utils.findRequiredViewAsType(source, R.id.contact_phone_et, "field 'contactPhoneEt'", EditText.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sureBtn, "field 'sureBtn'", Button.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: once target is null, the fields have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopNameEt = null;
    target.locationIcon = null;
    target.addressLocationTv = null;
    target.addressLayout = null;
    target.addressDescEt = null;
    target.linkmanEt = null;
    target.contactPhoneEt = null;
    target.sureBtn = null;
    target.titleTv = null;
    target.backTv = null;
    target.backIv = null;

    // Dropping the target lets the activity be collected and marks these bindings as used.
    this.target = null;
  }
}
