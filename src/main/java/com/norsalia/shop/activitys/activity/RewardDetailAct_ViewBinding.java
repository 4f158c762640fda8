/*
 * Connects the reward-detail screen's fields to views in its layout and later clears them. The
 * constructor looks up each view by resource id in the given source view and assigns it to the
 * matching field of the target. unbind nulls every one of those fields and drops the target. The
 * constructor must run before the target reads any of these fields, and unbind may run only once
 * per binding.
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
 * Holds the screen whose fields were filled in, so unbind can reach the same fields; it is null
 * once unbind has run.
 */
public class RewardDetailAct_ViewBinding<T extends RewardDetailAct> implements Unbinder {
  protected T target;

  public RewardDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws an exception naming the field when
    // the id is absent from source or the view is not of the given class, so a layout change that
    // drops or retypes one of these views fails here rather than at first use.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.moneyEt1 = Utils.findRequiredViewAsType(source, R.id.money_et1, "field 'moneyEt1'", EditText.class);
    target.rewardEt1 = Utils.findRequiredViewAsType(source, R.id.reward_et1, "field 'rewardEt1'", EditText.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.activityDescTv = Utils.findRequiredViewAsType(source, R.id.activity_desc_tv, "field 'activityDescTv'", TextView.class);
    target.activityRuleTv = Utils.findRequiredViewAsType(source, R.id.activity_rule_tv, "field 'activityRuleTv'", TextView.class);
    target.moneyEt2 = Utils.findRequiredViewAsType(source, R.id.money_et2, "field 'moneyEt2'", EditText.class);
    target.rewardEt2 = Utils.findRequiredViewAsType(source, R.id.reward_et2, "field 'rewardEt2'", EditText.class);
    target.moneyEt3 = Utils.findRequiredViewAsType(source, R.id.money_et3, "field 'moneyEt3'", EditText.class);
    target.rewardEt3 = Utils.findRequiredViewAsType(source, R.id.reward_et3, "field 'rewardEt3'", EditText.class);
    target.moneyEt4 = Utils.findRequiredViewAsType(source, R.id.money_et4, "field 'moneyEt4'", EditText.class);
    target.rewardEt4 = Utils.findRequiredViewAsType(source, R.id.reward_et4, "field 'rewardEt4'", EditText.class);
    target.moneyEt5 = Utils.findRequiredViewAsType(source, R.id.money_et5, "field 'moneyEt5'", EditText.class);
    target.rewardEt5 = Utils.findRequiredViewAsType(source, R.id.reward_et5, "field 'rewardEt5'", EditText.class);
    // Only rows two to five get a container field; the first money and reward pair is bound
    // without one.
    target.rewardLl2 = Utils.findRequiredViewAsType(source, R.id.reward_ll2, "field 'rewardLl2'", LinearLayout.class);
    target.rewardLl3 = Utils.findRequiredViewAsType(source, R.id.reward_ll3, "field 'rewardLl3'", LinearLayout.class);
    target.rewardLl4 = Utils.findRequiredViewAsType(source, R.id.reward_ll4, "field 'rewardLl4'", LinearLayout.class);
    target.rewardLl5 = Utils.findRequiredViewAsType(source, R.id.reward_ll5, "field 'rewardLl5'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws, so unbinding twice is reported
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.startDate = null;
    target.endDate = null;
    target.moneyEt1 = null;
    target.rewardEt1 = null;
    target.cancelBtn = null;
    target.activityDescTv = null;
    target.activityRuleTv = null;
    target.moneyEt2 = null;
    target.rewardEt2 = null;
    target.moneyEt3 = null;
    target.rewardEt3 = null;
    target.moneyEt4 = null;
    target.rewardEt4 = null;
    target.moneyEt5 = null;
    target.rewardEt5 = null;
    target.rewardLl2 = null;
    target.rewardLl3 = null;
    target.rewardLl4 = null;
    target.rewardLl5 = null;

    // Clearing the target last marks this binding as used up, which the null check above relies
    // on.
    this.target = null;
  }
}
