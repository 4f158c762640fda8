/*
 * Looks up the tab strip and pager of MytOrderMainFragment's layout by id and stores them in its
 * fields, throwing with the quoted field name if either view is missing or of another type; unbind
 * nulls them.
 */
package com.norsalia.shop.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.xfjy.business.R;

public class MytOrderMainFragment_ViewBinding<T extends MytOrderMainFragment> implements Unbinder {
  protected T target;

  public MytOrderMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.orderPager = null;

    this.target = null;
  }
}
