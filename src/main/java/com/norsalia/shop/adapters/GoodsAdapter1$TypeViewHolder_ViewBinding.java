/*
 * Fills the seven view fields of a GoodsAdapter1.TypeViewHolder by resource id from an item view,
 * including the check mark ImageView used in place of a checkbox. unbind nulls all seven again.
 * Construction throws if the layout lacks one of the ids or holds a view of another type under it.
 */
package com.norsalia.shop.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xfjy.business.R;

public class GoodsAdapter1$TypeViewHolder_ViewBinding<T extends GoodsAdapter1.TypeViewHolder> implements Unbinder {
  protected T target;

  public GoodsAdapter1$TypeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.goodIv = Utils.findRequiredViewAsType(source, R.id.good_iv, "field 'goodIv'", RoundedImageView.class);
    target.goodNameTv = Utils.findRequiredViewAsType(source, R.id.good_name_tv, "field 'goodNameTv'", TextView.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'stockTv'", TextView.class);
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'checkIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.startSaleNum = Utils.findRequiredViewAsType(source, R.id.start_sale_num, "field 'startSaleNum'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call leaves target null; the holder's fields stay
    // null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodIv = null;
    target.goodNameTv = null;
    target.stockTv = null;
    target.checkIv = null;
    target.priceTv = null;
    target.startSaleNum = null;
    target.unitTv = null;

    this.target = null;
  }
}
