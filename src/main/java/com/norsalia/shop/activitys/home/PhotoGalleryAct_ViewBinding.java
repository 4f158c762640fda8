/*
 * Assigns PhotoGalleryAct's five view fields from the views found by id under the given root, and
 * nulls them again in unbind. findRequiredViewAsType throws when an id is absent or its view is
 * not of the stated class, so the layout must contain all five with matching types.
 */
package com.norsalia.shop.activitys.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class PhotoGalleryAct_ViewBinding<T extends PhotoGalleryAct> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; the guard in unbind tests this null.
   */
  protected T target;

  public PhotoGalleryAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.keywordEt = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'keywordEt'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so it may be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.keywordEt = null;
    target.searchTv = null;
    target.picRv = null;

    this.target = null;
  }
}
