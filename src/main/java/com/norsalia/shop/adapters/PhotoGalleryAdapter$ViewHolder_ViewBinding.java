/*
 * Connects a PhotoGalleryAdapter holder to its ImageView and name TextView by looking each id up
 * in the source view. The lookups throw if either id is missing or of another type, and unbind
 * clears both fields and throws on a second call.
 */
package com.norsalia.shop.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class PhotoGalleryAdapter$ViewHolder_ViewBinding<T extends PhotoGalleryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PhotoGalleryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.nameTv = null;

    this.target = null;
  }
}
