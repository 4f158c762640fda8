/*
 * Copies the add-goods screen's seven views (back, title, category row and label, name and price
 * inputs, save button) into the activity's fields when the binding is built, and nulls them again
 * on unbind. The activity relies on these fields in initView and widgetClick, so the binding must
 * exist before either runs.
 */
package com.norsalia.shop.activitys.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class CollageGoodsInfoAct_ViewBinding<T extends CollageGoodsInfoAct> implements Unbinder {
  protected T target;

  /**
   * Every view is required: a missing id or a view of the wrong class fails here instead of
   * leaving a null field.
   */
  public CollageGoodsInfoAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.categoryLl = Utils.findRequiredViewAsType(source, R.id.category_ll, "field 'categoryLl'", LinearLayout.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.categoryLl = null;
    target.categoryTv = null;
    target.nameEt = null;
    target.priceEt = null;
    target.saveBtn = null;

    // Releasing the target lets the activity be collected once its views are gone.
    this.target = null;
  }
}
