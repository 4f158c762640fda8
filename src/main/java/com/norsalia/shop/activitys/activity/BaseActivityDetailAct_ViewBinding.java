/*
 * Looks up each required view of the detail layout by id and assigns it to the matching field of
 * the page, and on unbind clears those fields so the page no longer holds its views. A missing or
 * wrongly typed view fails at bind time through findRequiredViewAsType rather than later as a null
 * field.
 */
package com.norsalia.shop.activitys.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class BaseActivityDetailAct_ViewBinding<T extends BaseActivityDetailAct> implements Unbinder {
  protected T target;

  public BaseActivityDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.activityDescTv = Utils.findRequiredViewAsType(source, R.id.activity_desc_tv, "field 'activityDescTv'", TextView.class);
    target.activityRuleTv = Utils.findRequiredViewAsType(source, R.id.activity_rule_tv, "field 'activityRuleTv'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.startDate = null;
    target.endDate = null;
    target.detailTv = null;
    target.activityDescTv = null;
    target.activityRuleTv = null;
    target.cancelBtn = null;

    // Clearing target last marks the binding as used up.
    this.target = null;
  }
}
