/*
 * Binds WMainFragment's five entry TextViews on top of what ShopHomeFragment_ViewBinding binds,
 * and clears them on unbind.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.xfjy.business.R;

public class WMainFragment_ViewBinding<T extends WMainFragment> extends ShopHomeFragment_ViewBinding<T> {

  public WMainFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if an id is missing from the layout or the view is not a
    // TextView. A layout that drops an entry therefore fails here, at binding time.
    target.shopSettingTv = Utils.findRequiredViewAsType(source, R.id.shop_setting_tv, "field 'shopSettingTv'", TextView.class);
    target.goodsManageTv = Utils.findRequiredViewAsType(source, R.id.goods_manage_tv, "field 'goodsManageTv'", TextView.class);
    target.userAppriseTv = Utils.findRequiredViewAsType(source, R.id.user_apprise_tv, "field 'userAppriseTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.activityTv = Utils.findRequiredViewAsType(source, R.id.activity_tv, "field 'activityTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Held in a local so the five fields can still be nulled after super.unbind() has run.
    T target = this.target;
    super.unbind();

    target.shopSettingTv = null;
    target.goodsManageTv = null;
    target.userAppriseTv = null;
    target.addressTv = null;
    target.activityTv = null;
  }
}
