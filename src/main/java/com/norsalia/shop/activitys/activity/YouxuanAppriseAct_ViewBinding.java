/*
 * Injects YouxuanAppriseAct's back icon, title, tab row (tab_layout) and pager (order_pager), and
 * on unbind nulls all four plus its target. A missing id or a mismatched view class makes the
 * constructor throw.
 */
package com.norsalia.shop.activitys.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.xfjy.business.R;

public class YouxuanAppriseAct_ViewBinding<T extends YouxuanAppriseAct> implements Unbinder {
  protected T target;

  public YouxuanAppriseAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'orderTab'", CommonTabLayout.class);
    target.ordersVp = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'ordersVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.orderTab = null;
    target.ordersVp = null;

    this.target = null;
  }
}
