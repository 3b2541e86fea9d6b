/*
 * Fills CanUserCoupon's couponList with the R.id.coupon_list view, found in the activity's decor
 * view when no source view is given, and clears it again on unbind.
 */
package com.zaltavia.one.store.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavia.one.store.R;

public class CanUserCoupon_ViewBinding implements Unbinder {
    private CanUserCoupon target;

    @UiThread
    public CanUserCoupon_ViewBinding(CanUserCoupon target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CanUserCoupon_ViewBinding(CanUserCoupon target, View source) {
        this.target = target;

        target.couponList = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'couponList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CanUserCoupon target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.couponList = null;
    }
}
