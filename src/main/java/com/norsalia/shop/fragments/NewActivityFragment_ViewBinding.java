/*
 * Fills NewActivityFragment's recyclerView, contentLl and errorLayout from the inflated view by
 * id, each lookup throwing if its view is absent, and nulls them on unbind.
 */
package com.norsalia.shop.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;
import com.norsalia.shop.ui.DefineErrorLayout;

public class NewActivityFragment_ViewBinding<T extends NewActivityFragment> implements Unbinder {
  protected T target;

  public NewActivityFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_rv, "field 'recyclerView'", RecyclerView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so the fragment's onDestroyView must call it only once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.contentLl = null;
    target.errorLayout = null;

    // Nulling target here is what makes the check above fire on a repeated call.
    this.target = null;
  }
}
