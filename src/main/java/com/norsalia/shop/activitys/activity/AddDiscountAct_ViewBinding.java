/*
 * Binds the discount page's goods row and goods text on top of the shared add-page bindings, and
 * nulls them again on unbind.
 */
package com.norsalia.shop.activitys.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.xfjy.business.R;

public class AddDiscountAct_ViewBinding<T extends AddDiscountAct> extends BaseAddActivityAct_ViewBinding<T> {

  public AddDiscountAct_ViewBinding(T target, View source) {
    super(target, source);

    target.chooseGoodsLl = Utils.findRequiredViewAsType(source, R.id.choose_goods_ll, "field 'chooseGoodsLl'", LinearLayout.class);
    target.goodsTv = Utils.findRequiredViewAsType(source, R.id.goods_tv, "field 'goodsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is read first because the base unbind sets this.target to null.
    super.unbind();

    target.chooseGoodsLl = null;
    target.goodsTv = null;
  }
}
