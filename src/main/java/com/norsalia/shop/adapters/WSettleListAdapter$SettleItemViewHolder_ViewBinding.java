/*
 * Copies the two views of a settlement year row, looked up by id, into its holder's fields. unbind
 * clears them again, and it may run only once per binding.
 */
package com.norsalia.shop.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class WSettleListAdapter$SettleItemViewHolder_ViewBinding<T extends WSettleListAdapter.SettleItemViewHolder> implements Unbinder {
  protected T target;

  public WSettleListAdapter$SettleItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'dateTv'", TextView.class);
    target.settleLl = Utils.findRequiredViewAsType(source, R.id.settle_ll, "field 'settleLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateTv = null;
    target.settleLl = null;

    this.target = null;
  }
}
