/*
 * Connects a PSettleDetailAdapter row holder to the ten TextViews of its inflated row. The
 * constructor looks each one up by id in the source view and stores it in the matching holder
 * field. Later, unbind clears those fields. The constructor must run first, and unbind may run
 * only once.
 */
package com.norsalia.shop.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class PSettleDetailAdapter$SettleItemViewHolder_ViewBinding<T extends PSettleDetailAdapter.SettleItemViewHolder> implements Unbinder {
  protected T target;

  public PSettleDetailAdapter$SettleItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, so the row
    // layout must hold all ten ids; the quoted field name only labels that error.
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.trueAmountTv = Utils.findRequiredViewAsType(source, R.id.true_amount_tv, "field 'trueAmountTv'", TextView.class);
    target.cashAmountTv = Utils.findRequiredViewAsType(source, R.id.cash_amount_tv, "field 'cashAmountTv'", TextView.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.service_tv, "field 'serviceTv'", TextView.class);
    target.settleTv = Utils.findRequiredViewAsType(source, R.id.settle_tv, "field 'settleTv'", TextView.class);
    target.dispatchTv = Utils.findRequiredViewAsType(source, R.id.dispatch_tv, "field 'dispatchTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.shopReturn = Utils.findRequiredViewAsType(source, R.id.shop_return, "field 'shopReturn'", TextView.class);
    target.platformHelpTv = Utils.findRequiredViewAsType(source, R.id.platform_help_tv, "field 'platformHelpTv'", TextView.class);
    target.yongjinTv = Utils.findRequiredViewAsType(source, R.id.yongjin_tv, "field 'yongjinTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderCode = null;
    target.trueAmountTv = null;
    target.cashAmountTv = null;
    target.serviceTv = null;
    target.settleTv = null;
    target.dispatchTv = null;
    target.typeTv = null;
    target.shopReturn = null;
    target.platformHelpTv = null;
    target.yongjinTv = null;

    // Dropping target releases the holder and marks this binding as spent.
    this.target = null;
  }
}
