/*
 * Binds the confirmation screen's views: the constructor looks up six views by id, checks each
 * one's type and stores it in the activity's fields. It also sends submit-button clicks to
 * onViewClicked() through a debouncing listener. unbind() clears all of this and throws if it is
 * called twice.
 */
package com.zaltavia.one.store.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.zaltavia.one.store.R;

public class ConfirmProductActivity_V1_ViewBinding implements Unbinder {
    private ConfirmProductActivity_V1 target;

    private View submitOrderView;

    public ConfirmProductActivity_V1_ViewBinding(ConfirmProductActivity_V1 target) {
        // Without an explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmProductActivity_V1_ViewBinding(final ConfirmProductActivity_V1 target, View source) {
        this.target = target;

        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", SuperTextView.class);
        target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
        // The submit view is kept so that unbind() can remove its click listener.
        View view = Utils.findRequiredView(source, R.id.submit_order, "field 'submitOrder' and method 'onViewClicked'");
        target.submitOrder = Utils.castView(view, R.id.submit_order, "field 'submitOrder'", SuperButton.class);
        submitOrderView = view;
        // DebouncingOnClickListener drops repeated taps that arrive together, which limits
        // duplicate order submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.payList = Utils.findRequiredViewAsType(source, R.id.pay_list, "field 'payList'", RecyclerView.class);
        target.chooseCoupon = Utils.findRequiredViewAsType(source, R.id.choose_coupon, "field 'chooseCoupon'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        ConfirmProductActivity_V1 target = this.target;
        // A null target means unbind() has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.address = null;
        target.productList = null;
        target.submitOrder = null;
        target.price = null;
        target.payList = null;
        target.chooseCoupon = null;

        submitOrderView.setOnClickListener(null);
        submitOrderView = null;
    }
}
