/*
 * ButterKnife binding for NoticeDialog. The constructor finds each required view in source and
 * assigns it to the dialog's fields, and it wires the cancel and sure views to the dialog's
 * onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it can succeed only once.
 */
package com.norsalia.shop.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xfjy.business.R;

/**
 * Binds NoticeDialog's five views and routes clicks on cancel_tv and sure_tv to onViewClicked.
 */
public class NoticeDialog_ViewBinding<T extends NoticeDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view object.
   */
  private View viewCancelTv;

  private View viewSureTv;

  public NoticeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source, with the quoted field description in the message.
    target.dialogTitleTv = Utils.findRequiredViewAsType(source, R.id.dialog_title_tv, "field 'dialogTitleTv'", TextView.class);
    target.dialogContentTv = Utils.findRequiredViewAsType(source, R.id.dialog_contentg_tv, "field 'dialogContentTv'", TextView.class);
    target.dialogBtnFg = Utils.findRequiredViewAsType(source, R.id.dialog_btn_fg, "field 'dialogBtnFg'", ImageView.class);
    // Looked up once and used for both the field and the click listener, which is why finding and
    // casting are separate steps.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    viewCancelTv = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    viewSureTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogTitleTv = null;
    target.dialogContentTv = null;
    target.dialogBtnFg = null;
    target.cancelTv = null;
    target.sureTv = null;

    // The listeners are removed from the views themselves, so the views no longer reach the
    // dialog.
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
    viewSureTv.setOnClickListener(null);
    viewSureTv = null;

    this.target = null;
  }
}
