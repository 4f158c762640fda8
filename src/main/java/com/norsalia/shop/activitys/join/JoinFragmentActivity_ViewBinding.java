/*
 * Looks up the form's six views by id and stores them in the target's fields. Each view is
 * required to exist with the given class, so a layout lacking one of these ids fails during
 * binding rather than later. unbind nulls the same six fields and then the target.
 */
package com.norsalia.shop.activitys.join;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

/**
 * Binds the join form's views (JoinFragmentActivity and ShopQualityAct) from act_join_form.
 */
public class JoinFragmentActivity_ViewBinding<T extends JoinFragmentActivity> implements Unbinder {
  protected T target;

  public JoinFragmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.typeRg = Utils.findRequiredViewAsType(source, R.id.type_rg, "field 'typeRg'", RadioGroup.class);
    target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'shopNameEt'", EditText.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.typeRg = null;
    target.shopNameEt = null;
    target.typeTv = null;
    target.addressTv = null;

    this.target = null;
  }
}
