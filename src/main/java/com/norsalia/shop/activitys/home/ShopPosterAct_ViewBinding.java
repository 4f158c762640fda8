/*
 * Connects ShopPosterAct's view fields to the views under a root: the constructor finds each one
 * by id and expected type and assigns it, and unbind clears every one of those fields and then
 * drops its own reference to the activity.
 */
package com.norsalia.shop.activitys.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class ShopPosterAct_ViewBinding<T extends ShopPosterAct> implements Unbinder {
  protected T target;

  public ShopPosterAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is what its error message reports.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.posterLl = Utils.findRequiredViewAsType(source, R.id.poster_ll, "field 'posterLl'", LinearLayout.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.qrIv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'qrIv'", ImageView.class);
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'saveTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.posterLl = null;
    target.logoIv = null;
    target.shopNameTv = null;
    target.qrIv = null;
    target.saveTv = null;

    // After this the binding holds no reference to the activity.
    this.target = null;
  }
}
