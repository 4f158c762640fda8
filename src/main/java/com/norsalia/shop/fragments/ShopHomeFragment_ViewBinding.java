/*
 * Butter Knife binding for ShopHomeFragment. It looks up the six views by id, stores them in the
 * fragment's fields, and nulls them in unbind. TMainFragment_ViewBinding extends it and reads the
 * protected target.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;

public class ShopHomeFragment_ViewBinding<T extends ShopHomeFragment> implements Unbinder {
  protected T target;

  public ShopHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if a subclass layout lacks the id, so every 工作台 layout must
    // contain all six views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.todayOrderTv = Utils.findRequiredViewAsType(source, R.id.today_order_tv, "field 'todayOrderTv'", TextView.class);
    target.todayAmountTv = Utils.findRequiredViewAsType(source, R.id.today_amount_tv, "field 'todayAmountTv'", TextView.class);
    target.askIv = Utils.findRequiredViewAsType(source, R.id.ask_iv, "field 'askIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.logoIv = null;
    target.shopNameTv = null;
    target.todayOrderTv = null;
    target.todayAmountTv = null;
    target.askIv = null;

    // Nulled last, so a subclass unbind that reads target before calling this still gets the
    // fragment; a repeated unbind throws above.
    this.target = null;
  }
}
