/*
 * Wires the views of a MyAccountAct screen into its fields and later releases them. The
 * constructor looks up each view by resource id in the given source view, casts it to the declared
 * widget type and stores it on the target. unbind sets the same fields back to null and then drops
 * the target reference. The constructor must run before unbind, and unbind works only once,
 * because a second call finds the target cleared and throws IllegalStateException.
 */
package com.norsalia.shop.activitys.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;
import com.norsalia.shop.ui.RollTextView;

/**
 * The type parameter lets this binding serve MyAccountAct or any subclass of it. The target is
 * held only from construction until unbind.
 */
public class MyAccountAct_ViewBinding<T extends MyAccountAct> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Every lookup here is required. If an id is missing from source, or the view has another type,
   * the library throws, and the quoted field text names the field in the message. Fields assigned
   * before the failing line stay set on the target.
   */
  public MyAccountAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'closeIv'", ImageView.class);
    target.myAccountNum = Utils.findRequiredViewAsType(source, R.id.my_account_num, "field 'myAccountNum'", TextView.class);
    target.forCashTv = Utils.findRequiredViewAsType(source, R.id.for_cash_tv, "field 'forCashTv'", TextView.class);
    target.bankStatementLl = Utils.findRequiredViewAsType(source, R.id.bank_statement_ll, "field 'bankStatementLl'", LinearLayout.class);
    target.waiBillLl = Utils.findRequiredViewAsType(source, R.id.wai_bill_ll, "field 'waiBillLl'", LinearLayout.class);
    target.wBillLl = Utils.findRequiredViewAsType(source, R.id.w_bill_ll, "field 'wBillLl'", LinearLayout.class);
    target.tunBillLl = Utils.findRequiredViewAsType(source, R.id.tun_bill_ll, "field 'tunBillLl'", LinearLayout.class);
    target.tBillLl = Utils.findRequiredViewAsType(source, R.id.t_bill_ll, "field 'tBillLl'", LinearLayout.class);
    target.pinBillLl = Utils.findRequiredViewAsType(source, R.id.pin_bill_ll, "field 'pinBillLl'", LinearLayout.class);
    target.pBillLl = Utils.findRequiredViewAsType(source, R.id.p_bill_ll, "field 'pBillLl'", LinearLayout.class);
    target.kanBillLl = Utils.findRequiredViewAsType(source, R.id.kan_bill_ll, "field 'kanBillLl'", LinearLayout.class);
    target.kBillLl = Utils.findRequiredViewAsType(source, R.id.k_bill_ll, "field 'kBillLl'", LinearLayout.class);
    // The view with id refreshLayout must be a SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tipLl = Utils.findRequiredViewAsType(source, R.id.tip_ll, "field 'tipLl'", LinearLayout.class);
    target.tEmptyLl = Utils.findRequiredViewAsType(source, R.id.t_empty_ll, "field 'tEmptyLl'", LinearLayout.class);
    // noticeTv and flowInfo must be the project's RollTextView rather than a plain TextView, or
    // the typed lookup fails.
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", RollTextView.class);
    target.flowInfo = Utils.findRequiredViewAsType(source, R.id.flow_info, "field 'flowInfo'", RollTextView.class);
    target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
    target.wEmptyLl = Utils.findRequiredViewAsType(source, R.id.w_empty_ll, "field 'wEmptyLl'", LinearLayout.class);
    target.pEmptyLl = Utils.findRequiredViewAsType(source, R.id.p_empty_ll, "field 'pEmptyLl'", LinearLayout.class);
    target.kEmptyLl = Utils.findRequiredViewAsType(source, R.id.k_empty_ll, "field 'kEmptyLl'", LinearLayout.class);
    target.wAll = Utils.findRequiredViewAsType(source, R.id.w_all, "field 'wAll'", LinearLayout.class);
    target.tAll = Utils.findRequiredViewAsType(source, R.id.t_all, "field 'tAll'", LinearLayout.class);
    target.pAll = Utils.findRequiredViewAsType(source, R.id.p_all, "field 'pAll'", LinearLayout.class);
    target.kAll = Utils.findRequiredViewAsType(source, R.id.k_all, "field 'kAll'", LinearLayout.class);
    target.dataLl = Utils.findRequiredViewAsType(source, R.id.data_ll, "field 'dataLl'", LinearLayout.class);
    // The you/y fields follow the same set of lookups as the wai/w, tun/t, pin/p and kan/k fields
    // above: a pair of bill rows, an empty layout and an all layout.
    target.youBillLl = Utils.findRequiredViewAsType(source, R.id.you_bill_ll, "field 'youBillLl'", LinearLayout.class);
    target.yBillLl = Utils.findRequiredViewAsType(source, R.id.y_bill_ll, "field 'yBillLl'", LinearLayout.class);
    target.yEmptyLl = Utils.findRequiredViewAsType(source, R.id.y_empty_ll, "field 'yEmptyLl'", LinearLayout.class);
    target.yAll = Utils.findRequiredViewAsType(source, R.id.y_all, "field 'yAll'", LinearLayout.class);
  }

  /**
   * Must null exactly the fields the constructor set. Any field left out of this list keeps
   * holding its view after unbind.
   */
  @Override
  public void unbind() {
    // Reads the target into a local, so the null check and all the clears act on the same
    // reference.
    T target = this.target;
    // A second call lands here and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.closeIv = null;
    target.myAccountNum = null;
    target.forCashTv = null;
    target.bankStatementLl = null;
    target.waiBillLl = null;
    target.wBillLl = null;
    target.tunBillLl = null;
    target.tBillLl = null;
    target.pinBillLl = null;
    target.pBillLl = null;
    target.kanBillLl = null;
    target.kBillLl = null;
    target.refreshLayout = null;
    target.tipLl = null;
    target.tEmptyLl = null;
    target.noticeTv = null;
    target.flowInfo = null;
    target.textView15 = null;
    target.wEmptyLl = null;
    target.pEmptyLl = null;
    target.kEmptyLl = null;
    target.wAll = null;
    target.tAll = null;
    target.pAll = null;
    target.kAll = null;
    target.dataLl = null;
    target.youBillLl = null;
    target.yBillLl = null;
    target.yEmptyLl = null;
    target.yAll = null;

    // Clearing the target last is what makes the check above reject any later call.
    this.target = null;
  }
}
