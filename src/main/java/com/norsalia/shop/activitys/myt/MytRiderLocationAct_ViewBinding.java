/*
 * Butter Knife view binding for the rider location screen. The constructor finds five header views
 * by id in the source view and assigns them to the activity's fields; unbind sets them back to
 * null. unbind may be called only once.
 */
package com.norsalia.shop.activitys.myt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class MytRiderLocationAct_ViewBinding<T extends MytRiderLocationAct> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception naming the field if the layout lacks the id or the view
   * has another type.
   */
  public MytRiderLocationAct_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.backIv = null;
    target.backTv = null;
    target.rightIv = null;
    target.rightTv = null;

    this.target = null;
  }
}
