/*
 * Binds the content container and tab bar that KanJiaMainFragment's initView uses, and clears them
 * on unbind.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jpeng.jptabbar.JPTabBar;
import com.xfjy.business.R;

public class KanJiaMainFragment_ViewBinding<T extends KanJiaMainFragment> implements Unbinder {
  protected T target;

  public KanJiaMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    // initView calls methods on tabbar right away, so this lookup must succeed first; it throws if
    // the id is absent or the view has another type.
    target.tabbar = Utils.findRequiredViewAsType(source, R.id.tabbar, "field 'tabbar'", JPTabBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentLl = null;
    target.tabbar = null;

    this.target = null;
  }
}
