/*
 * Binds the tab bar, pager and back image of PBusinessAnalysisAct by resource id, and clears them
 * again on unbind. A missing or mistyped view makes the constructor throw. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.norsalia.shop.activitys.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.xfjy.business.R;

public class PBusinessAnalysisAct_ViewBinding<T extends PBusinessAnalysisAct> implements Unbinder {
  protected T target;

  public PBusinessAnalysisAct_ViewBinding(T target, View source) {
    this.target = target;

    // Field and id names differ here: orderTab comes from tab_layout, and ordersVp comes from
    // order_pager.
    target.orderTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'orderTab'", CommonTabLayout.class);
    target.ordersVp = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'ordersVp'", ViewPager.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTab = null;
    target.ordersVp = null;
    target.backIv = null;

    this.target = null;
  }
}
