/*
 * Copies the sell-time screen's back button, title, save button, both mode radio buttons, the
 * weekday container and the time input into the activity's fields, and nulls them on unbind.
 * initView adds checkboxes into the bound weekLl, so binding must happen first.
 */
package com.norsalia.shop.activitys.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class SellTimeAct_ViewBinding<T extends SellTimeAct> implements Unbinder {
  protected T target;

  /**
   * Each view is required: a missing id or a view of the wrong class fails here instead of leaving
   * a null field.
   */
  public SellTimeAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.fullTimeRb = Utils.findRequiredViewAsType(source, R.id.full_time_rb, "field 'fullTimeRb'", RadioButton.class);
    target.customRb = Utils.findRequiredViewAsType(source, R.id.custom_rb, "field 'customRb'", RadioButton.class);
    target.weekLl = Utils.findRequiredViewAsType(source, R.id.week_ll, "field 'weekLl'", LinearLayout.class);
    target.hoursEt = Utils.findRequiredViewAsType(source, R.id.hours_et, "field 'hoursEt'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.fullTimeRb = null;
    target.customRb = null;
    target.weekLl = null;
    target.hoursEt = null;

    // Releasing the target lets the activity be collected after unbind.
    this.target = null;
  }
}
