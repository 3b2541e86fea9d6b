/*
 * Connects ProductGroupAttrDialog's annotated fields to views under a given root and routes clicks
 * on the order button to its no-argument onViewClicked. unbind nulls every bound field and
 * detaches that listener, and may run only once.
 */
package com.zaltavia.one.store.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.weight.NumberPickView;

public class ProductGroupAttrDialog_ViewBinding implements Unbinder {
    private ProductGroupAttrDialog target;

    /**
     * Held so unbind can remove the click listener after the dialog's fields are cleared.
     */
    private View addOrderView;

    /**
     * Each required lookup throws if its id is missing or the view has another type, so the layout
     * must provide all eight ids.
     */
    public ProductGroupAttrDialog_ViewBinding(ProductGroupAttrDialog target, View source) {
        this.target = target;

        View view;
        target.dismiss = Utils.findRequiredViewAsType(source, R.id.dismiss, "field 'dismiss'", ImageView.class);
        target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
        target.attrsName = Utils.findRequiredViewAsType(source, R.id.attrs_name, "field 'attrsName'", TextView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.numberAddSubView = Utils.findRequiredViewAsType(source, R.id.number_add_sub_view, "field 'numberAddSubView'", NumberPickView.class);
        view = Utils.findRequiredView(source, R.id.add_order, "field 'addOrder' and method 'onViewClicked'");
        target.addOrder = Utils.castView(view, R.id.add_order, "field 'addOrder'", TextView.class);
        addOrderView = view;
        // The debouncing listener ignores clicks until it re-enables itself on the next
        // main-thread post, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        target.skuList = Utils.findRequiredViewAsType(source, R.id.sku_list, "field 'skuList'", TagFlowLayout.class);


    }

    @Override
    public void unbind() {
        ProductGroupAttrDialog target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismiss = null;
        target.productImg = null;
        target.attrsName = null;
        target.productName = null;
        target.price = null;
        target.numberAddSubView = null;
        target.addOrder = null;
        target.skuList = null;

        // addOrderView was set in the constructor, so it is non-null on the first unbind.
        addOrderView.setOnClickListener(null);
        addOrderView = null;
    }

}
