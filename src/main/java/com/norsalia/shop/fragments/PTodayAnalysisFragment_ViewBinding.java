/*
 * Butter Knife binding for PTodayAnalysisFragment. The constructor looks up five TextViews by id
 * in the inflated view and writes them into the fragment's fields, and unbind nulls them again. A
 * binding is single-use: after unbind, target is null and a second call throws.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class PTodayAnalysisFragment_ViewBinding<T extends PTodayAnalysisFragment> implements Unbinder {
  protected T target;

  public PTodayAnalysisFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name is what that error reports.
    target.orderCountTv = Utils.findRequiredViewAsType(source, R.id.order_count_tv, "field 'orderCountTv'", TextView.class);
    target.turnoverTv = Utils.findRequiredViewAsType(source, R.id.turnover_tv, "field 'turnoverTv'", TextView.class);
    target.unitPriceTv = Utils.findRequiredViewAsType(source, R.id.unit_price_tv, "field 'unitPriceTv'", TextView.class);
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", TextView.class);
    target.saleNumTv = Utils.findRequiredViewAsType(source, R.id.sale_num_tv, "field 'saleNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderCountTv = null;
    target.turnoverTv = null;
    target.unitPriceTv = null;
    target.incomeTv = null;
    target.saleNumTv = null;

    this.target = null;
  }
}
