/*
 * Binds GroupOrderActivity's toolbar, view pager and tab layout to views found by id; unbind
 * clears those fields again.
 */
package com.zaltavia.one.store.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.R;

public class GroupOrderActivity_ViewBinding implements Unbinder {
  private GroupOrderActivity target;

  public GroupOrderActivity_ViewBinding(GroupOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be in
    // its window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GroupOrderActivity_ViewBinding(GroupOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at once if the id is absent or the view is not of the given
    // class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    GroupOrderActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tab = null;
  }
}
