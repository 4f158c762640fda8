/*
 * Binds WShopSettingAct's view fields through ButterKnife. The constructor looks up each listed id
 * in the given root view and stores the view in the matching activity field, and unbind sets those
 * fields back to null. The quoted field names serve only as the description in the error raised
 * when a view is missing or has the wrong type.
 */
package com.norsalia.shop.activitys.home;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class WShopSettingAct_ViewBinding<T extends WShopSettingAct> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each lookup throws if the id is absent from source or if the view found is not the stated
   * type. The layout must therefore contain every one of these ids, or binding fails at the first
   * missing one.
   */
  public WShopSettingAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.dotTv = Utils.findRequiredViewAsType(source, R.id.dot_tv, "field 'dotTv'", TextView.class);
    // titleFg is fetched as a plain View, so no type check is made for it.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.businessState = Utils.findRequiredViewAsType(source, R.id.business_state, "field 'businessState'", TextView.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'weekTv'", AppCompatTextView.class);
    target.weekLayout = Utils.findRequiredViewAsType(source, R.id.week_layout, "field 'weekLayout'", LinearLayout.class);
    target.businessLl = Utils.findRequiredViewAsType(source, R.id.business_ll, "field 'businessLl'", LinearLayout.class);
    target.eatTime = Utils.findRequiredViewAsType(source, R.id.eat_time, "field 'eatTime'", TextView.class);
    target.noticeSetTv = Utils.findRequiredViewAsType(source, R.id.notice_set_tv, "field 'noticeSetTv'", TextView.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    target.noticeLl = Utils.findRequiredViewAsType(source, R.id.notice_ll, "field 'noticeLl'", LinearLayout.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", LinearLayout.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", AppCompatTextView.class);
    target.shopBgSetLl = Utils.findRequiredViewAsType(source, R.id.shop_bg_set_ll, "field 'shopBgSetLl'", LinearLayout.class);
    target.waiPosterLl = Utils.findRequiredViewAsType(source, R.id.wai_poster_ll, "field 'waiPosterLl'", LinearLayout.class);
    target.shopInPosterLl = Utils.findRequiredViewAsType(source, R.id.shop_in_poster_ll, "field 'shopInPosterLl'", LinearLayout.class);
    target.returnRateTv = Utils.findRequiredViewAsType(source, R.id.return_rate_tv, "field 'returnRateTv'", TextView.class);
    target.shopReturnLl = Utils.findRequiredViewAsType(source, R.id.shop_return_ll, "field 'shopReturnLl'", LinearLayout.class);
    target.dotTv1 = Utils.findRequiredViewAsType(source, R.id.dot_tv1, "field 'dotTv1'", TextView.class);
    target.overTime = Utils.findRequiredViewAsType(source, R.id.over_time, "field 'overTime'", TextView.class);
    // The invoicing boxes need to be bound before initView attaches listeners to them.
    target.noRb = Utils.findRequiredViewAsType(source, R.id.no_rb, "field 'noRb'", CheckBox.class);
    target.yesRb = Utils.findRequiredViewAsType(source, R.id.yes_rb, "field 'yesRb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the activity's references to its views, so any later use of a
    // field meets null.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.dotTv = null;
    target.titleFg = null;
    target.businessState = null;
    target.weekTv = null;
    target.weekLayout = null;
    target.businessLl = null;
    target.eatTime = null;
    target.noticeSetTv = null;
    target.timeLl = null;
    target.noticeLl = null;
    target.timeLayout = null;
    target.timeTv = null;
    target.shopBgSetLl = null;
    target.waiPosterLl = null;
    target.shopInPosterLl = null;
    target.returnRateTv = null;
    target.shopReturnLl = null;
    target.dotTv1 = null;
    target.overTime = null;
    target.noRb = null;
    target.yesRb = null;

    this.target = null;
  }
}
