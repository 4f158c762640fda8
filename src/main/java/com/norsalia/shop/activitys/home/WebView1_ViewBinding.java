/*
 * Binds the title-bar views, a plain container view and the X5WebView of the WebView1 screen to
 * its fields, and clears them on unbind. Lookups run once, in the constructor, against the given
 * root view. unbind nulls every field it set and then releases the target, so a second unbind
 * throws.
 */
package com.norsalia.shop.activitys.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;
import com.norsalia.shop.ui.X5WebView;

public class WebView1_ViewBinding<T extends WebView1> implements Unbinder {
  protected T target;

  public WebView1_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // titleFg is declared as a plain View, so findRequiredView is used with no class check or
    // cast.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    // The field must be an X5WebView. If the view under this id is of another class, binding fails
    // at creation.
    target.wv = Utils.findRequiredViewAsType(source, R.id.tencet_tbs_webview, "field 'wv'", X5WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second call on this binder throws here instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.wv = null;

    this.target = null;
  }
}
