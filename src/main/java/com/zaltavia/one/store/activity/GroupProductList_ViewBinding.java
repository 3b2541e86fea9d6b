/*
 * Binds GroupProductList's views by id from a root view and routes the share icon's clicks to
 * onViewClicked. The constructor must run after the layout is set, because every lookup is
 * required and throws when an id is missing. unbind clears the fields and the click listener once
 * and throws if it is called again.
 */
package com.zaltavia.one.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.R;

public class GroupProductList_ViewBinding implements Unbinder {
    private GroupProductList target;

    /**
     * Kept so unbind can detach the share listener.
     */
    private View view7f0902e9;

    public GroupProductList_ViewBinding(GroupProductList target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    public GroupProductList_ViewBinding(final GroupProductList target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
        target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartLayout'", SmartRefreshLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
        // Looked up once and then cast, so the same view serves as the share field and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        view7f0902e9 = view;
        // ButterKnife's debouncing listener drops further taps in the same frame, so a quick
        // double tap starts only one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.activityImg = Utils.findRequiredViewAsType(source, R.id.activity_img, "field 'activityImg'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupProductList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.productList = null;
        target.smartLayout = null;
        target.rootView = null;
        target.share = null;
        target.activityImg = null;
        target.title = null;
        target.rvCategory = null;

        // Removing the listener stops the view from calling back into a cleared activity.
        view7f0902e9.setOnClickListener(null);
        view7f0902e9 = null;
    }
}
