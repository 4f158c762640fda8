/*
 * Looks up every required view of the add-page layout by id, including the tier area and the tier
 * container, and assigns each to the page's field; unbind clears them all so the page stops
 * holding its views. Subclass bindings such as the discount page's extend it, reading target
 * before calling this unbind.
 */
package com.norsalia.shop.activitys.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

/**
 * The type parameter lets a subclass binding keep its own page type for target.
 */
public class BaseAddActivityAct_ViewBinding<T extends BaseAddActivityAct> implements Unbinder {
  protected T target;

  public BaseAddActivityAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.joinBtn = Utils.findRequiredViewAsType(source, R.id.join_btn, "field 'joinBtn'", Button.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", EditText.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", EditText.class);
    target.activityDescTv = Utils.findRequiredViewAsType(source, R.id.activity_desc_tv, "field 'activityDescTv'", TextView.class);
    target.activityRuleTv = Utils.findRequiredViewAsType(source, R.id.activity_rule_tv, "field 'activityRuleTv'", TextView.class);
    target.upRewardLl = Utils.findRequiredViewAsType(source, R.id.up_reward_ll, "field 'upRewardLl'", LinearLayout.class);
    target.specialDescLayout = Utils.findRequiredViewAsType(source, R.id.special_desc_layout, "field 'specialDescLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since this one nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.joinBtn = null;
    target.startDate = null;
    target.endDate = null;
    target.activityDescTv = null;
    target.activityRuleTv = null;
    target.upRewardLl = null;
    target.specialDescLayout = null;

    // Because target is nulled last, subclass bindings must read it before calling super.
    this.target = null;
  }
}
