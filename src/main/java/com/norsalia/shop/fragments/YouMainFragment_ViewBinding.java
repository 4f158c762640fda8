/*
 * Assigns each view field of YouMainFragment from the inflated layout and clears them all again
 * later. The constructor looks up every id in source and stores the typed view in the matching
 * field of target. unbind sets each of those fields to null and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.youth.banner.Banner;

public class YouMainFragment_ViewBinding<T extends YouMainFragment> implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind. A null value marks the bindings as already
   * cleared.
   */
  protected T target;

  public YouMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error. A layout change that drops any
    // one of these ids breaks binding for the whole screen.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.daySale = Utils.findRequiredViewAsType(source, R.id.day_sale, "field 'daySale'", TextView.class);
    target.dayTotalMoney = Utils.findRequiredViewAsType(source, R.id.day_total_money, "field 'dayTotalMoney'", TextView.class);
    target.inputCodeLl = Utils.findRequiredViewAsType(source, R.id.input_code_ll, "field 'inputCodeLl'", LinearLayout.class);
    target.scanCodeLl = Utils.findRequiredViewAsType(source, R.id.scan_code_ll, "field 'scanCodeLl'", LinearLayout.class);
    target.sattleManageTv = Utils.findRequiredViewAsType(source, R.id.sattle_manage_tv, "field 'sattleManageTv'", TextView.class);
    target.userAppriseTv = Utils.findRequiredViewAsType(source, R.id.user_apprise_tv, "field 'userAppriseTv'", TextView.class);
    target.askIc = Utils.findRequiredViewAsType(source, R.id.ask_ic, "field 'askIc'", ImageView.class);
    target.lin_Tishi = Utils.findRequiredViewAsType(source, R.id.lin_tishi, "field 'lin_Tishi'", LinearLayout.class);
    target.lin_Top = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'lin_Top'", LinearLayout.class);
    target.stateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'stateIv'", RoundedImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shopName, "field 'shopName'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.waitPickNum = Utils.findRequiredViewAsType(source, R.id.wait_pick_num, "field 'waitPickNum'", TextView.class);
    target.waitPickLl = Utils.findRequiredViewAsType(source, R.id.wait_pick_ll, "field 'waitPickLl'", LinearLayout.class);
    target.linMore = Utils.findRequiredViewAsType(source, R.id.lin_more, "field 'linMore'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the fragment's views be collected after its view is
    // destroyed. Any later use of them then fails at once with a NullPointerException.
    target.errorLayout = null;
    target.daySale = null;
    target.dayTotalMoney = null;
    target.inputCodeLl = null;
    target.scanCodeLl = null;
    target.sattleManageTv = null;
    target.userAppriseTv = null;
    target.askIc = null;
    target.lin_Tishi = null;
    target.lin_Top = null;
    target.stateIv = null;
    target.shopName = null;
    target.tv_status = null;
    target.homeBanner = null;
    target.refreshLayout = null;
    target.imageView3 = null;
    target.waitPickNum = null;
    target.waitPickLl = null;
    target.linMore = null;

    this.target = null;
  }
}
