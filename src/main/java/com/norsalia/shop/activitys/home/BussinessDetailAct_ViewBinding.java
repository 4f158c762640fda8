/*
 * Wires the views of a layout into the fields of a BussinessDetailAct and later releases them. The
 * constructor looks up each view by resource id under a root view and stores it in the matching
 * field of the target. unbind sets each of those same fields back to null and then drops its own
 * reference to the target. Calls must come in that order, one constructor call followed by at most
 * one unbind, because a second unbind finds the target already cleared and throws.
 */
package com.norsalia.shop.activitys.home;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.xfjy.business.R;

/**
 * The type parameter lets the same binding serve BussinessDetailAct or any subclass of it, since
 * all that is needed is write access to the view fields declared on BussinessDetailAct.
 */
public class BussinessDetailAct_ViewBinding<T extends BussinessDetailAct> implements Unbinder {
  /**
   * Holds the object whose fields are being filled; it stays non-null from construction until
   * unbind, and unbind uses a null value here to detect that it has already run.
   */
  protected T target;

  /**
   * Views are searched for under source, not under target, so source must be the root that
   * actually contains every id listed below. For an activity that is typically its content view
   * after the layout has been set; calling this earlier means the first lookup already fails.
   */
  public BussinessDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is not found under
    // source, and the quoted text such as field 'backIv' names the field in that message. So a
    // layout missing any one of these ids stops binding at that line, and the fields after it are
    // left unassigned.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // This lookup has no type argument, so any kind of View at title_fg is accepted and stored as
    // a plain View; wLine further down is bound the same way.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    // The arrow views are requested as AppCompatTextView rather than TextView. If the layout
    // places a widget at this id that is not an AppCompatTextView or one of its subclasses, the
    // lookup throws instead of silently casting.
    target.wDispatchArrow = Utils.findRequiredViewAsType(source, R.id.w_dispatch_arrow, "field 'wDispatchArrow'", AppCompatTextView.class);
    target.wImg = Utils.findRequiredViewAsType(source, R.id.w_img, "field 'wImg'", ImageView.class);
    target.wOpenState = Utils.findRequiredViewAsType(source, R.id.w_open_state, "field 'wOpenState'", TextView.class);
    target.chooseWBusinessType = Utils.findRequiredViewAsType(source, R.id.choose_w_business_type, "field 'chooseWBusinessType'", TextView.class);
    target.wOpen = Utils.findRequiredViewAsType(source, R.id.w_open, "field 'wOpen'", TextView.class);
    target.tImg = Utils.findRequiredViewAsType(source, R.id.t_img, "field 'tImg'", ImageView.class);
    target.tOpenState = Utils.findRequiredViewAsType(source, R.id.t_open_state, "field 'tOpenState'", TextView.class);
    target.tOpen = Utils.findRequiredViewAsType(source, R.id.t_open, "field 'tOpen'", TextView.class);
    target.sImg = Utils.findRequiredViewAsType(source, R.id.s_img, "field 'sImg'", ImageView.class);
    target.pOpenState = Utils.findRequiredViewAsType(source, R.id.p_open_state, "field 'pOpenState'", TextView.class);
    target.kOpenState = Utils.findRequiredViewAsType(source, R.id.k_open_state, "field 'kOpenState'", TextView.class);
    target.wCommGoodPrice = Utils.findRequiredViewAsType(source, R.id.w_comm_good_price, "field 'wCommGoodPrice'", TextView.class);
    target.wCommBoxPrice = Utils.findRequiredViewAsType(source, R.id.w_comm_box_price, "field 'wCommBoxPrice'", TextView.class);
    target.tCommRate = Utils.findRequiredViewAsType(source, R.id.t_comm_rate, "field 'tCommRate'", TextView.class);
    target.wBusinessTypeArrow = Utils.findRequiredViewAsType(source, R.id.w_business_type_arrow, "field 'wBusinessTypeArrow'", AppCompatTextView.class);
    target.chooseTBusinessType = Utils.findRequiredViewAsType(source, R.id.choose_t_business_type, "field 'chooseTBusinessType'", TextView.class);
    target.tBusinessTypeArrow = Utils.findRequiredViewAsType(source, R.id.t_business_type_arrow, "field 'tBusinessTypeArrow'", AppCompatTextView.class);
    // The LinearLayout rows are bound as containers in their own right, separate from the text and
    // image views inside them, so code in the activity can work on a whole row at once.
    target.wOpenLl = Utils.findRequiredViewAsType(source, R.id.w_open_ll, "field 'wOpenLl'", LinearLayout.class);
    target.tOpenLl = Utils.findRequiredViewAsType(source, R.id.t_open_ll, "field 'tOpenLl'", LinearLayout.class);
    target.wTypeLl = Utils.findRequiredViewAsType(source, R.id.w_type_ll, "field 'wTypeLl'", LinearLayout.class);
    target.tTypeLl = Utils.findRequiredViewAsType(source, R.id.t_type_ll, "field 'tTypeLl'", LinearLayout.class);
    target.wGoodLl = Utils.findRequiredViewAsType(source, R.id.w_good_ll, "field 'wGoodLl'", LinearLayout.class);
    target.wBoxLl = Utils.findRequiredViewAsType(source, R.id.w_box_ll, "field 'wBoxLl'", LinearLayout.class);
    target.tGoodLl = Utils.findRequiredViewAsType(source, R.id.t_good_ll, "field 'tGoodLl'", LinearLayout.class);
    target.wLine = Utils.findRequiredView(source, R.id.w_line, "field 'wLine'");
    target.goodText = Utils.findRequiredViewAsType(source, R.id.good_text, "field 'goodText'", TextView.class);
    target.boxText = Utils.findRequiredViewAsType(source, R.id.box_text, "field 'boxText'", TextView.class);
    target.wDispatchStyle = Utils.findRequiredViewAsType(source, R.id.w_dispatch_style, "field 'wDispatchStyle'", TextView.class);
    target.pBusinessTypeArrow = Utils.findRequiredViewAsType(source, R.id.p_business_type_arrow, "field 'pBusinessTypeArrow'", AppCompatTextView.class);
    // The not_open containers for p, k, y and myt are looked up just like the open rows; both
    // kinds must exist in the layout even if only one is meant to show at a time.
    target.notOpenPll = Utils.findRequiredViewAsType(source, R.id.not_open_pll, "field 'notOpenPll'", LinearLayout.class);
    target.chooseKBusinessType = Utils.findRequiredViewAsType(source, R.id.choose_k_business_type, "field 'chooseKBusinessType'", TextView.class);
    target.kBusinessTypeArrow = Utils.findRequiredViewAsType(source, R.id.k_business_type_arrow, "field 'kBusinessTypeArrow'", AppCompatTextView.class);
    target.notOpenKll = Utils.findRequiredViewAsType(source, R.id.not_open_kll, "field 'notOpenKll'", LinearLayout.class);
    target.pTypeLl = Utils.findRequiredViewAsType(source, R.id.p_type_ll, "field 'pTypeLl'", LinearLayout.class);
    target.pOpen = Utils.findRequiredViewAsType(source, R.id.p_open, "field 'pOpen'", TextView.class);
    target.kTypeLl = Utils.findRequiredViewAsType(source, R.id.k_type_ll, "field 'kTypeLl'", LinearLayout.class);
    target.kOpen = Utils.findRequiredViewAsType(source, R.id.k_open, "field 'kOpen'", TextView.class);
    target.kOpenLl = Utils.findRequiredViewAsType(source, R.id.k_open_ll, "field 'kOpenLl'", LinearLayout.class);
    target.mytOpenLl = Utils.findRequiredViewAsType(source, R.id.myt_open_ll, "field 'mytOpenLl'", LinearLayout.class);
    target.pTag = Utils.findRequiredViewAsType(source, R.id.p_tag, "field 'pTag'", TextView.class);
    target.choosePBusinessType = Utils.findRequiredViewAsType(source, R.id.choose_p_business_type, "field 'choosePBusinessType'", TextView.class);
    target.pOpenLl = Utils.findRequiredViewAsType(source, R.id.p_open_ll, "field 'pOpenLl'", LinearLayout.class);
    target.kTag = Utils.findRequiredViewAsType(source, R.id.k_tag, "field 'kTag'", TextView.class);
    target.getSelf = Utils.findRequiredViewAsType(source, R.id.get_self, "field 'getSelf'", TextView.class);
    // SwitchButton comes from a third-party library, so the layout must use that exact widget
    // class at switch_btn for this typed lookup to pass.
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switchBtn'", SwitchButton.class);
    target.youTag = Utils.findRequiredViewAsType(source, R.id.you_tag, "field 'youTag'", TextView.class);
    target.yOpenState = Utils.findRequiredViewAsType(source, R.id.y_open_state, "field 'yOpenState'", TextView.class);
    target.mytOpenState = Utils.findRequiredViewAsType(source, R.id.myt_open_state, "field 'mytOpenState'", TextView.class);
    target.mytOpen = Utils.findRequiredViewAsType(source, R.id.myt_open, "field 'mytOpen'", TextView.class);
    target.chooseYBusinessType = Utils.findRequiredViewAsType(source, R.id.choose_y_business_type, "field 'chooseYBusinessType'", TextView.class);
    target.yBusinessTypeArrow = Utils.findRequiredViewAsType(source, R.id.y_business_type_arrow, "field 'yBusinessTypeArrow'", AppCompatTextView.class);
    target.yTypeLl = Utils.findRequiredViewAsType(source, R.id.y_type_ll, "field 'yTypeLl'", LinearLayout.class);
    target.yOpen = Utils.findRequiredViewAsType(source, R.id.y_open, "field 'yOpen'", TextView.class);
    target.yOpenLl = Utils.findRequiredViewAsType(source, R.id.y_open_ll, "field 'yOpenLl'", LinearLayout.class);
    target.notOpenYll = Utils.findRequiredViewAsType(source, R.id.not_open_yll, "field 'notOpenYll'", LinearLayout.class);
    // This is the last lookup; once it returns, every field that unbind clears below has been
    // assigned.
    target.notOpenMyt = Utils.findRequiredViewAsType(source, R.id.not_open_myt, "field 'notOpenMyt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call, or a call after a failed release, lands here; the exception makes a double
    // unbind visible instead of letting it do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field the constructor assigned is set to null, in the same order, so the target keeps
    // no references to these views after release; a field added to the constructor should also be
    // added here.
    target.backIv = null;
    target.backTv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.wDispatchArrow = null;
    target.wImg = null;
    target.wOpenState = null;
    target.chooseWBusinessType = null;
    target.wOpen = null;
    target.tImg = null;
    target.tOpenState = null;
    target.tOpen = null;
    target.sImg = null;
    target.pOpenState = null;
    target.kOpenState = null;
    target.wCommGoodPrice = null;
    target.wCommBoxPrice = null;
    target.tCommRate = null;
    target.wBusinessTypeArrow = null;
    target.chooseTBusinessType = null;
    target.tBusinessTypeArrow = null;
    target.wOpenLl = null;
    target.tOpenLl = null;
    target.wTypeLl = null;
    target.tTypeLl = null;
    target.wGoodLl = null;
    target.wBoxLl = null;
    target.tGoodLl = null;
    target.wLine = null;
    target.goodText = null;
    target.boxText = null;
    target.wDispatchStyle = null;
    target.pBusinessTypeArrow = null;
    target.notOpenPll = null;
    target.chooseKBusinessType = null;
    target.kBusinessTypeArrow = null;
    target.notOpenKll = null;
    target.pTypeLl = null;
    target.pOpen = null;
    target.kTypeLl = null;
    target.kOpen = null;
    target.kOpenLl = null;
    target.mytOpenLl = null;
    target.pTag = null;
    target.choosePBusinessType = null;
    target.pOpenLl = null;
    target.kTag = null;
    target.getSelf = null;
    target.switchBtn = null;
    target.youTag = null;
    target.yOpenState = null;
    target.mytOpenState = null;
    target.mytOpen = null;
    target.chooseYBusinessType = null;
    target.yBusinessTypeArrow = null;
    target.yTypeLl = null;
    target.yOpen = null;
    target.yOpenLl = null;
    target.notOpenYll = null;
    target.notOpenMyt = null;

    // Cleared last, after the fields, so that a repeated call to unbind is caught by the check
    // above rather than writing to the target again.
    this.target = null;
  }
}
