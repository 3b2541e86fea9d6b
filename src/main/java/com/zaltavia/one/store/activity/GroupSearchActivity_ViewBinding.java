/*
 * Binds GroupSearchActivity's toolbar, list and refresh layout by id from a root view, and nulls
 * them in unbind. There are no click handlers to detach.
 */
package com.zaltavia.one.store.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.R;

public class GroupSearchActivity_ViewBinding implements Unbinder {
  private GroupSearchActivity target;

  public GroupSearchActivity_ViewBinding(GroupSearchActivity target) {
    // Defaults the root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GroupSearchActivity_ViewBinding(GroupSearchActivity target, View source) {
    this.target = target;

    // Each lookup is required and throws if the id is absent from the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupSearchActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.list = null;
    target.smartLayout = null;
  }
}
