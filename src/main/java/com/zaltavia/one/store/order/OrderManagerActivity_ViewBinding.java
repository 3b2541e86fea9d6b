/*
 * Binds the toolbar, view pager and tab strip of an OrderManagerActivity by looking up their ids
 * in a view tree, and clears those fields on unbind. The one-argument constructor searches the
 * activity window's decor view, so the layout must already be set when it runs. Unbind may run
 * only once per binding.
 */
package com.zaltavia.one.store.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.R;

public class OrderManagerActivity_ViewBinding implements Unbinder {
  private OrderManagerActivity target;

  @UiThread
  public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManagerActivity_ViewBinding(OrderManagerActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when the id is absent or its view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tab = null;
  }
}
