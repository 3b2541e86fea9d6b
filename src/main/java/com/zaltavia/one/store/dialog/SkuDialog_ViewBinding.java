/*
 * Wires SkuDialog to its bottom-sheet layout. The constructor copies seven views from the source
 * view into the dialog's fields and sends clicks on the add-order and add-cart views to
 * onViewClicked. It keeps those two views so unbind can detach their listeners. There is only the
 * two-argument constructor, so the caller supplies the inflated content view, as SkuDialog does
 * when it binds itself.
 */
package com.zaltavia.one.store.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavia.one.store.R;
import com.zaltavia.one.store.weight.NumberPickView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SkuDialog_ViewBinding implements Unbinder {
  private SkuDialog target;

  private View addOrderView;

  private View addCartView;

  public SkuDialog_ViewBinding(final SkuDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the source or the view has a
    // different type.
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.attrsName = Utils.findRequiredViewAsType(source, R.id.attrs_name, "field 'attrsName'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.dismiss = Utils.findRequiredViewAsType(source, R.id.dismiss, "field 'dismiss'", ImageView.class);
    target.numberAddSubView = Utils.findRequiredViewAsType(source, R.id.number_add_sub_view, "field 'numberAddSubView'", NumberPickView.class);
    target.skuList = Utils.findRequiredViewAsType(source, R.id.sku_list, "field 'skuList'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.add_order, "method 'onViewClicked'");
    addOrderView = view;
    // Both buttons call the same method, and onViewClicked treats every id other than add_Cart as
    // buy-now.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_Cart, "method 'onViewClicked'");
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SkuDialog target = this.target;
    // Guards against a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the dialog from holding views after unbinding.
    target.productImg = null;
    target.attrsName = null;
    target.productName = null;
    target.price = null;
    target.dismiss = null;
    target.numberAddSubView = null;
    target.skuList = null;

    // Removing the listeners drops the anonymous listeners' reference to the dialog.
    addOrderView.setOnClickListener(null);
    addOrderView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
  }
}
