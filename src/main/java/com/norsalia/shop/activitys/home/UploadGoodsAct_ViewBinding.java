/*
 * Fills UploadGoodsAct's view fields from the views under a root. The constructor finds each view
 * by id and expected type and assigns it to the field with the same name as the quoted
 * description, and unbind clears every one of those fields in the same order before dropping the
 * activity reference. Because the assignments are direct, each field in UploadGoodsAct has to be
 * visible from this package and declared with a type that accepts the view found here.
 */
package com.norsalia.shop.activitys.home;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class UploadGoodsAct_ViewBinding<T extends UploadGoodsAct> implements Unbinder {
  protected T target;

  public UploadGoodsAct_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout or the view cannot be cast to the
    // given class, and the error names the quoted field.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // addGoodPic and photoLayout are separate views, an ImageView and the FrameLayout under the
    // photo_layout id.
    target.addGoodPic = Utils.findRequiredViewAsType(source, R.id.add_good_pic, "field 'addGoodPic'", ImageView.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", FrameLayout.class);
    target.clickChangeTv = Utils.findRequiredViewAsType(source, R.id.click_change_tv, "field 'clickChangeTv'", TextView.class);
    target.chooseTypeLayout = Utils.findRequiredViewAsType(source, R.id.choose_type_layout, "field 'chooseTypeLayout'", LinearLayout.class);
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    // The edit fields for name, price, box price and unit are plain EditText views; only the
    // description field uses the AppCompat type.
    target.goodNameEt = Utils.findRequiredViewAsType(source, R.id.good_name_et, "field 'goodNameEt'", EditText.class);
    target.startSaleLayout = Utils.findRequiredViewAsType(source, R.id.start_sale_layout, "field 'startSaleLayout'", LinearLayout.class);
    target.defaultSkuLayout = Utils.findRequiredViewAsType(source, R.id.default_sku_layout, "field 'defaultSkuLayout'", LinearLayout.class);
    target.skuTitleLayout = Utils.findRequiredViewAsType(source, R.id.sku_title_layout, "field 'skuTitleLayout'", LinearLayout.class);
    target.skuListLayout = Utils.findRequiredViewAsType(source, R.id.sku_list_layout, "field 'skuListLayout'", LinearLayout.class);
    target.goodPriceEt = Utils.findRequiredViewAsType(source, R.id.good_price_et, "field 'goodPriceEt'", EditText.class);
    // stockTv is looked up as an EditText even though its name ends in Tv, so the view in the
    // layout must be an EditText and the field must accept one.
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'stockTv'", EditText.class);
    // The three property rows are each bound as a pair: the row's LinearLayout and the TextView
    // inside it, numbered 1 to 3.
    target.property1Layout = Utils.findRequiredViewAsType(source, R.id.property1_layout, "field 'property1Layout'", LinearLayout.class);
    target.property1Tv = Utils.findRequiredViewAsType(source, R.id.property1_tv, "field 'property1Tv'", TextView.class);
    target.property2Layout = Utils.findRequiredViewAsType(source, R.id.property2_layout, "field 'property2Layout'", LinearLayout.class);
    target.property2Tv = Utils.findRequiredViewAsType(source, R.id.property2_tv, "field 'property2Tv'", TextView.class);
    target.property3Layout = Utils.findRequiredViewAsType(source, R.id.property3_layout, "field 'property3Layout'", LinearLayout.class);
    target.property3Tv = Utils.findRequiredViewAsType(source, R.id.property3_tv, "field 'property3Tv'", TextView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    target.addPropertyTv = Utils.findRequiredViewAsType(source, R.id.add_property_tv, "field 'addPropertyTv'", TextView.class);
    target.delPropertyTv = Utils.findRequiredViewAsType(source, R.id.del_property_tv, "field 'delPropertyTv'", TextView.class);
    target.boxPriceEt = Utils.findRequiredViewAsType(source, R.id.box_price_et, "field 'boxPriceEt'", EditText.class);
    // goodDescEt requires an AppCompatEditText (or a subclass), which is narrower than the
    // EditText the other edit fields accept.
    target.goodDescEt = Utils.findRequiredViewAsType(source, R.id.good_desc_et, "field 'goodDescEt'", AppCompatEditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.setMoreType = Utils.findRequiredViewAsType(source, R.id.set_more_type, "field 'setMoreType'", TextView.class);
    // The names lin_zp, lin_sell_time, lin_hot, img_hot, img_zp and the others below keep their
    // ids' spelling, apart from the case differences noted.
    target.lin_zp = Utils.findRequiredViewAsType(source, R.id.lin_zp, "field 'lin_zp'", LinearLayout.class);
    target.lin_sell_time = Utils.findRequiredViewAsType(source, R.id.lin_sell_time, "field 'lin_sell_time'", LinearLayout.class);
    // The field is lin_Sell but the id is lin_sell; the capital letter exists only in the Java
    // name, and likewise ed_Unit with ed_unit and tv_Sell with tv_sell.
    target.lin_Sell = Utils.findRequiredViewAsType(source, R.id.lin_sell, "field 'lin_Sell'", LinearLayout.class);
    target.lin_hot = Utils.findRequiredViewAsType(source, R.id.lin_hot, "field 'lin_hot'", LinearLayout.class);
    target.img_hot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'img_hot'", ImageView.class);
    // ll_bq and linBq (id lin_bq) are two different LinearLayouts, so changing one id must leave
    // the other alone.
    target.ll_bq = Utils.findRequiredViewAsType(source, R.id.ll_bq, "field 'll_bq'", LinearLayout.class);
    target.ed_Unit = Utils.findRequiredViewAsType(source, R.id.ed_unit, "field 'ed_Unit'", EditText.class);
    target.img_zp = Utils.findRequiredViewAsType(source, R.id.img_zp, "field 'img_zp'", ImageView.class);
    target.tv_Sell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tv_Sell'", TextView.class);
    // tv_sell_time, uploadStyleTv, uploadTimeTv and imgTxtSetTv are all typed as
    // AppCompatTextView, so those views must be of that class or a subclass.
    target.tv_sell_time = Utils.findRequiredViewAsType(source, R.id.tv_sell_time, "field 'tv_sell_time'", AppCompatTextView.class);
    target.linBq = Utils.findRequiredViewAsType(source, R.id.lin_bq, "field 'linBq'", LinearLayout.class);
    // lin1, lin2 and lin3 are plain LinearLayouts found by ids of the same names.
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin2, "field 'lin2'", LinearLayout.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
    target.uploadStyleLl = Utils.findRequiredViewAsType(source, R.id.upload_style_ll, "field 'uploadStyleLl'", LinearLayout.class);
    target.uploadStyleTv = Utils.findRequiredViewAsType(source, R.id.upload_style_tv, "field 'uploadStyleTv'", AppCompatTextView.class);
    target.uploadTimeLl = Utils.findRequiredViewAsType(source, R.id.upload_time_ll, "field 'uploadTimeLl'", LinearLayout.class);
    target.uploadTimeTv = Utils.findRequiredViewAsType(source, R.id.upload_time_tv, "field 'uploadTimeTv'", AppCompatTextView.class);
    target.picTxtLl = Utils.findRequiredViewAsType(source, R.id.pic_txt_ll, "field 'picTxtLl'", LinearLayout.class);
    target.imgTxtSetTv = Utils.findRequiredViewAsType(source, R.id.img_txt_set_tv, "field 'imgTxtSetTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end means a second call stops here with an exception instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This list mirrors the constructor; a field added to one must be added to the other, or the
    // activity keeps a reference to that view after unbinding.
    target.backIv = null;
    target.titleTv = null;
    target.addGoodPic = null;
    target.photoLayout = null;
    target.clickChangeTv = null;
    target.chooseTypeLayout = null;
    target.typeNameTv = null;
    target.goodNameEt = null;
    target.startSaleLayout = null;
    target.defaultSkuLayout = null;
    target.skuTitleLayout = null;
    target.skuListLayout = null;
    target.goodPriceEt = null;
    target.stockTv = null;
    target.property1Layout = null;
    target.property1Tv = null;
    target.property2Layout = null;
    target.property2Tv = null;
    target.property3Layout = null;
    target.property3Tv = null;
    target.addLayout = null;
    target.addPropertyTv = null;
    target.delPropertyTv = null;
    target.boxPriceEt = null;
    target.goodDescEt = null;
    target.saveBtn = null;
    target.setMoreType = null;
    target.lin_zp = null;
    target.lin_sell_time = null;
    target.lin_Sell = null;
    target.lin_hot = null;
    target.img_hot = null;
    target.ll_bq = null;
    target.ed_Unit = null;
    target.img_zp = null;
    target.tv_Sell = null;
    target.tv_sell_time = null;
    target.linBq = null;
    target.lin1 = null;
    target.lin2 = null;
    target.lin3 = null;
    target.uploadStyleLl = null;
    target.uploadStyleTv = null;
    target.uploadTimeLl = null;
    target.uploadTimeTv = null;
    target.picTxtLl = null;
    target.imgTxtSetTv = null;

    // Dropping target leaves the binding with no reference to the activity.
    this.target = null;
  }
}
