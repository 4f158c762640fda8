/*
 * Injects InputCodeAt's back icon, title, code input and confirm text by id, and clears them on
 * unbind. Each lookup is required, so a missing view or a wrong class throws during construction.
 */
package com.norsalia.shop.activitys.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class InputCodeAt_ViewBinding<T extends InputCodeAt> implements Unbinder {
  protected T target;

  public InputCodeAt_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared last, so a repeated unbind throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.codeEt = null;
    target.sureTv = null;

    this.target = null;
  }
}
