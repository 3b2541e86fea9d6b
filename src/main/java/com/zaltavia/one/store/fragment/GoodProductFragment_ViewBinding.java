/*
 * Connects GoodProductFragment's goodProduct field to the RecyclerView with id good_product in the
 * given view, and clears it again on unbind. A missing or wrongly typed view makes the constructor
 * throw.
 */
package com.zaltavia.one.store.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavia.one.store.R;

public class GoodProductFragment_ViewBinding implements Unbinder {
    private GoodProductFragment target;

    public GoodProductFragment_ViewBinding(GoodProductFragment target, View source) {
        this.target = target;

        target.goodProduct = Utils.findRequiredViewAsType(source, R.id.good_product, "field 'goodProduct'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GoodProductFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodProduct = null;
    }
}
