/*
 * Copies the back button, title, confirm text and the parent and child category lists from the
 * inflated layout into ChooseTypeAct's fields. Each lookup requires the id to exist with the given
 * view class, and unbind clears the same five fields and then the target.
 */
package com.norsalia.shop.activitys.join;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

/**
 * Binds ChooseTypeAct's title bar and its two category lists from act_choose_join_type.
 */
public class ChooseTypeAct_ViewBinding<T extends ChooseTypeAct> implements Unbinder {
  protected T target;

  public ChooseTypeAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.fatherRv = Utils.findRequiredViewAsType(source, R.id.father_rv, "field 'fatherRv'", RecyclerView.class);
    target.childRv = Utils.findRequiredViewAsType(source, R.id.child_rv, "field 'childRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target doubles as the bound flag: once it is null, a repeated unbind throws rather than
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.fatherRv = null;
    target.childRv = null;

    this.target = null;
  }
}
