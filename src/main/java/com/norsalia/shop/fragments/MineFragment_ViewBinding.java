/*
 * Connects MineFragment's view fields to the views in its inflated layout, and disconnects them
 * again. The constructor looks up each view by id and stores it in the matching package-private
 * field of target. ButterKnife's findRequiredViewAsType throws an exception naming the field if
 * the view is missing or has another type. unbind nulls those same fields and drops target.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xfjy.business.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null means the bindings have already been
   * cleared.
   */
  protected T target;

  /**
   * source must be the root of the fragment's layout, because every id below is looked up inside
   * it.
   */
  public MineFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.shopLogoIv = Utils.findRequiredViewAsType(source, R.id.shop_logo_iv, "field 'shopLogoIv'", RoundedImageView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.shopAddrTv = Utils.findRequiredViewAsType(source, R.id.shop_addr_tv, "field 'shopAddrTv'", TextView.class);
    target.dpshLl = Utils.findRequiredViewAsType(source, R.id.dpsh_ll, "field 'dpshLl'", LinearLayout.class);
    target.ywxxLl = Utils.findRequiredViewAsType(source, R.id.ywxx_ll, "field 'ywxxLl'", LinearLayout.class);
    target.xfxyLl = Utils.findRequiredViewAsType(source, R.id.xfxy_ll, "field 'xfxyLl'", LinearLayout.class);
    target.xtszLl = Utils.findRequiredViewAsType(source, R.id.xtsz_ll, "field 'xtszLl'", LinearLayout.class);
    target.logoutTv = Utils.findRequiredViewAsType(source, R.id.logout_tv, "field 'logoutTv'", TextView.class);
    target.shopinfoStatusTv = Utils.findRequiredViewAsType(source, R.id.shopinfo_status_tv, "field 'shopinfoStatusTv'", TextView.class);
    target.shopinfoLl = Utils.findRequiredViewAsType(source, R.id.shopinfo_ll, "field 'shopinfoLl'", LinearLayout.class);
    target.myAccountNum = Utils.findRequiredViewAsType(source, R.id.my_account_num, "field 'myAccountNum'", TextView.class);
    target.myAccountLl = Utils.findRequiredViewAsType(source, R.id.my_account_ll, "field 'myAccountLl'", LinearLayout.class);
    target.contactYwjlLl = Utils.findRequiredViewAsType(source, R.id.contact_ywjl_ll, "field 'contactYwjlLl'", LinearLayout.class);
    target.yhxyLl = Utils.findRequiredViewAsType(source, R.id.yhxy_ll, "field 'yhxyLl'", LinearLayout.class);
    target.yszcLl = Utils.findRequiredViewAsType(source, R.id.yszc_ll, "field 'yszcLl'", LinearLayout.class);
    target.removeTv = Utils.findRequiredViewAsType(source, R.id.remove_tv, "field 'removeTv'", TextView.class);
  }

  /**
   * Must be called at most once per binding; MineFragment calls it from onDestroyView, after which
   * its view fields can no longer be used.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopLogoIv = null;
    target.shopNameTv = null;
    target.shopAddrTv = null;
    target.dpshLl = null;
    target.ywxxLl = null;
    target.xfxyLl = null;
    target.xtszLl = null;
    target.logoutTv = null;
    target.shopinfoStatusTv = null;
    target.shopinfoLl = null;
    target.myAccountNum = null;
    target.myAccountLl = null;
    target.contactYwjlLl = null;
    target.yhxyLl = null;
    target.yszcLl = null;
    target.removeTv = null;

    this.target = null;
  }
}
