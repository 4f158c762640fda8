/*
 * Copies the three views the choose-bank screen uses out of the inflated layout into the
 * activity's fields, and unbind sets them back to null. Because T only needs to extend
 * ChooseBankAct, any subclass of it is bound by this same code.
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
 * Binds ChooseBankAct's (and ChooseSubBankAct's) title bar and list from act_choose_bank.
 */
public class ChooseBankAct_ViewBinding<T extends ChooseBankAct> implements Unbinder {
  protected T target;

  public ChooseBankAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.bank_rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rv = null;

    this.target = null;
  }
}
