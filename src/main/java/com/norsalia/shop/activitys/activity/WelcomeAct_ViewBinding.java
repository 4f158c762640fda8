/*
 * Injects WelcomeAct's welcome image and error layout from the source view, and on unbind clears
 * both fields and then its own target.
 */
package com.norsalia.shop.activitys.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsalia.shop.ui.DefineErrorLayout;
import com.xfjy.business.R;

public class WelcomeAct_ViewBinding<T extends WelcomeAct> implements Unbinder {
  protected T target;

  public WelcomeAct_ViewBinding(T target, View source) {
    this.target = target;

    target.welcomeIv = Utils.findRequiredViewAsType(source, R.id.welcome_iv, "field 'welcomeIv'", ImageView.class);
    // errorLayout must be a DefineErrorLayout; a missing id or another view class makes this
    // required lookup throw.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.welcomeIv = null;
    target.errorLayout = null;

    this.target = null;
  }
}
