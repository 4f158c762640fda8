/*
 * Wires the views of the WUserAppriseAct screen into its fields and releases them again, in the
 * form ButterKnife generates. The constructor looks up each view by id under the given root, casts
 * it to the field's type and stores it on the target. unbind nulls the same fields and then drops
 * the target itself. A binder is therefore meant to be unbound once; a second call throws.
 */
package com.norsalia.shop.activitys.home;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.jph.takephoto.R;

/**
 * T lets the binder serve WUserAppriseAct or a subclass of it, so the target fields are reached
 * with no cast.
 */
public class WUserAppriseAct_ViewBinding<T extends WUserAppriseAct> implements Unbinder {
  protected T target;

  public WUserAppriseAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, makes binding fail here
    // at creation time rather than later at first use. The quoted text names the field in that
    // failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.orderTab = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.tab_layout, "field 'orderTab'", CommonTabLayout.class);
    target.ordersVp = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.order_pager, "field 'ordersVp'", ViewPager.class);
    target.backIv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.right_tv, "field 'rightTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.ratingBar1 = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.ratingBar1, "field 'ratingBar1'", RatingBar.class);
    target.score1 = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.score1, "field 'score1'", TextView.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.ratingBar2, "field 'ratingBar2'", RatingBar.class);
    target.score2 = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.score2, "field 'score2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a repeated unbind finds null and throws
    // instead of writing into a released screen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.collapsingToolbar = null;
    target.orderTab = null;
    target.ordersVp = null;
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.scoreTv = null;
    target.ratingBar1 = null;
    target.score1 = null;
    target.ratingBar2 = null;
    target.score2 = null;

    // Dropping the reference lets the screen be collected even while this binder object is still
    // held somewhere.
    this.target = null;
  }
}
