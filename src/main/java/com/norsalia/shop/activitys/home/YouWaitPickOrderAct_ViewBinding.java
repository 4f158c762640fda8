/*
 * Binds every view field that YouWaitPickOrderAct declares, and clears them again. The constructor
 * covers the title bar, the goods container and its more button, and the detail texts. Each view
 * is looked up by id under the given root and assigned to the matching field. unbind nulls all
 * eighteen fields and then releases the target, so a binder can be unbound only once.
 */
package com.norsalia.shop.activitys.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class YouWaitPickOrderAct_ViewBinding<T extends YouWaitPickOrderAct> implements Unbinder {
  protected T target;

  public YouWaitPickOrderAct_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, stops binding here, with
    // the quoted field name in the error.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.dotTv1 = Utils.findRequiredViewAsType(source, R.id.dot_tv1, "field 'dotTv1'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.dotTv = Utils.findRequiredViewAsType(source, R.id.dot_tv, "field 'dotTv'", TextView.class);
    // titleFg is a plain View, so it needs no class check.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    // goodsLl must be a LinearLayout, because setOrderDetail clears it and adds the goods rows to
    // it.
    target.goodsLl = Utils.findRequiredViewAsType(source, R.id.goods_ll, "field 'goodsLl'", LinearLayout.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
    target.yjsrWhIv = Utils.findRequiredViewAsType(source, R.id.yjsr_wh_iv, "field 'yjsrWhIv'", ImageView.class);
    target.yjsrTv = Utils.findRequiredViewAsType(source, R.id.yjsr_tv, "field 'yjsrTv'", TextView.class);
    target.ddbhTv = Utils.findRequiredViewAsType(source, R.id.ddbh_tv, "field 'ddbhTv'", TextView.class);
    target.xdsjTv = Utils.findRequiredViewAsType(source, R.id.xdsj_tv, "field 'xdsjTv'", TextView.class);
    target.xmTv = Utils.findRequiredViewAsType(source, R.id.xm_tv, "field 'xmTv'", TextView.class);
    target.sjhTv = Utils.findRequiredViewAsType(source, R.id.sjh_tv, "field 'sjhTv'", TextView.class);
    target.ztmTv = Utils.findRequiredViewAsType(source, R.id.ztm_tv, "field 'ztmTv'", TextView.class);
    target.ztsjTv = Utils.findRequiredViewAsType(source, R.id.ztsj_tv, "field 'ztsjTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is released at the end of unbind, so this check makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.dotTv1 = null;
    target.rightTv = null;
    target.dotTv = null;
    target.titleFg = null;
    target.goodsLl = null;
    target.moreTv = null;
    target.yjsrWhIv = null;
    target.yjsrTv = null;
    target.ddbhTv = null;
    target.xdsjTv = null;
    target.xmTv = null;
    target.sjhTv = null;
    target.ztmTv = null;
    target.ztsjTv = null;

    // Releasing the target lets the activity be collected even if this binder is still referenced.
    this.target = null;
  }
}
