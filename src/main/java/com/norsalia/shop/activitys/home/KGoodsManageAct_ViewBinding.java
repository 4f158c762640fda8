/*
 * Finds each widget of a KGoodsManageAct screen inside a given root view and stores it in the
 * matching field of that activity, then sets those same fields back to null on unbind. The
 * constructor does every lookup at once, so every id listed must exist in the inflated layout with
 * the stated class, or Utils.findRequiredViewAsType throws an exception that names the field. The
 * binding is used once: construct it, then call unbind at most once, because unbind clears the
 * target reference and a second call throws.
 */
package com.norsalia.shop.activitys.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.xfjy.business.R;
import com.norsalia.shop.ui.DefineErrorLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

public class KGoodsManageAct_ViewBinding<T extends KGoodsManageAct> implements Unbinder {
  /**
   * The activity whose fields were filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The quoted "field '…'" string is used only in the error message for a missing or mistyped
   * view. Field names and ids do not always match: recyclerView comes from activity_rv, and
   * mSegmentedGroup is a SegmentedGroup taken from the library of the same name.
   */
  public KGoodsManageAct_ViewBinding(T target, View source) {
    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
    target.zsTv = Utils.findRequiredViewAsType(source, R.id.zs_tv, "field 'zsTv'", TextView.class);
    target.line1Iv = Utils.findRequiredViewAsType(source, R.id.line1_iv, "field 'line1Iv'", ImageView.class);
    target.ckTv = Utils.findRequiredViewAsType(source, R.id.ck_tv, "field 'ckTv'", TextView.class);
    target.line2Iv = Utils.findRequiredViewAsType(source, R.id.line2_iv, "field 'line2Iv'", ImageView.class);
    target.shzTv = Utils.findRequiredViewAsType(source, R.id.shz_tv, "field 'shzTv'", TextView.class);
    target.line3Iv = Utils.findRequiredViewAsType(source, R.id.line3_iv, "field 'line3Iv'", ImageView.class);
    target.zs_layout = Utils.findRequiredViewAsType(source, R.id.zs_layout, "field 'zs_layout'", FrameLayout.class);
    target.ck_layout = Utils.findRequiredViewAsType(source, R.id.ck_layout, "field 'ck_layout'", FrameLayout.class);
    target.shz_layout = Utils.findRequiredViewAsType(source, R.id.shz_layout, "field 'shz_layout'", FrameLayout.class);
    target.add_lin = Utils.findRequiredViewAsType(source, R.id.add_lin, "field 'add_lin'", LinearLayout.class);
    target.shz_text_lin = Utils.findRequiredViewAsType(source, R.id.shz_text_lin, "field 'shz_text_lin'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_rv, "field 'recyclerView'", RecyclerView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", DefineErrorLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.phone_ll = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phone_ll'", LinearLayout.class);
    target.mSegmentedGroup = Utils.findRequiredViewAsType(source, R.id.mSegmentedGroup, "field 'mSegmentedGroup'", SegmentedGroup.class);
    target.add_lin1 = Utils.findRequiredViewAsType(source, R.id.add_lin1, "field 'add_lin1'", LinearLayout.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, because the fields may by then belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.zsTv = null;
    target.line1Iv = null;
    target.ckTv = null;
    target.line2Iv = null;
    target.shzTv = null;
    target.line3Iv = null;
    target.zs_layout = null;
    target.ck_layout = null;
    target.shz_layout = null;
    target.add_lin = null;
    target.shz_text_lin = null;
    target.recyclerView = null;
    target.errorLayout = null;
    target.springView = null;
    target.phone_ll = null;
    target.mSegmentedGroup = null;
    target.add_lin1 = null;
    target.tv_add = null;

    // Clearing the reference lets the activity be collected and arms the guard above.
    this.target = null;
  }
}
