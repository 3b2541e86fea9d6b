/*
 * Looks up the nineteen views that OrderDetailActivity exposes as fields and assigns each one by
 * id; unbind then drops every reference. The two constructors give two possible roots: the
 * activity's decor view, or any view the caller supplies. Binding must finish before the activity
 * reads those fields, and each binding can be unbound only once.
 */
package com.zaltavia.one.store.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which activity to clear; it is null after the first unbind.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window, so the activity's layout must already be inflated into it.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is absent from source or the view is not of the named
    // class; the quoted field name appears in that error message.
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", SuperTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", SuperTextView.class);
    target.deliveryType = Utils.findRequiredViewAsType(source, R.id.delivery_type, "field 'deliveryType'", SuperTextView.class);
    target.productCoupon = Utils.findRequiredViewAsType(source, R.id.product_coupon, "field 'productCoupon'", SuperTextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'payPrice'", SuperTextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", SuperTextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", SuperTextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", SuperTextView.class);
    target.orderPayTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'orderPayTime'", SuperTextView.class);
    target.distributionNo = Utils.findRequiredViewAsType(source, R.id.distribution_no, "field 'distributionNo'", SuperTextView.class);
    target.distribution = Utils.findRequiredViewAsType(source, R.id.distribution, "field 'distribution'", SuperTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
    // The three SuperButtons and the row that holds them are bound like any other view; this
    // binding does not set their text or visibility.
    target.menu1 = Utils.findRequiredViewAsType(source, R.id.menu_1, "field 'menu1'", SuperButton.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.menu_2, "field 'menu2'", SuperButton.class);
    target.menu3 = Utils.findRequiredViewAsType(source, R.id.menu_3, "field 'menu3'", SuperButton.class);
    target.llButtonStatus = Utils.findRequiredViewAsType(source, R.id.ll_button_status, "field 'llButtonStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call hit the IllegalStateException above.
    this.target = null;

    // Each field the constructor set is reset to null, in the same order, so the activity holds no
    // views after unbind.
    target.status = null;
    target.address = null;
    target.content = null;
    target.productList = null;
    target.totalPrice = null;
    target.deliveryType = null;
    target.productCoupon = null;
    target.payPrice = null;
    target.orderNo = null;
    target.orderTime = null;
    target.payType = null;
    target.orderPayTime = null;
    target.distributionNo = null;
    target.distribution = null;
    target.toolbar = null;
    target.menu1 = null;
    target.menu2 = null;
    target.menu3 = null;
    target.llButtonStatus = null;
  }
}
