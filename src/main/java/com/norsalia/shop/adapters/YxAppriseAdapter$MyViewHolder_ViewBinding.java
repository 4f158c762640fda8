/*
 * Copies the seven view fields of a review row from the inflated layout, including a rounded
 * avatar image and a rating bar. unbind clears them so the holder stops pointing at those views,
 * and it may run once per binding.
 */
package com.norsalia.shop.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.xfjy.business.R;

public class YxAppriseAdapter$MyViewHolder_ViewBinding<T extends YxAppriseAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public YxAppriseAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks both presence and type. A layout lacking one of these ids, or using a
    // different view class for it, fails here when the holder is created.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", RoundedImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    target.noReplyImg = Utils.findRequiredViewAsType(source, R.id.no_reply_img, "field 'noReplyImg'", ImageView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconIv = null;
    target.nicknameTv = null;
    target.noReplyImg = null;
    target.dateTv = null;
    target.ratingBar = null;
    target.goodName = null;
    target.contentTv = null;

    this.target = null;
  }
}
