/*
 * Looks up three views in the inflated layout by id and stores them in the target activity's
 * fields. unbind clears them again. The constructor runs once per bind, and unbind may run only
 * once per binding.
 */
package com.norsalia.shop.activitys.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.xfjy.business.R;

/**
 * Binds ShgkAct's title bar and tab row from act_shgk.
 */
public class ShgkAct_ViewBinding<T extends ShgkAct> implements Unbinder {
  protected T target;

  public ShgkAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.tabLayout = null;

    this.target = null;
  }
}
