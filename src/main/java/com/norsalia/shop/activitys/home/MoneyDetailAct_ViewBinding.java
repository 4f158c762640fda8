/*
 * Connects MoneyDetailAct's view fields to its layout and releases them again. The constructor
 * looks up each required view in source by id, casts it to the field's type and stores it in the
 * activity's package-visible fields. unbind sets those same fields, and its own target reference,
 * back to null.
 */
package com.norsalia.shop.activitys.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.xfjy.business.R;
import com.norsalia.shop.ui.DefineErrorLayout;

public class MoneyDetailAct_ViewBinding<T extends MoneyDetailAct> implements Unbinder {
  protected T target;

  public MoneyDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // A required lookup fails with an exception that names the field when the id is not found or
    // the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.all = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.all, "field 'all'", TextView.class);
    target.lose = Utils.findRequiredViewAsType(source, R.id.lose, "field 'lose'", TextView.class);
    target.get = Utils.findRequiredViewAsType(source, R.id.get, "field 'get'", TextView.class);
    target.chooseLl = Utils.findRequiredViewAsType(source, R.id.choose_ll, "field 'chooseLl'", LinearLayout.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so unbind may be called at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.springView = null;
    target.errorLayout = null;
    target.all = null;
    target.lose = null;
    target.get = null;
    target.chooseLl = null;
    target.backIv = null;
    target.titleTv = null;

    this.target = null;
  }
}
