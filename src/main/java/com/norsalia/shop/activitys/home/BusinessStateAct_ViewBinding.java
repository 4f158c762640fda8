/*
 * Connects the views of a BusinessStateAct layout to that activity's fields and later disconnects
 * them. The constructor looks up each id in the given root view and stores the view on the target.
 * unbind clears those fields and drops the target, so it can run only once per binding.
 */
package com.norsalia.shop.activitys.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class BusinessStateAct_ViewBinding<T extends BusinessStateAct> implements Unbinder {
  protected T target;

  public BusinessStateAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type,
    // so a mismatched layout is caught here rather than at first use.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.openCb = Utils.findRequiredViewAsType(source, R.id.open_cb, "field 'openCb'", CheckBox.class);
    target.weekLl = Utils.findRequiredViewAsType(source, R.id.week_ll, "field 'weekLl'", LinearLayout.class);
    target.hoursEt = Utils.findRequiredViewAsType(source, R.id.hours_et, "field 'hoursEt'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.openCb = null;
    target.weekLl = null;
    target.hoursEt = null;

    this.target = null;
  }
}
