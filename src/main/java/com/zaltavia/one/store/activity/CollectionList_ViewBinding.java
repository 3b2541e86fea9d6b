/*
 * Binds CollectionList's toolbar, product list and refresh layout by id and nulls them on unbind.
 * The lookup runs in the window's decor view by default, or in a given root. A missing id or wrong
 * view type throws during lookup, and a second unbind throws IllegalStateException.
 */
package com.zaltavia.one.store.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.R;

public class CollectionList_ViewBinding implements Unbinder {
  private CollectionList target;

  public CollectionList_ViewBinding(CollectionList target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionList_ViewBinding(CollectionList target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectionList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.productList = null;
    target.smartLayout = null;
  }
}
