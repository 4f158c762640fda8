/*
 * Copies the photo viewer's pager and index label into the activity's fields, and nulls them on
 * unbind. initView uses both, so binding must happen first.
 */
package com.norsalia.shop.activitys.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class PhotoSlideActNew_ViewBinding<T extends PhotoSlideActNew> implements Unbinder {
  protected T target;

  public PhotoSlideActNew_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a view of the wrong class fails here instead of leaving a null field.
    target.photoPager = Utils.findRequiredViewAsType(source, R.id.photo_pager, "field 'photoPager'", ViewPager.class);
    target.indexTv = Utils.findRequiredViewAsType(source, R.id.index_tv, "field 'indexTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.photoPager = null;
    target.indexTv = null;

    this.target = null;
  }
}
