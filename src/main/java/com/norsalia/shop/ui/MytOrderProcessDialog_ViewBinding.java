/*
 * Fills MytOrderProcessDialog's rv and ivClose from the source view and later releases them. Each
 * field name is passed to findRequiredViewAsType so that its failure message names the field when
 * a view is missing or has the wrong type. unbind nulls both fields and then the target, so
 * calling it twice throws IllegalStateException.
 */
package com.norsalia.shop.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class MytOrderProcessDialog_ViewBinding<T extends MytOrderProcessDialog> implements Unbinder {
  protected T target;

  public MytOrderProcessDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.ivClose = null;

    this.target = null;
  }
}
