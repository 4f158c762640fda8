/*
 * Binds the single RecyclerView into CityFragment when constructed and sets it back to null on
 * unbind.
 */
package com.norsalia.shop.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

/**
 * Fills CityFragment's city list from fragment_province.
 */
public class CityFragment_ViewBinding<T extends CityFragment> implements Unbinder {
  protected T target;

  public CityFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view rv or that view is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;

    this.target = null;
  }
}
