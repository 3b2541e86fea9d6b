/*
 * Binds the eight views of CategoryGroupProductList's layout to its fields and clears them again.
 * The one-argument constructor searches the activity window's decor view; the two-argument form
 * searches any given root. Each lookup throws if its id is missing or the view has another type,
 * so the layout must contain all eight ids.
 */
package com.zaltavia.one.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.weight.HeaderViewPager;

public class CategoryGroupProductList_ViewBinding implements Unbinder {
  private CategoryGroupProductList target;

  public CategoryGroupProductList_ViewBinding(CategoryGroupProductList target) {
    // Searches the whole window, so it must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryGroupProductList_ViewBinding(CategoryGroupProductList target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
    target.recommendProduct = Utils.findRequiredViewAsType(source, R.id.recommend_product, "field 'recommendProduct'", RecyclerView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", HeaderViewPager.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CategoryGroupProductList target = this.target;
    // target is cleared before the fields, so a second call finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so listeners or callbacks must not touch
    // them after unbind.
    target.toolbar = null;
    target.recommendProduct = null;
    target.tab = null;
    target.pager = null;
    target.rootView = null;
    target.scrollableLayout = null;
    target.image = null;
    target.smartLayout = null;
  }
}
