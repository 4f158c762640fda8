/*
 * Binds sixteen views of MMainFragment by resource id and clears them again. The constructor finds
 * each view under the root and assigns it to the field of the same name. MMainFragment's click
 * listeners and setMainInfo read those fields, so the constructor must have run first. unbind()
 * nulls the same sixteen fields and then its own target, so a second call throws
 * IllegalStateException.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;

public class MMainFragment_ViewBinding<T extends MMainFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the binder as already unbound.
   */
  protected T target;

  /**
   * Each lookup throws when the id is missing or the view has another class, with the quoted field
   * name in the message. Here every id matches its field name, unlike textView13 in
   * KanMainFragment's binder.
   */
  public MMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", RoundedImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    target.tvOrderMore = Utils.findRequiredViewAsType(source, R.id.tvOrderMore, "field 'tvOrderMore'", TextView.class);
    target.tvOrderToday = Utils.findRequiredViewAsType(source, R.id.tvOrderToday, "field 'tvOrderToday'", TextView.class);
    target.tvOrderComplete = Utils.findRequiredViewAsType(source, R.id.tvOrderComplete, "field 'tvOrderComplete'", TextView.class);
    target.tvOrderDoing = Utils.findRequiredViewAsType(source, R.id.tvOrderDoing, "field 'tvOrderDoing'", TextView.class);
    target.tvOrderError = Utils.findRequiredViewAsType(source, R.id.tvOrderError, "field 'tvOrderError'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTodayUse = Utils.findRequiredViewAsType(source, R.id.tvTodayUse, "field 'tvTodayUse'", TextView.class);
    target.tvTodayFreight = Utils.findRequiredViewAsType(source, R.id.tvTodayFreight, "field 'tvTodayFreight'", TextView.class);
    target.tvTodayXfxh = Utils.findRequiredViewAsType(source, R.id.tvTodayXfxh, "field 'tvTodayXfxh'", TextView.class);
    target.tvBagMore = Utils.findRequiredViewAsType(source, R.id.tvBagMore, "field 'tvBagMore'", TextView.class);
    target.tvBindStatus = Utils.findRequiredViewAsType(source, R.id.tvBindStatus, "field 'tvBindStatus'", TextView.class);
    target.tvCharge = Utils.findRequiredViewAsType(source, R.id.tvCharge, "field 'tvCharge'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, MMainFragment code that reads these fields, including the click handlers and
    // setMainInfo, gets null.
    target.refreshLayout = null;
    target.ivLogo = null;
    target.shopName = null;
    target.tel = null;
    target.tvOrderMore = null;
    target.tvOrderToday = null;
    target.tvOrderComplete = null;
    target.tvOrderDoing = null;
    target.tvOrderError = null;
    target.tvMoney = null;
    target.tvTodayUse = null;
    target.tvTodayFreight = null;
    target.tvTodayXfxh = null;
    target.tvBagMore = null;
    target.tvBindStatus = null;
    target.tvCharge = null;

    // Marks the binder as spent, so the check above rejects any later call.
    this.target = null;
  }
}
