/*
 * Binds GroupProductFragment's grid to its list field by id under the given root view and nulls it
 * on unbind. A missing or mistyped view throws during lookup, and a second unbind throws
 * IllegalStateException.
 */
package com.zaltavia.one.store.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavia.one.store.R;

public class GroupProductFragment_ViewBinding implements Unbinder {
  private GroupProductFragment target;

  public GroupProductFragment_ViewBinding(GroupProductFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
