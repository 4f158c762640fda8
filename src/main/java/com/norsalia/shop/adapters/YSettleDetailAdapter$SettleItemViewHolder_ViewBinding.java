/*
 * Copies the five text views of a settlement detail row, looked up by id, into the holder's
 * fields. unbind nulls them all so the holder stops referencing the row's views.
 */
package com.norsalia.shop.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class YSettleDetailAdapter$SettleItemViewHolder_ViewBinding<T extends YSettleDetailAdapter.SettleItemViewHolder> implements Unbinder {
  protected T target;

  public YSettleDetailAdapter$SettleItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the row layout
    // or belongs to another view type.
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.ratTv = Utils.findRequiredViewAsType(source, R.id.rat_tv, "field 'ratTv'", TextView.class);
    target.pay_price_tv = Utils.findRequiredViewAsType(source, R.id.pay_price_tv, "field 'pay_price_tv'", TextView.class);
    target.yong_tv = Utils.findRequiredViewAsType(source, R.id.yong_tv, "field 'yong_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderCode = null;
    target.goodsName = null;
    target.ratTv = null;
    target.pay_price_tv = null;
    target.yong_tv = null;

    this.target = null;
  }
}
