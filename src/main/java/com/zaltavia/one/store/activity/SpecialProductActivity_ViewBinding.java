/*
 * Binds SpecialProductActivity's seven views by id from a root view and nulls them in unbind. The
 * share icon is bound only as a field, with no click listener, so there is no listener to clear,
 * unlike GroupProductList's binding.
 */
package com.zaltavia.one.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.R;

public class SpecialProductActivity_ViewBinding implements Unbinder {
  private SpecialProductActivity target;

  public SpecialProductActivity_ViewBinding(SpecialProductActivity target) {
    // The window's decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialProductActivity_ViewBinding(SpecialProductActivity target, View source) {
    this.target = target;

    // Each lookup is required and throws when the id is not in the inflated layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.activityImg = Utils.findRequiredViewAsType(source, R.id.activity_img, "field 'activityImg'", ImageView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpecialProductActivity target = this.target;
    // Bindings clear only once; a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.productList = null;
    target.smartLayout = null;
    target.rootView = null;
    target.activityImg = null;
    target.rvCategory = null;
    target.share = null;
  }
}
