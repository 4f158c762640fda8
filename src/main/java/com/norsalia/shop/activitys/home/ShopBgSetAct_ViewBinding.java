/*
 * Assigns ShopBgSetAct's four view fields by id from the given root, and nulls them in unbind.
 * findRequiredViewAsType throws on a missing id or a wrong view class, so the layout must hold all
 * four. unbind works once; a second call throws IllegalStateException.
 */
package com.norsalia.shop.activitys.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class ShopBgSetAct_ViewBinding<T extends ShopBgSetAct> implements Unbinder {
  /**
   * Null after unbind, which is what the guard there checks.
   */
  protected T target;

  public ShopBgSetAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bgIv'", ImageView.class);
    target.changeTv = Utils.findRequiredViewAsType(source, R.id.change_tv, "field 'changeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.bgIv = null;
    target.changeTv = null;

    this.target = null;
  }
}
