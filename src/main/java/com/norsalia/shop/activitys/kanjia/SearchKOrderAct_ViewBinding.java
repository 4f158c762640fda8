/*
 * Binds the search field and the cancel text of a SearchKOrderAct to its views and clears them
 * again. The constructor looks both views up by id from the given root, and unbind may run only
 * once afterwards.
 */
package com.norsalia.shop.activitys.kanjia;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.xfjy.business.R;

public class SearchKOrderAct_ViewBinding<T extends SearchKOrderAct> implements Unbinder {
  protected T target;

  public SearchKOrderAct_ViewBinding(T target, View source) {
    this.target = target;

    // This is a required lookup, so a missing view or a view of the wrong type throws, and the
    // message names the field.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", ClearEditText.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchEt = null;
    target.cancelTv = null;

    this.target = null;
  }
}
