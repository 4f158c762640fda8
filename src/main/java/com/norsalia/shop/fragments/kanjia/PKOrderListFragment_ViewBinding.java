/*
 * Assigns PKOrderListFragment's list, error layout and refresh layout from ids rv, error_layout
 * and refresh_view. It serves every subclass, since T extends PKOrderListFragment. unbind nulls
 * the three fields and the stored target, so calling it a second time throws
 * IllegalStateException.
 */
package com.norsalia.shop.fragments.kanjia;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;
import com.norsalia.shop.ui.DefineErrorLayout;

public class PKOrderListFragment_ViewBinding<T extends PKOrderListFragment> implements Unbinder {
  protected T target;

  public PKOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.errorLayout = null;
    target.refreshView = null;

    this.target = null;
  }
}
