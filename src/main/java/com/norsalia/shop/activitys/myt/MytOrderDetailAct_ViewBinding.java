/*
 * Binds every annotated view field of the detail activity: each view is looked up by id in the
 * given root view and cast to the field's declared type, and unbind clears all of them again. The
 * target is kept so unbind can null each field. After unbinding, the binder holds no reference,
 * and a second unbind throws. findRequiredViewAsType fails when an id is absent from the layout
 * and names the quoted field in its message, so the layout must contain each of these ids.
 */
package com.norsalia.shop.activitys.myt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class MytOrderDetailAct_ViewBinding<T extends MytOrderDetailAct> implements Unbinder {
  /**
   * Activity whose fields are filled; set in the constructor and nulled by unbind, which also uses
   * it as the already-unbound marker.
   */
  protected T target;

  /**
   * Each lookup writes straight into a package-visible field of the activity, which is why this
   * class sits in the same package and the fields are not private. A new bound field needs a
   * matching line both here and in unbind.
   */
  public MytOrderDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string is only the description used in the error when the view is missing or has
    // another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.tvDispatchCode = Utils.findRequiredViewAsType(source, R.id.tvDispatchCode, "field 'tvDispatchCode'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tvOrderCode, "field 'tvOrderCode'", TextView.class);
    target.tvMytCode = Utils.findRequiredViewAsType(source, R.id.tvMytCode, "field 'tvMytCode'", TextView.class);
    target.tvIsPreOrder = Utils.findRequiredViewAsType(source, R.id.tvIsPreOrder, "field 'tvIsPreOrder'", TextView.class);
    target.tvExpectFinishTime = Utils.findRequiredViewAsType(source, R.id.tvExpectFinishTime, "field 'tvExpectFinishTime'", TextView.class);
    target.tvSourceOrderNo = Utils.findRequiredViewAsType(source, R.id.tvSourceOrderNo, "field 'tvSourceOrderNo'", TextView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", TextView.class);
    target.tvReceiveMan = Utils.findRequiredViewAsType(source, R.id.tvReceiveMan, "field 'tvReceiveMan'", TextView.class);
    target.tvReceiveTel = Utils.findRequiredViewAsType(source, R.id.tvReceiveTel, "field 'tvReceiveTel'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tvReceiveAddress, "field 'tvReceiveAddress'", TextView.class);
    target.tvDispatchMan = Utils.findRequiredViewAsType(source, R.id.tvDispatchMan, "field 'tvDispatchMan'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tvGoodsNum, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsWeight = Utils.findRequiredViewAsType(source, R.id.tvGoodsWeight, "field 'tvGoodsWeight'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvDispatchPrice = Utils.findRequiredViewAsType(source, R.id.tvDispatchPrice, "field 'tvDispatchPrice'", TextView.class);
    target.tvXf = Utils.findRequiredViewAsType(source, R.id.tvXf, "field 'tvXf'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    target.tvPssk = Utils.findRequiredViewAsType(source, R.id.tvPssk, "field 'tvPssk'", TextView.class);
    target.tvDdlc = Utils.findRequiredViewAsType(source, R.id.tvDdlc, "field 'tvDdlc'", TextView.class);
    target.tvLxqs = Utils.findRequiredViewAsType(source, R.id.tvLxqs, "field 'tvLxqs'", TextView.class);
    target.tvLxkf = Utils.findRequiredViewAsType(source, R.id.tvLxkf, "field 'tvLxkf'", TextView.class);
    target.llcSaleBack = Utils.findRequiredViewAsType(source, R.id.llcSaleBack, "field 'llcSaleBack'", LinearLayout.class);
    target.tvShyy = Utils.findRequiredViewAsType(source, R.id.tvShyy, "field 'tvShyy'", TextView.class);
    target.tvJtyy = Utils.findRequiredViewAsType(source, R.id.tvJtyy, "field 'tvJtyy'", TextView.class);
    target.tvJgcl = Utils.findRequiredViewAsType(source, R.id.tvJgcl, "field 'tvJgcl'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field bound in the constructor is nulled here, so the activity no longer holds its
    // views after unbinding.
    target.titleTv = null;
    target.backIv = null;
    target.backTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.tvDispatchCode = null;
    target.tvOrderCode = null;
    target.tvMytCode = null;
    target.tvIsPreOrder = null;
    target.tvExpectFinishTime = null;
    target.tvSourceOrderNo = null;
    target.tvChannelName = null;
    target.tvReceiveMan = null;
    target.tvReceiveTel = null;
    target.tvReceiveAddress = null;
    target.tvDispatchMan = null;
    target.tvGoodsName = null;
    target.tvGoodsNum = null;
    target.tvGoodsPrice = null;
    target.tvGoodsWeight = null;
    target.tvRemark = null;
    target.tvTotalAmount = null;
    target.tvDispatchPrice = null;
    target.tvXf = null;
    target.ivCall = null;
    target.tvPssk = null;
    target.tvDdlc = null;
    target.tvLxqs = null;
    target.tvLxkf = null;
    target.llcSaleBack = null;
    target.tvShyy = null;
    target.tvJtyy = null;
    target.tvJgcl = null;
    target.tvOrderStatus = null;

    // Dropping the target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
