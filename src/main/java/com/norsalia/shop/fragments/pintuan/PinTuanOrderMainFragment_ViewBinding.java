/*
 * Butter Knife binding for PinTuanOrderMainFragment: the constructor finds tab_layout and
 * order_pager in the inflated view and assigns them to the fragment's fields, and unbind clears
 * them.
 */
package com.norsalia.shop.fragments.pintuan;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.xfjy.business.R;

public class PinTuanOrderMainFragment_ViewBinding<T extends PinTuanOrderMainFragment> implements Unbinder {
    protected T target;

    public PinTuanOrderMainFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.orderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'orderPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is dropped after the first unbind, so a second call fails here rather than
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.orderPager = null;

        this.target = null;
    }
}
