/*
 * Binds YouXuanOrderMainFragment's tab strip and pager to ids tab_ll and order_pager, and fails at
 * construction if either is missing or of another type. unbind clears both fields and its own
 * target.
 */
package com.norsalia.shop.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.xfjy.business.R;

public class YouXuanOrderMainFragment_ViewBinding<T extends YouXuanOrderMainFragment> implements Unbinder {
  protected T target;

  public YouXuanOrderMainFragment_ViewBinding(T target, View source) {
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

    // Clearing target is what makes a second unbind call throw IllegalStateException.
    this.target = null;
  }
}
