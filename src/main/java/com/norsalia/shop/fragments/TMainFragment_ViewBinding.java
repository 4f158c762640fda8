/*
 * Adds TMainFragment's code field and check button to the ShopHomeFragment binding.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.xfjy.business.R;

public class TMainFragment_ViewBinding<T extends TMainFragment> extends ShopHomeFragment_ViewBinding<T> {

  public TMainFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.checkTv = Utils.findRequiredViewAsType(source, R.id.check_tv, "field 'checkTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind nulls this.target; the super call also throws on a second unbind,
    // before these fields are touched.
    T target = this.target;
    super.unbind();

    target.codeEt = null;
    target.checkTv = null;
  }
}
