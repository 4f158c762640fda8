/*
 * Assigns ShopDetailAct's twenty-nine view fields from views found by id under the given root, and
 * clears them all in unbind. Each lookup uses findRequiredViewAsType, which throws when the id is
 * absent or the view is not of the stated class. Construction therefore stops at the first
 * mismatch, and the fields after it stay unset. The quoted field description only feeds that error
 * message. unbind nulls every field so the activity no longer holds its views, then drops target,
 * so a second unbind throws IllegalStateException.
 */
package com.norsalia.shop.activitys.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xfjy.business.R;

public class ShopDetailAct_ViewBinding<T extends ShopDetailAct> implements Unbinder {
  /**
   * Set by the constructor and nulled as the last step of unbind; the guard at the top of unbind
   * relies on that null.
   */
  protected T target;

  public ShopDetailAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    // Checked only as TextView, so any TextView subclass under appCompatTextView passes.
    target.appCompatTextView = Utils.findRequiredViewAsType(source, R.id.appCompatTextView, "field 'appCompatTextView'", TextView.class);
    target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'shopNameEt'", EditText.class);
    target.addLogoImg = Utils.findRequiredViewAsType(source, R.id.add_logo_img, "field 'addLogoImg'", ImageView.class);
    // This is the only lookup that requires RoundedImageView; a plain ImageView under add_zhao_img
    // fails the type check.
    target.addZhaoImg = Utils.findRequiredViewAsType(source, R.id.add_zhao_img, "field 'addZhaoImg'", RoundedImageView.class);
    target.shopZhaoLl = Utils.findRequiredViewAsType(source, R.id.shop_zhao_ll, "field 'shopZhaoLl'", LinearLayout.class);
    target.icCardTv = Utils.findRequiredViewAsType(source, R.id.ic_card_tv, "field 'icCardTv'", TextView.class);
    target.viewIcCard = Utils.findRequiredViewAsType(source, R.id.view_ic_card, "field 'viewIcCard'", TextView.class);
    target.idCardLl = Utils.findRequiredViewAsType(source, R.id.id_card_ll, "field 'idCardLl'", LinearLayout.class);
    target.bankCardTv = Utils.findRequiredViewAsType(source, R.id.bank_card_tv, "field 'bankCardTv'", TextView.class);
    target.businessLicenceTv = Utils.findRequiredViewAsType(source, R.id.business_licence_tv, "field 'businessLicenceTv'", TextView.class);
    target.businessLicenceLl = Utils.findRequiredViewAsType(source, R.id.business_licence_ll, "field 'businessLicenceLl'", LinearLayout.class);
    target.viewFoodPermission = Utils.findRequiredViewAsType(source, R.id.view_food_permission, "field 'viewFoodPermission'", TextView.class);
    target.viewFoodLl = Utils.findRequiredViewAsType(source, R.id.view_food_ll, "field 'viewFoodLl'", LinearLayout.class);
    // Despite the Et suffix, this field and noticeEt are checked as TextView, so an EditText there
    // still passes because it extends TextView.
    target.shopAddressEt = Utils.findRequiredViewAsType(source, R.id.shop_address_et, "field 'shopAddressEt'", TextView.class);
    target.noticeEt = Utils.findRequiredViewAsType(source, R.id.notice_et, "field 'noticeEt'", TextView.class);
    target.picLl = Utils.findRequiredViewAsType(source, R.id.pic_ll, "field 'picLl'", LinearLayout.class);
    target.shopImgLl = Utils.findRequiredViewAsType(source, R.id.shop_img_ll, "field 'shopImgLl'", LinearLayout.class);
    target.servicePhoneLl = Utils.findRequiredViewAsType(source, R.id.service_phone_ll, "field 'servicePhoneLl'", LinearLayout.class);
    target.openBankTv = Utils.findRequiredViewAsType(source, R.id.open_bank_tv, "field 'openBankTv'", TextView.class);
    target.openManTv = Utils.findRequiredViewAsType(source, R.id.open_man_tv, "field 'openManTv'", TextView.class);
    // Together with shopNameEt, one of the two lookups that require an EditText.
    target.inputNoticeEdit = Utils.findRequiredViewAsType(source, R.id.input_notice_edit, "field 'inputNoticeEdit'", EditText.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    target.inputNoticeLl = Utils.findRequiredViewAsType(source, R.id.input_notice_ll, "field 'inputNoticeLl'", LinearLayout.class);
    target.viewBusinessLicence = Utils.findRequiredViewAsType(source, R.id.view_business_licence, "field 'viewBusinessLicence'", TextView.class);
    target.setNumTv = Utils.findRequiredViewAsType(source, R.id.set_num_tv, "field 'setNumTv'", TextView.class);
    target.shopPicLl = Utils.findRequiredViewAsType(source, R.id.shop_pic_ll, "field 'shopPicLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor must be nulled here as well, or the activity keeps
    // that view after unbind.
    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.appCompatTextView = null;
    target.shopNameEt = null;
    target.addLogoImg = null;
    target.addZhaoImg = null;
    target.shopZhaoLl = null;
    target.icCardTv = null;
    target.viewIcCard = null;
    target.idCardLl = null;
    target.bankCardTv = null;
    target.businessLicenceTv = null;
    target.businessLicenceLl = null;
    target.viewFoodPermission = null;
    target.viewFoodLl = null;
    target.shopAddressEt = null;
    target.noticeEt = null;
    target.picLl = null;
    target.shopImgLl = null;
    target.servicePhoneLl = null;
    target.openBankTv = null;
    target.openManTv = null;
    target.inputNoticeEdit = null;
    target.commitBtn = null;
    target.inputNoticeLl = null;
    target.viewBusinessLicence = null;
    target.setNumTv = null;
    target.shopPicLl = null;

    this.target = null;
  }
}
