/*
 * Connects a PSettleListAdapter row holder to its year TextView and its bill container
 * LinearLayout by looking each up by id in the source view. unbind clears both fields and the
 * target, and throws if run a second time.
 */
package com.norsalia.shop.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class PSettleListAdapter$SettleItemViewHolder_ViewBinding<T extends PSettleListAdapter.SettleItemViewHolder> implements Unbinder {
  protected T target;

  public PSettleListAdapter$SettleItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The year_tv id feeds the dateTv field.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'dateTv'", TextView.class);
    target.settleLl = Utils.findRequiredViewAsType(source, R.id.settle_ll, "field 'settleLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateTv = null;
    target.settleLl = null;

    this.target = null;
  }
}
