/*
 * Copies the title bar, the map view with id map, the shop name label and the address field into
 * ShopAddressAct's fields, and each id must exist with the stated class. unbind nulls them and
 * then the target.
 */
package com.norsalia.shop.activitys.join;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.xfjy.business.R;

/**
 * Binds ShopAddressAct's title bar, map and address fields from act_shop_address.
 */
public class ShopAddressAct_ViewBinding<T extends ShopAddressAct> implements Unbinder {
  protected T target;

  public ShopAddressAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // ShopAddressAct.onCreate calls into mapView, so this binding must run before that.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.mapView = null;
    target.shopNameTv = null;
    target.addressEt = null;

    this.target = null;
  }
}
