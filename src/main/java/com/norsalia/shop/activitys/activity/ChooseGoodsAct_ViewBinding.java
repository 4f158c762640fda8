/*
 * Connects ten view fields of a ChooseGoodsAct to the views with matching ids inside a source
 * view, and clears them again. Each id is looked up as a required view of the stated type, so a
 * missing or mistyped view fails at construction. It binds the same ids as
 * ChooseGoodsAct1_ViewBinding except tip_ll.
 */
package com.norsalia.shop.activitys.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class ChooseGoodsAct_ViewBinding<T extends ChooseGoodsAct> implements Unbinder {
  /**
   * The activity whose fields get filled; set to null by unbind.
   */
  protected T target;

  public ChooseGoodsAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.back_tv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'back_tv'", TextView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.goodsLl = Utils.findRequiredViewAsType(source, R.id.goods_ll, "field 'goodsLl'", LinearLayout.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    target.fatherTypeRv = Utils.findRequiredViewAsType(source, R.id.father_type_rv, "field 'fatherTypeRv'", RecyclerView.class);
    target.childTypeRv = Utils.findRequiredViewAsType(source, R.id.child_type_rv, "field 'childTypeRv'", RecyclerView.class);
    target.emptyAll = Utils.findRequiredViewAsType(source, R.id.empty_all, "field 'emptyAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is nulled so the activity holds no views after unbinding.
    target.backIv = null;
    target.titleTv = null;
    target.back_tv = null;
    target.emptyLl = null;
    target.goodsLl = null;
    target.rightTv = null;
    target.typeNameTv = null;
    target.fatherTypeRv = null;
    target.childTypeRv = null;
    target.emptyAll = null;

    // Clearing the target marks the binding as released.
    this.target = null;
  }
}
