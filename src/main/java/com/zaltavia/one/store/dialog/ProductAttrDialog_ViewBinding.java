/*
 * Connects ProductAttrDialog's annotated fields to views in a given root. It routes clicks on the
 * order and cart buttons to onViewClicked, passing the clicked view so the dialog can tell the two
 * apart. unbind clears every field and detaches both listeners, and may run only once.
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

public class ProductAttrDialog_ViewBinding implements Unbinder {
    private ProductAttrDialog target;

    /**
     * Kept so unbind can detach the click listeners after the dialog's own fields are nulled.
     */
    private View addOrderView;
    private View addCartView;

    /**
     * Each required lookup throws if the view is missing or has another type, so the layout must
     * contain all nine ids.
     */
    public ProductAttrDialog_ViewBinding(ProductAttrDialog target, View source) {
        this.target = target;

        View view;
        target.dismiss = Utils.findRequiredViewAsType(source, R.id.dismiss, "field 'dismiss'", ImageView.class);
        target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
        target.attrsName = Utils.findRequiredViewAsType(source, R.id.attrs_name, "field 'attrsName'", TextView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.numberAddSubView = Utils.findRequiredViewAsType(source, R.id.number_add_sub_view, "field 'numberAddSubView'", NumberPickView.class);
        // Looked up once as a plain View because it serves both the field cast below and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.add_order, "field 'addOrder' and method 'onViewClicked'");
        target.addOrder = Utils.castView(view, R.id.add_order, "field 'addOrder'", TextView.class);
        addOrderView = view;
        // ButterKnife's debouncing listener ignores clicks until it re-enables itself on the next
        // main-thread post, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_Cart, "field 'tvAddCart' and method 'onViewClicked'");
        target.tvAddCart = Utils.castView(view, R.id.add_Cart, "field 'tvAddCart'", TextView.class);
        addCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.skuList = Utils.findRequiredViewAsType(source, R.id.sku_list, "field 'skuList'", TagFlowLayout.class);


    }

    @Override
    public void unbind() {
        ProductAttrDialog target = this.target;
        // Calling unbind a second time fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismiss = null;
        target.productImg = null;
        target.attrsName = null;
        target.productName = null;
        target.price = null;
        target.numberAddSubView = null;
        target.addOrder = null;
        target.tvAddCart = null;
        target.skuList = null;

        // Listeners are removed after the fields are nulled; both stored views are still set after
        // one constructor run.
        addOrderView.setOnClickListener(null);
        addOrderView = null;
        addCartView.setOnClickListener(null);
        addCartView = null;
    }

}
