/*
 * Binds ThreeCategory's title bar, tab strip and ViewPager fields by id, and nulls all three on
 * unbind.
 */
package com.zaltavia.one.store;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ThreeCategory_ViewBinding implements Unbinder {
  private ThreeCategory target;

  public ThreeCategory_ViewBinding(ThreeCategory target) {
    // Uses the window's decor view as the root to search for the three views.
    this(target, target.getWindow().getDecorView());
  }

  public ThreeCategory_ViewBinding(ThreeCategory target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so the layout must
    // provide all three.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ThreeCategory target = this.target;
    // A second unbind throws because the target was already cleared; the fields are nulled only on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tab = null;
    target.viewPager = null;
  }
}
