/*
 * Binds CartFragment's views from the inflated layout and routes clicks on four views to its
 * single onViewClicked, which tells them apart by the view passed in. The constructor must run
 * before the fragment touches cartList, emptyLayout, checkAll or totalPrice. unbind reverses this
 * exactly once, clearing the fragment's fields and this object's listener references so the view
 * tree is no longer held.
 */
package com.zaltavia.one.store.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavia.one.store.R;

public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  /**
   * Kept only so unbind can detach the listener; delete, settlement and go_shopping have no field
   * on the fragment, so these references are the only handle on them.
   */
  private View checkAllView;

  private View deleteView;

  private View settlementView;

  private View goShoppingView;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    target.cartList = Utils.findRequiredViewAsType(source, R.id.cart_list, "field 'cartList'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // One lookup serves both the field and the click handler; findRequiredView throws if the id is
    // missing, and the description names what needed it.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
    checkAllView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap on
    // check-all runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement, "method 'onViewClicked'");
    settlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_shopping, "method 'onViewClicked'");
    goShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind call fails here rather than clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartList = null;
    target.emptyLayout = null;
    target.checkAll = null;
    target.totalPrice = null;

    checkAllView.setOnClickListener(null);
    checkAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    settlementView.setOnClickListener(null);
    settlementView = null;
    goShoppingView.setOnClickListener(null);
    goShoppingView = null;
  }
}
