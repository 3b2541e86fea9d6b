/*
 * Looks up the seven views SearchActivity uses by id and stores them in its fields, then nulls
 * them again on unbind. The one-argument constructor uses the window's decor view as the root to
 * search. Each lookup uses ButterKnife's required-view helper, which fails with an error naming
 * the field if the view is missing or of another type, so every id must exist in the activity's
 * layout.
 */
package com.zaltavia.one.store.search;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null on unbind to mark bindings as cleared.
   */
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
    target.synthesize = Utils.findRequiredViewAsType(source, R.id.synthesize, "field 'synthesize'", RadioButton.class);
    target.Sales = Utils.findRequiredViewAsType(source, R.id.Sales, "field 'Sales'", RadioButton.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", ImageView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", CheckBox.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.synthesize = null;
    target.Sales = null;
    target.price = null;
    target.group = null;
    target.productList = null;
    target.smartLayout = null;
  }
}
