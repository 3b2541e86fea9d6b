/*
 * Connects ThreeCategoryFragment to its layout by finding the product list and the refresh layout
 * by id and assigning them to the fragment's fields. unbind clears both fields and throws if
 * called a second time.
 */
package com.zaltavia.one.store.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavia.one.store.R;

public class ThreeCategoryFragment_ViewBinding implements Unbinder {
    private ThreeCategoryFragment target;

    public ThreeCategoryFragment_ViewBinding(ThreeCategoryFragment target, View source) {
        this.target = target;

        target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ThreeCategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productList = null;
        target.smartLayout = null;
    }
}
