/*
 * Binds the back icon, title and category list of ChooseTypeAct to its fields and clears them on
 * unbind. Each lookup fails at once if the id is missing or the view type does not match the
 * layout.
 */
package com.norsalia.shop.activitys.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class ChooseTypeAct_ViewBinding<T extends ChooseTypeAct> implements Unbinder {
  protected T target;

  public ChooseTypeAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.typeRv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'typeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.typeRv = null;

    this.target = null;
  }
}
