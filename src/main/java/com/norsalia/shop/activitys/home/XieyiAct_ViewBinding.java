/*
 * Binds the back icon, title text and web view of XieyiAct to its fields, and nulls them on
 * unbind. All lookups happen once in the constructor. After unbind releases the target, a repeated
 * call throws.
 */
package com.norsalia.shop.activitys.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class XieyiAct_ViewBinding<T extends XieyiAct> implements Unbinder {
  protected T target;

  public XieyiAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // xieyiWv is typed as the platform android.webkit.WebView, so binding fails unless the view
    // under this id is one.
    target.xieyiWv = Utils.findRequiredViewAsType(source, R.id.tencet_tbs_webview, "field 'xieyiWv'", WebView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled at the end of unbind, so this check turns a second call into an
    // exception.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.xieyiWv = null;

    this.target = null;
  }
}
