/*
 * Connects MoneyBagDetailAct's view fields to the inflated layout and releases them again. The
 * constructor looks up each id in source with findRequiredViewAsType, which checks the view's type
 * and uses the given field name when reporting a missing or mistyped view. unbind() sets every
 * bound field and the stored target to null, so the activity no longer holds its views.
 */
package com.norsalia.shop.activitys.myt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;
import com.norsalia.shop.ui.DefineErrorLayout;

public class MoneyBagDetailAct_ViewBinding<T extends MoneyBagDetailAct> implements Unbinder {
  protected T target;

  public MoneyBagDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", DefineErrorLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvBalancePay = Utils.findRequiredViewAsType(source, R.id.tvBalancePay, "field 'tvBalancePay'", TextView.class);
    target.tvBalanceRecharge = Utils.findRequiredViewAsType(source, R.id.tvBalanceRecharge, "field 'tvBalanceRecharge'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.tvCal = Utils.findRequiredViewAsType(source, R.id.tvCal, "field 'tvCal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target marks the binding as already released, so a second unbind() throws instead
    // of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.errorLayout = null;
    target.rv = null;
    target.tvBalance = null;
    target.tvBalancePay = null;
    target.tvBalanceRecharge = null;
    target.titleTv = null;
    target.backIv = null;
    target.backTv = null;
    target.tvCal = null;

    // Dropping the target makes any later unbind() call fail the check above.
    this.target = null;
  }
}
