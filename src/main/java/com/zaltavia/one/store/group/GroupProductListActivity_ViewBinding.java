/*
 * Finds the activity's RecyclerView and SmartRefreshLayout by id, stores them in its fields and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws if a view is missing or of another type. unbind works once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.zaltavia.one.store.group;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavia.one.store.R;

public class GroupProductListActivity_ViewBinding implements Unbinder {
  private GroupProductListActivity target;

  public GroupProductListActivity_ViewBinding(GroupProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupProductListActivity_ViewBinding(GroupProductListActivity target, View source) {
    this.target = target;

    target.groupList = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupList = null;
    target.smartLayout = null;
  }
}
