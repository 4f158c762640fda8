/*
 * Binds the views of a KanMainFragment layout to the fragment's fields and later clears them. The
 * constructor looks up each view under the given root by resource id and stores it in the matching
 * target field. unbind() sets every one of those fields back to null and then drops its own
 * reference to the target. The constructor must run before the fragment touches any bound field,
 * and unbind() works only once, because a second call finds the target already cleared and throws.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xfjy.business.R;
import com.norsalia.shop.ui.DefineErrorLayout;
import com.norsalia.shop.ui.RollTextView;
import com.youth.banner.Banner;

/**
 * The type parameter lets the same binder serve KanMainFragment or any subclass, writing into the
 * fields the subclass inherits.
 */
public class KanMainFragment_ViewBinding<T extends KanMainFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(); null afterwards, which is how unbind()
   * detects a repeat call.
   */
  protected T target;

  /**
   * source is the root view the ids are searched under. Each lookup throws if an id is absent or
   * its view is not the requested class, and the quoted field name goes into that exception's
   * message so the failing binding can be found. Lookups run in order, so a failure partway leaves
   * earlier fields set and later ones untouched.
   */
  public KanMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.businessStatusImg = Utils.findRequiredViewAsType(source, R.id.business_status_img, "field 'businessStatusImg'", RoundedImageView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.saleNumTv = Utils.findRequiredViewAsType(source, R.id.sale_num_tv, "field 'saleNumTv'", TextView.class);
    target.yewuLl = Utils.findRequiredViewAsType(source, R.id.yewu_ll, "field 'yewuLl'", LinearLayout.class);
    target.businessStatusLl = Utils.findRequiredViewAsType(source, R.id.business_status_ll, "field 'businessStatusLl'", LinearLayout.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", RollTextView.class);
    target.noticeLl = Utils.findRequiredViewAsType(source, R.id.notice_ll, "field 'noticeLl'", LinearLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.whIv = Utils.findRequiredViewAsType(source, R.id.wh_iv, "field 'whIv'", ImageView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
    target.payNum = Utils.findRequiredViewAsType(source, R.id.pay_num, "field 'payNum'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.closeOrderNum = Utils.findRequiredViewAsType(source, R.id.close_order_num, "field 'closeOrderNum'", TextView.class);
    target.groupNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'groupNum'", TextView.class);
    target.visitNum = Utils.findRequiredViewAsType(source, R.id.visit_num, "field 'visitNum'", TextView.class);
    target.viewNum = Utils.findRequiredViewAsType(source, R.id.view_num, "field 'viewNum'", TextView.class);
    target.exchangeRate = Utils.findRequiredViewAsType(source, R.id.exchange_rate, "field 'exchangeRate'", TextView.class);
    target.goodPrice = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'goodPrice'", TextView.class);
    target.canhePrice = Utils.findRequiredViewAsType(source, R.id.canhe_price, "field 'canhePrice'", TextView.class);
    target.activityPay = Utils.findRequiredViewAsType(source, R.id.activity_pay, "field 'activityPay'", TextView.class);
    target.goodComm = Utils.findRequiredViewAsType(source, R.id.good_comm, "field 'goodComm'", TextView.class);
    target.canheComm = Utils.findRequiredViewAsType(source, R.id.canhe_comm, "field 'canheComm'", TextView.class);
    target.dispatchPay = Utils.findRequiredViewAsType(source, R.id.dispatch_pay, "field 'dispatchPay'", TextView.class);
    // The field name and the layout id differ here: the TextView comes from textView13, so
    // renaming that id in the layout means changing this line.
    target.businessStatusTv = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'businessStatusTv'", TextView.class);
    target.goodManage = Utils.findRequiredViewAsType(source, R.id.good_manage, "field 'goodManage'", TextView.class);
    target.businessAnalysis = Utils.findRequiredViewAsType(source, R.id.business_analysis, "field 'businessAnalysis'", TextView.class);
    target.settleManage = Utils.findRequiredViewAsType(source, R.id.settle_manage, "field 'settleManage'", TextView.class);
    target.feedBack = Utils.findRequiredViewAsType(source, R.id.feed_back, "field 'feedBack'", TextView.class);
    target.feedDot = Utils.findRequiredViewAsType(source, R.id.feed_dot, "field 'feedDot'", ImageView.class);
    // The class argument must match the view declared in the layout, or the type check in the
    // lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so the null check and all the assignments use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view reference stops these fields from keeping the view hierarchy reachable
    // after unbind; any code reading them afterwards sees null.
    target.businessStatusImg = null;
    target.shopNameTv = null;
    target.saleNumTv = null;
    target.yewuLl = null;
    target.businessStatusLl = null;
    target.noticeTv = null;
    target.noticeLl = null;
    target.homeBanner = null;
    target.whIv = null;
    target.moreLayout = null;
    target.payNum = null;
    target.payMoney = null;
    target.closeOrderNum = null;
    target.groupNum = null;
    target.visitNum = null;
    target.viewNum = null;
    target.exchangeRate = null;
    target.goodPrice = null;
    target.canhePrice = null;
    target.activityPay = null;
    target.goodComm = null;
    target.canheComm = null;
    target.dispatchPay = null;
    target.businessStatusTv = null;
    target.goodManage = null;
    target.businessAnalysis = null;
    target.settleManage = null;
    target.feedBack = null;
    target.feedDot = null;
    target.refreshLayout = null;
    target.errorLayout = null;

    // Clearing the target last makes unbind() one-shot: the next call hits the check above and
    // throws IllegalStateException.
    this.target = null;
  }
}
