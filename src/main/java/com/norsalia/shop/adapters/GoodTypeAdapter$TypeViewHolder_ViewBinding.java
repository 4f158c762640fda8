/*
 * Binds the name and count TextViews of a GoodTypeAdapter.TypeViewHolder from an item view by
 * resource id, and nulls them again on unbind.
 */
package com.norsalia.shop.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class GoodTypeAdapter$TypeViewHolder_ViewBinding<T extends GoodTypeAdapter.TypeViewHolder> implements Unbinder {
  protected T target;

  public GoodTypeAdapter$TypeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or holds another view type there;
    // the quoted text names the field in that error.
    target.fatherTypeName = Utils.findRequiredViewAsType(source, R.id.father_type_name, "field 'fatherTypeName'", TextView.class);
    target.typeNumberTv = Utils.findRequiredViewAsType(source, R.id.type_number_tv, "field 'typeNumberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fatherTypeName = null;
    target.typeNumberTv = null;

    this.target = null;
  }
}
