/*
 * Looks up NotCommitFragment's two views by id when constructed and sets them back to null on
 * unbind.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

/**
 * Fills NotCommitFragment's record rows container and its create button from fragment_not_commit.
 */
public class NotCommitFragment_ViewBinding<T extends NotCommitFragment> implements Unbinder {
  protected T target;

  public NotCommitFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so the fragment never
    // sees null fields while bound.
    target.recordLl = Utils.findRequiredViewAsType(source, R.id.record_ll, "field 'recordLl'", LinearLayout.class);
    target.createBtn = Utils.findRequiredViewAsType(source, R.id.create_btn, "field 'createBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordLl = null;
    target.createBtn = null;

    this.target = null;
  }
}
