/*
 * Copies the category picker's back button, title and three recycler views from the inflated
 * layout into the activity's fields, and nulls them again on unbind. The constructor must run
 * before the activity reads those fields. Unbind works only once per binding.
 */
package com.norsalia.shop.activitys.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class CollageGoodsCategoryAct_ViewBinding<T extends CollageGoodsCategoryAct> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails at once if the layout has no view with that id or the view has another type,
   * so a missing view surfaces here rather than as a later null.
   */
  public CollageGoodsCategoryAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView_one = Utils.findRequiredViewAsType(source, R.id.recyclerView_one, "field 'recyclerView_one'", RecyclerView.class);
    target.recyclerView_two = Utils.findRequiredViewAsType(source, R.id.recyclerView_two, "field 'recyclerView_two'", RecyclerView.class);
    target.recyclerView_three = Utils.findRequiredViewAsType(source, R.id.recyclerView_three, "field 'recyclerView_three'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.recyclerView_one = null;
    target.recyclerView_two = null;
    target.recyclerView_three = null;

    // Dropping the reference lets the activity be collected and marks the binding as spent.
    this.target = null;
  }
}
