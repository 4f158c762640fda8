/*
 * Looks up the state and open text views for GroupNotOpenFragment and clears them on unbind; that
 * fragment's setArguments checks stateTv for null to tell whether this binding has run.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class GroupNotOpenFragment_ViewBinding<T extends GroupNotOpenFragment> implements Unbinder {
  protected T target;

  public GroupNotOpenFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.openTv = Utils.findRequiredViewAsType(source, R.id.open_tv, "field 'openTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind stateTv is null again, so later setArguments calls skip redrawing.
    target.stateTv = null;
    target.openTv = null;

    this.target = null;
  }
}
