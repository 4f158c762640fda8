/*
 * Connects ShopReturnRateAct's four view fields to views under a root by id and type, and unbind
 * clears them all and drops the activity reference.
 */
package com.norsalia.shop.activitys.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class ShopReturnRateAct_ViewBinding<T extends ShopReturnRateAct> implements Unbinder {
  protected T target;

  public ShopReturnRateAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // rateEt must be an EditText because the activity both writes the loaded rate into it and
    // reads the typed rate back.
    target.rateEt = Utils.findRequiredViewAsType(source, R.id.rate_et, "field 'rateEt'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.rateEt = null;

    this.target = null;
  }
}
