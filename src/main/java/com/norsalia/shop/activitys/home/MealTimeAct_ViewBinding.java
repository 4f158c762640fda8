/*
 * Connects the views of the meal-time screen to the fields of a MealTimeAct by looking each id up
 * in a root view, and sets those fields back to null on unbind. Each id must be present with the
 * stated class, or the lookup throws with the field name. unbind may be called only once.
 */
package com.norsalia.shop.activitys.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class MealTimeAct_ViewBinding<T extends MealTimeAct> implements Unbinder {
  protected T target;

  public MealTimeAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.dotTv = Utils.findRequiredViewAsType(source, R.id.dot_tv, "field 'dotTv'", TextView.class);
    // titleFg is checked only for presence, not for type, so any View at title_fg is accepted.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.reduceLl = Utils.findRequiredViewAsType(source, R.id.reduce_ll, "field 'reduceLl'", LinearLayout.class);
    target.mealTime = Utils.findRequiredViewAsType(source, R.id.meal_time, "field 'mealTime'", TextView.class);
    target.addLl = Utils.findRequiredViewAsType(source, R.id.add_ll, "field 'addLl'", LinearLayout.class);
    target.dispatchTime = Utils.findRequiredViewAsType(source, R.id.dispatch_time, "field 'dispatchTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.dotTv = null;
    target.titleFg = null;
    target.reduceLl = null;
    target.mealTime = null;
    target.addLl = null;
    target.dispatchTime = null;

    this.target = null;
  }
}
