/*
 * Connects MineFragment to its layout. The constructor looks up each required view by id, casts it
 * and stores it in the fragment's fields, and it wires a debounced click on the all-orders view to
 * onViewClicked. unbind clears those fields, detaches the stored click listener, and can run only
 * once.
 */
package com.zaltavia.one.store.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View allOrderView;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
        target.profile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'profile'", ImageView.class);
        View view;
        // Fetched as a plain View first, so the same reference can be cast into the field and also
        // given the listener.
        view = Utils.findRequiredView(source, R.id.all_order, "field 'allOrder' and method 'onViewClicked'");
        target.allOrder = Utils.castView(view, R.id.all_order, "field 'allOrder'", TextView.class);
        allOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.orderMenu = Utils.findRequiredViewAsType(source, R.id.order_menu, "field 'orderMenu'", RecyclerView.class);
        target.serviceMenu = Utils.findRequiredViewAsType(source, R.id.service_menu, "field 'serviceMenu'", RecyclerView.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
        target.fan = Utils.findRequiredViewAsType(source, R.id.fan, "field 'fan'", LinearLayout.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.profile = null;
        target.allOrder = null;
        target.orderMenu = null;
        target.serviceMenu = null;
        target.nickName = null;
        target.fan = null;
        target.price = null;
        target.share = null;

        // Detaching the listener stops the debounced click from calling into a fragment whose
        // views are gone.
        allOrderView.setOnClickListener(null);
        allOrderView = null;
    }
}
