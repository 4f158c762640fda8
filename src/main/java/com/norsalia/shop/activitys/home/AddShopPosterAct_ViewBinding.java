/*
 * Injects the 28 views of AddShopPosterAct by id, and on unbind nulls every one and then its
 * target. The views cover a title bar, the photo_layout frame with an image and a switch, two
 * pairs of checkboxes with their date and link inputs, a save button and a goods section ending in
 * one goods card. Every lookup is required, so the layout must hold each id with a matching class.
 */
package com.norsalia.shop.activitys.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.suke.widget.SwitchButton;
import com.xfjy.business.R;

public class AddShopPosterAct_ViewBinding<T extends AddShopPosterAct> implements Unbinder {
  protected T target;

  public AddShopPosterAct_ViewBinding(T target, View source) {
    this.target = target;

    // Title bar: text and icon forms of both the back and the right action are bound, so the
    // layout must contain all of them.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // titleFg uses the untyped lookup, so any View class under title_fg is accepted.
    target.titleFg = Utils.findRequiredView(source, R.id.title_fg, "field 'titleFg'");
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photo_layout, "field 'photoLayout'", FrameLayout.class);
    target.currentUseIv = Utils.findRequiredViewAsType(source, R.id.current_use_iv, "field 'currentUseIv'", ImageView.class);
    target.newSwitchBtn = Utils.findRequiredViewAsType(source, R.id.new_switch_btn, "field 'newSwitchBtn'", SwitchButton.class);
    // noLimitRb and defineRb are CheckBoxes rather than RadioButtons, so their checked states are
    // independent of each other; startDate, dotTv and endDate follow them.
    target.noLimitRb = Utils.findRequiredViewAsType(source, R.id.no_limit_rb, "field 'noLimitRb'", CheckBox.class);
    target.defineRb = Utils.findRequiredViewAsType(source, R.id.define_rb, "field 'defineRb'", CheckBox.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", EditText.class);
    target.dotTv = Utils.findRequiredViewAsType(source, R.id.dot_tv, "field 'dotTv'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", EditText.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    // noUrlRb and defineUrlRb form a second CheckBox pair, followed by the setUrlEt input.
    target.noUrlRb = Utils.findRequiredViewAsType(source, R.id.no_url_rb, "field 'noUrlRb'", CheckBox.class);
    target.defineUrlRb = Utils.findRequiredViewAsType(source, R.id.define_url_rb, "field 'defineUrlRb'", CheckBox.class);
    target.setUrlEt = Utils.findRequiredViewAsType(source, R.id.set_url_et, "field 'setUrlEt'", EditText.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    target.addGoodTv = Utils.findRequiredViewAsType(source, R.id.add_good_tv, "field 'addGoodTv'", TextView.class);
    target.shopGoodRb = Utils.findRequiredViewAsType(source, R.id.shop_good_rb, "field 'shopGoodRb'", CheckBox.class);
    target.addGoodLayout = Utils.findRequiredViewAsType(source, R.id.add_good_layout, "field 'addGoodLayout'", LinearLayout.class);
    // dotTv1 is a separate TextView from dotTv above, and both ids must exist.
    target.dotTv1 = Utils.findRequiredViewAsType(source, R.id.dot_tv1, "field 'dotTv1'", TextView.class);
    target.goodLayout = Utils.findRequiredViewAsType(source, R.id.good_layout, "field 'goodLayout'", LinearLayout.class);
    // goodIv must be a RoundedImageView; a plain ImageView under good_iv makes this lookup throw.
    target.goodIv = Utils.findRequiredViewAsType(source, R.id.good_iv, "field 'goodIv'", RoundedImageView.class);
    target.goodNameTv = Utils.findRequiredViewAsType(source, R.id.good_name_tv, "field 'goodNameTv'", TextView.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stock_tv, "field 'stockTv'", TextView.class);
    target.goodPrice = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'goodPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound above is nulled here, and a field added to the constructor needs a matching
    // line, or the activity keeps that view after unbind.
    target.titleTv = null;
    target.rightTv = null;
    target.rightIv = null;
    target.backTv = null;
    target.backIv = null;
    target.titleFg = null;
    target.photoLayout = null;
    target.currentUseIv = null;
    target.newSwitchBtn = null;
    target.noLimitRb = null;
    target.defineRb = null;
    target.startDate = null;
    target.dotTv = null;
    target.endDate = null;
    target.saveBtn = null;
    target.noUrlRb = null;
    target.defineUrlRb = null;
    target.setUrlEt = null;
    target.addLayout = null;
    target.addGoodTv = null;
    target.shopGoodRb = null;
    target.addGoodLayout = null;
    target.dotTv1 = null;
    target.goodLayout = null;
    target.goodIv = null;
    target.goodNameTv = null;
    target.stockTv = null;
    target.goodPrice = null;

    this.target = null;
  }
}
