/*
 * Binds ActivityRecordFragment's four activity row layouts and its error layout from a view tree,
 * and clears them again on unbind.
 */
package com.norsalia.shop.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;
import com.norsalia.shop.ui.DefineErrorLayout;

public class ActivityRecordFragment_ViewBinding<T extends ActivityRecordFragment> implements Unbinder {
  protected T target;

  /**
   * Each field is looked up by id in source; findRequiredViewAsType throws if a view is missing or
   * has another type, so the layout must contain all five ids.
   */
  public ActivityRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.Lin_online_activity = Utils.findRequiredViewAsType(source, R.id.Lin_online_activity, "field 'Lin_online_activity'", LinearLayout.class);
    target.Lin_offline_activity = Utils.findRequiredViewAsType(source, R.id.Lin_offline_activity, "field 'Lin_offline_activity'", LinearLayout.class);
    target.Lin_offline_activity_info = Utils.findRequiredViewAsType(source, R.id.Lin_offline_activity_info, "field 'Lin_offline_activity_info'", LinearLayout.class);
    target.Lin_online_activity_info = Utils.findRequiredViewAsType(source, R.id.Lin_online_activity_info, "field 'Lin_online_activity_info'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", DefineErrorLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.Lin_online_activity = null;
    target.Lin_offline_activity = null;
    target.Lin_offline_activity_info = null;
    target.Lin_online_activity_info = null;
    target.errorLayout = null;

    // Dropping target releases the fragment and marks this binding as used.
    this.target = null;
  }
}
