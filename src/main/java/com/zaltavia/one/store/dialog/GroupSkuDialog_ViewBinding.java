/*
 * Connects GroupSkuDialog's annotated fields to views found by id and sends clicks on the order
 * button to onViewClicked. The constructor fills in every field, and unbind clears them again
 * along with the click listener.
 */
package com.zaltavia.one.store.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavia.one.store.R;
import com.zaltavia.one.store.weight.NumberPickView;

public class GroupSkuDialog_ViewBinding implements Unbinder {
    private GroupSkuDialog target;

    private View addOrderView;

    @UiThread
    public GroupSkuDialog_ViewBinding(GroupSkuDialog target) {
        // Searches the window's decor view, so the dialog's content must already be set when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupSkuDialog_ViewBinding(final GroupSkuDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has the wrong type, and
        // the error names the field.
        target.dismiss = Utils.findRequiredViewAsType(source, R.id.dismiss, "field 'dismiss'", ImageView.class);
        target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.attrsName = Utils.findRequiredViewAsType(source, R.id.attrs_name, "field 'attrsName'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.skuList = Utils.findRequiredViewAsType(source, R.id.sku_list, "field 'skuList'", RecyclerView.class);
        target.numberAddSubView = Utils.findRequiredViewAsType(source, R.id.number_add_sub_view, "field 'numberAddSubView'", NumberPickView.class);
        target.numLayout = Utils.findRequiredViewAsType(source, R.id.num_layout, "field 'numLayout'", LinearLayout.class);
        target.addCart = Utils.findRequiredViewAsType(source, R.id.add_Cart, "field 'addCart'", TextView.class);
        View view;
        // add_order is looked up as a plain View first so it can be cast for the field and also
        // kept in addOrderView, which lets unbind detach the listener.
        view = Utils.findRequiredView(source, R.id.add_order, "field 'addOrder' and method 'onViewClicked'");
        target.addOrder = Utils.castView(view, R.id.add_order, "field 'addOrder'", TextView.class);
        addOrderView = view;
        // A debouncing listener, so quick repeated taps do not each call onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }


    @Override
    public void unbind() {
        GroupSkuDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dismiss = null;
        target.productImg = null;
        target.productName = null;
        target.attrsName = null;
        target.price = null;
        target.skuList = null;
        target.numberAddSubView = null;
        target.numLayout = null;
        target.addCart = null;
        target.addOrder = null;

        // Removing the listener breaks the view's reference back to the target.
        addOrderView.setOnClickListener(null);
        addOrderView = null;

    }
}
