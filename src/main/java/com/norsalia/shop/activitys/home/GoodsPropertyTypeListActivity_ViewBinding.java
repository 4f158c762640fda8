/*
 * Attaches the seven views of the spec and property editor to GoodsPropertyTypeListActivity's
 * fields and detaches them again. The constructor must find every id in the source view with the
 * declared type, or it fails at once. unbind nulls each field so the activity no longer holds the
 * views, then drops the target so that a later call throws.
 */
package com.norsalia.shop.activitys.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class GoodsPropertyTypeListActivity_ViewBinding<T extends GoodsPropertyTypeListActivity> implements Unbinder {
  protected T target;

  public GoodsPropertyTypeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // parentNameEt is bound in both modes even though spec mode hides it, so the layout must
    // always contain it.
    target.parentNameEt = Utils.findRequiredViewAsType(source, R.id.parent_name_et, "field 'parentNameEt'", EditText.class);
    target.prosLl = Utils.findRequiredViewAsType(source, R.id.pros_ll, "field 'prosLl'", LinearLayout.class);
    target.proNameEt = Utils.findRequiredViewAsType(source, R.id.pro_name_et, "field 'proNameEt'", EditText.class);
    target.addProTv = Utils.findRequiredViewAsType(source, R.id.add_pro_tv, "field 'addProTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.parentNameEt = null;
    target.prosLl = null;
    target.proNameEt = null;
    target.addProTv = null;

    this.target = null;
  }
}
