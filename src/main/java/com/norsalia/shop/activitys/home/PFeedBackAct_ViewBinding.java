/*
 * Binds the back image, title, list, SpringView and error layout of PFeedBackAct by resource id.
 * On unbind it sets the same five fields to null and drops the target. A view missing from source,
 * or of another type, makes the constructor throw, and calling unbind twice throws
 * IllegalStateException.
 */
package com.norsalia.shop.activitys.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.xfjy.business.R;
import com.norsalia.shop.ui.DefineErrorLayout;

public class PFeedBackAct_ViewBinding<T extends PFeedBackAct> implements Unbinder {
  protected T target;

  public PFeedBackAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // springView is bound here from spring_view, and PFeedBackAct.initView later reassigns it with
    // findViewById on the same id.
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.recyclerView = null;
    target.springView = null;
    target.errorLayout = null;

    this.target = null;
  }
}
