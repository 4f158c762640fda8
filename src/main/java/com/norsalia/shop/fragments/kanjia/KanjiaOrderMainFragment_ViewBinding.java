/*
 * Binds KanjiaOrderMainFragment's tab bar and view pager by id, and on unbind clears them and the
 * target. Each lookup throws when the layout lacks the id, and a second unbind throws because the
 * target is already null.
 */
package com.norsalia.shop.fragments.kanjia;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.xfjy.business.R;

public class KanjiaOrderMainFragment_ViewBinding<T extends KanjiaOrderMainFragment> implements Unbinder {
  protected T target;

  public KanjiaOrderMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLl = Utils.findRequiredViewAsType(source, R.id.tab_ll, "field 'tabLl'", CommonTabLayout.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLl = null;
    target.orderPager = null;

    this.target = null;
  }
}
