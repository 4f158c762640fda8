/*
 * Binds ChooseBusinessFragment's twelve view fields to views found by id in the inflated layout,
 * and clears them again on unbind. The constructor needs the fragment's layout already inflated as
 * source, and unbind may run once per instance.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class ChooseBusinessFragment_ViewBinding<T extends ChooseBusinessFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with the quoted field name when the id is missing or the view has another
   * type, instead of leaving the field null.
   */
  public ChooseBusinessFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.beOutTv = Utils.findRequiredViewAsType(source, R.id.be_out_tv, "field 'beOutTv'", TextView.class);
    target.outShopLayout = Utils.findRequiredViewAsType(source, R.id.out_shop_layout, "field 'outShopLayout'", LinearLayout.class);
    target.beGroupTv = Utils.findRequiredViewAsType(source, R.id.be_group_tv, "field 'beGroupTv'", TextView.class);
    target.groupShopLayout = Utils.findRequiredViewAsType(source, R.id.group_shop_layout, "field 'groupShopLayout'", LinearLayout.class);
    target.bePintuanTv = Utils.findRequiredViewAsType(source, R.id.be_pintuan_tv, "field 'bePintuanTv'", TextView.class);
    target.pintuanShopLayout = Utils.findRequiredViewAsType(source, R.id.pintuan_shop_layout, "field 'pintuanShopLayout'", LinearLayout.class);
    target.beKanjiaTv = Utils.findRequiredViewAsType(source, R.id.be_kanjia_tv, "field 'beKanjiaTv'", TextView.class);
    target.kanjiaShopLayout = Utils.findRequiredViewAsType(source, R.id.kanjia_shop_layout, "field 'kanjiaShopLayout'", LinearLayout.class);
    target.youxuanShopLayout = Utils.findRequiredViewAsType(source,R.id.youxuan_shop_layout,"field 'youxuanShopLayout'",LinearLayout.class);
    target.mytShopLayout = Utils.findRequiredViewAsType(source, R.id.myt_shop_layout, "field 'mytShopLayout'", LinearLayout.class);
    target.beMytTv = Utils.findRequiredViewAsType(source, R.id.be_myt_tv, "field 'beMytTv'", TextView.class);
    target.beYouxuanTv = Utils.findRequiredViewAsType(source, R.id.be_youxuan_tv, "field 'beYouxuanTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the old view tree once its view goes
    // away.
    target.beOutTv = null;
    target.outShopLayout = null;
    target.beGroupTv = null;
    target.groupShopLayout = null;
    target.bePintuanTv = null;
    target.pintuanShopLayout = null;
    target.beKanjiaTv = null;
    target.kanjiaShopLayout = null;
    target.youxuanShopLayout = null;
    target.mytShopLayout = null;
    target.beMytTv = null;
    target.beYouxuanTv = null;

    this.target = null;
  }
}
