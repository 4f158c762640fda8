/*
 * Finds the views of the main drawer screen in a root view and stores them in the fields of a
 * MainDrawerLayout: the toolbar, the title bar, a shop-info header, a DrawerLayout, and a set of
 * rows that each have an icon, a status text and a container. unbind then sets every one of those
 * fields back to null, so the constructor and unbind must list the same fields. Each lookup fails
 * with an exception naming the field if its id is missing from the layout or has a different
 * class. unbind works once; a second call throws because the target reference is already null.
 */
package com.norsalia.shop.activitys.home;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jph.takephoto.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MainDrawerLayout_ViewBinding<T extends MainDrawerLayout> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; while it is non-null, the target's fields point
   * into the bound view tree.
   */
  protected T target;

  /**
   * All lookups search the same source view, so each id must be unique within it, or the first
   * match found is the one stored.
   */
  public MainDrawerLayout_ViewBinding(T target, View source) {
    this.target = target;

    // The toolbar id comes from the imported com.jph.takephoto.R, while every later id is written
    // with the full com.xfjy.business.R name. Both are plain int ids searched in the same tree, so
    // the class that declares an id does not change which view is found.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.title_tv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.back_iv, "field 'backIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.back_tv, "field 'backTv'", TextView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.right_tv, "field 'rightTv'", TextView.class);
    // titleFg uses findRequiredView with no class check, so any View type at title_fg is accepted;
    // only its presence is required.
    target.titleFg = Utils.findRequiredView(source, com.xfjy.business.R.id.title_fg, "field 'titleFg'");
    target.mainContentLl = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.main_content_ll, "field 'mainContentLl'", LinearLayout.class);
    // The shop logo must be a RoundedImageView from the makeramen library. A plain ImageView at
    // that id would fail the type check.
    target.shopLogoIv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.shop_logo_iv, "field 'shopLogoIv'", RoundedImageView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.shopAddrTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.shop_addr_tv, "field 'shopAddrTv'", TextView.class);
    target.shopinfoLl = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.shopinfo_ll, "field 'shopinfoLl'", LinearLayout.class);
    // From here on the rows follow one pattern: an icon (…Iv), a status text (…statusTv) and a
    // container (…Ll) sharing a prefix, as with wmyw, tgyw, scyw, ptyw, kjyw, yxyw and myt.
    target.wmywIv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.wmyw_iv, "field 'wmywIv'", ImageView.class);
    target.wstatusTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.wstatus_tv, "field 'wstatusTv'", TextView.class);
    target.wmywLl = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.wmyw_ll, "field 'wmywLl'", LinearLayout.class);
    target.tgywIv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.tgyw_iv, "field 'tgywIv'", ImageView.class);
    target.tstatusTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.tstatus_tv, "field 'tstatusTv'", TextView.class);
    target.tgywLl = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.tgyw_ll, "field 'tgywLl'", LinearLayout.class);
    target.scywIv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.scyw_iv, "field 'scywIv'", ImageView.class);
    target.sstatusTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.sstatus_tv, "field 'sstatusTv'", TextView.class);
    target.scywLl = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.scyw_ll, "field 'scywLl'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.dotTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.dot_tv, "field 'dotTv'", TextView.class);
    target.ptywIv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.ptyw_iv, "field 'ptywIv'", ImageView.class);
    target.ptstatusTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.ptstatus_tv, "field 'ptstatusTv'", TextView.class);
    target.ptywLl = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.ptyw_ll, "field 'ptywLl'", LinearLayout.class);
    target.kjywIv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.kjyw_iv, "field 'kjywIv'", ImageView.class);
    target.kjstatusTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.kjstatus_tv, "field 'kjstatusTv'", TextView.class);
    target.kjywLl = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.kjyw_ll, "field 'kjywLl'", LinearLayout.class);
    target.dotTv1 = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.dot_tv1, "field 'dotTv1'", TextView.class);
    // radioPin and radioKan are bound one by one, apart from their RadioGroup rg, so the activity
    // can read them directly without searching the group.
    target.radioPin = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.radio_pin, "field 'radioPin'", RadioButton.class);
    target.radioKan = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.radio_kan, "field 'radioKan'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.rg, "field 'rg'", RadioGroup.class);
    target.scanIv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.scan_iv, "field 'scanIv'", ImageView.class);
    target.rightIvLl = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.right_iv_ll, "field 'rightIvLl'", FrameLayout.class);
    target.rightTvLl = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.right_tv_ll, "field 'rightTvLl'", FrameLayout.class);
    target.yxywIv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.yxyw_iv, "field 'yxywIv'", ImageView.class);
    target.yxstatusTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.yxstatus_tv, "field 'yxstatusTv'", TextView.class);
    target.yxywLl = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.yxyw_ll, "field 'yxywLl'", LinearLayout.class);
    // Unlike the other ids, this one is spelled mytLl in camel case, so renaming it in the layout
    // means changing it here too.
    target.mytLl = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.mytLl, "field 'mytLl'", LinearLayout.class);
    target.mytIv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.myt_iv, "field 'mytIv'", ImageView.class);
    target.mytStatusTv = Utils.findRequiredViewAsType(source, com.xfjy.business.R.id.myt_status_tv, "field 'mytStatusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise clear fields that a later binding may
    // have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.titleTv = null;
    target.backIv = null;
    target.backTv = null;
    target.rightIv = null;
    target.rightTv = null;
    target.titleFg = null;
    target.mainContentLl = null;
    target.shopLogoIv = null;
    target.shopNameTv = null;
    target.shopAddrTv = null;
    target.shopinfoLl = null;
    target.wmywIv = null;
    target.wstatusTv = null;
    target.wmywLl = null;
    target.tgywIv = null;
    target.tstatusTv = null;
    target.tgywLl = null;
    target.scywIv = null;
    target.sstatusTv = null;
    target.scywLl = null;
    target.drawerLayout = null;
    target.dotTv = null;
    target.ptywIv = null;
    target.ptstatusTv = null;
    target.ptywLl = null;
    target.kjywIv = null;
    target.kjstatusTv = null;
    target.kjywLl = null;
    target.dotTv1 = null;
    target.radioPin = null;
    target.radioKan = null;
    target.rg = null;
    target.scanIv = null;
    target.rightIvLl = null;
    target.rightTvLl = null;
    target.yxywIv = null;
    target.yxstatusTv = null;
    target.yxywLl = null;
    target.mytLl = null;
    target.mytIv = null;
    target.mytStatusTv = null;

    // Dropping the reference releases the activity and arms the guard for any further call.
    this.target = null;
  }
}
