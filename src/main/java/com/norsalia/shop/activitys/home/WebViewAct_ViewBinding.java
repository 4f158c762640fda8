/*
 * Binds the back icon, title text, right icon and X5WebView of WebViewAct to its fields, and
 * clears them again. The constructor performs every lookup against the given root. unbind nulls
 * the same four fields and releases the target, so it may run only once per binder.
 */
package com.norsalia.shop.activitys.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;
import com.norsalia.shop.ui.X5WebView;

public class WebViewAct_ViewBinding<T extends WebViewAct> implements Unbinder {
  protected T target;

  public WebViewAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    // The web view id must resolve to an X5WebView, or binding fails when the binder is created.
    target.tencetTbsWebview = Utils.findRequiredViewAsType(source, R.id.tencet_tbs_webview, "field 'tencetTbsWebview'", X5WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already released and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.tencetTbsWebview = null;

    this.target = null;
  }
}
