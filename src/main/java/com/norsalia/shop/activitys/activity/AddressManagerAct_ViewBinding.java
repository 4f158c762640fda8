/*
 * Butter Knife binding for AddressManagerAct. It finds the back button, title, right-side text and
 * RecyclerView in source by id and assigns them to the activity's fields, throwing if any id is
 * missing or has another type. unbind nulls those fields and refuses a second call.
 */
package com.norsalia.shop.activitys.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xfjy.business.R;

public class AddressManagerAct_ViewBinding<T extends AddressManagerAct> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  public AddressManagerAct_ViewBinding(T target, View source) {
    this.target = target;

    target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.right_tv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'right_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back_iv = null;
    target.title_tv = null;
    target.right_tv = null;
    target.recyclerView = null;

    this.target = null;
  }
}
