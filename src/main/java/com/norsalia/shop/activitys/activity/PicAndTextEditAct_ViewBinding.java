/*
 * Copies the section editor's back button, title, finish button, row container and the two add
 * buttons into the activity's fields, and nulls them on unbind. The activity reads these fields in
 * initView and widgetClick, so binding must come first.
 */
package com.norsalia.shop.activitys.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class PicAndTextEditAct_ViewBinding<T extends PicAndTextEditAct> implements Unbinder {
  protected T target;

  /**
   * Each view is required: a missing id or a wrong class fails here instead of leaving a null
   * field.
   */
  public PicAndTextEditAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.addTxtTv = Utils.findRequiredViewAsType(source, R.id.add_txt_tv, "field 'addTxtTv'", TextView.class);
    target.addPicTv = Utils.findRequiredViewAsType(source, R.id.add_pic_tv, "field 'addPicTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rightTv = null;
    target.contentLl = null;
    target.addTxtTv = null;
    target.addPicTv = null;

    // Releasing the activity lets it be collected after its views are dropped.
    this.target = null;
  }
}
