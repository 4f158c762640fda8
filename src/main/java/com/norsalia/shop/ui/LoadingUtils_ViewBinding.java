/*
 * Binds LoadingUtils.loadingView and later releases it. The constructor looks up loading_view in
 * the source view as an AVLoadingIndicatorView. unbind clears the field and then the target, so a
 * second unbind throws IllegalStateException.
 */
package com.norsalia.shop.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.xfjy.business.R;

public class LoadingUtils_ViewBinding<T extends LoadingUtils> implements Unbinder {
  protected T target;

  public LoadingUtils_ViewBinding(T target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadingView = null;

    this.target = null;
  }
}
