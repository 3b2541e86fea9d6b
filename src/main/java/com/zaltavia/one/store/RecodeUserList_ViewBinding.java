/*
 * Binds RecodeUserList's RecyclerView and SmartRefreshLayout fields by id, and nulls them on
 * unbind.
 */
package com.zaltavia.one.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecodeUserList_ViewBinding implements Unbinder {
  private RecodeUserList target;

  public RecodeUserList_ViewBinding(RecodeUserList target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RecodeUserList_ViewBinding(RecodeUserList target, View source) {
    this.target = target;

    // ButterKnife throws when either id is missing or has a different view type, so the layout
    // must declare both.
    target.rvRebate = Utils.findRequiredViewAsType(source, R.id.rv_rebate, "field 'rvRebate'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecodeUserList target = this.target;
    // Only the first unbind takes effect; any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRebate = null;
    target.smartLayout = null;
  }
}
