/*
 * Looks up MainCouponDialog's four view fields by id and clears them on unbind. It attaches no
 * click handlers, because the dialog sets its own listeners in onCreate.
 */
package com.zaltavia.one.store.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavia.one.store.R;

public class MainCouponDialog_ViewBinding implements Unbinder {
    private MainCouponDialog target;

    @UiThread
    public MainCouponDialog_ViewBinding(MainCouponDialog target) {
        // Uses the window's decor view, where setContentView placed the layout, so it must run
        // after the content has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainCouponDialog_ViewBinding(MainCouponDialog target, View source) {
        this.target = target;

        // Each lookup requires its id to be present in dialog_main with the matching view type, or
        // it throws.
        target.dialogMainClose = Utils.findRequiredViewAsType(source, R.id.dialog_main_close, "field 'dialogMainClose'", ImageView.class);
        target.couponList = Utils.findRequiredViewAsType(source, R.id.coupon_list, "field 'couponList'", RecyclerView.class);
        target.dialogMainTime = Utils.findRequiredViewAsType(source, R.id.dialog_main_time, "field 'dialogMainTime'", TextView.class);
        target.onSubmit = Utils.findRequiredViewAsType(source, R.id.onSubmit, "field 'onSubmit'", Button.class);
    }


    @Override
    public void unbind() {
        MainCouponDialog target = this.target;
        // Unbinding twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogMainClose = null;
        target.couponList = null;
        target.dialogMainTime = null;
        target.onSubmit = null;

    }
}
