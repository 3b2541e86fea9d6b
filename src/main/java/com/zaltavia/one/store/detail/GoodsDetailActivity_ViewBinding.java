/*
 * Binds GoodsDetailActivity's view fields to their views and routes every clickable view to the
 * activity's single onViewClicked method. The constructor looks up each view by id in the given
 * root, casts it into the matching activity field and keeps the clickable ones in fields of its
 * own. unbind reverses this: it nulls the activity's fields and removes the click listeners, and
 * it may run only once per binding.
 */
package com.zaltavia.one.store.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;
import com.zaltavia.one.store.R;

/**
 * Created when the activity binds its views; unbind must be called when the activity is torn down
 * so that the views stop pointing back at it.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, which is how a second unbind call is detected.
     */
    private GoodsDetailActivity target;

    /**
     * Each clickable view is held here so unbind can remove its listener, even after the
     * activity's own field has been nulled.
     */
    private View buyView;
    private View groupView;

    private View customerView;

    private View cartView;
    private View addCartView;
    private View productBuyView;

    private View toHomeView;
    private View collectionView;
    private View groupCollectionView;

    /**
     * customer1 has no field in the activity; this reference is the only place its clickable view
     * is kept.
     */
    private View customer1View;

    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        // Binds against the window's decor view, so every id must be somewhere in the activity's
        // content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id missing from source, or a view of the wrong type, makes the Utils lookup throw,
     * naming the field or method in the description string.
     */
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CommonTitleBar.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.commentTabTitle = Utils.findRequiredViewAsType(source, R.id.comment_tab_title, "field 'commentTabTitle'", SuperTextView.class);
        target.comments = Utils.findRequiredViewAsType(source, R.id.comments, "field 'comments'", RecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // Clickable views are fetched untyped first, so the same view can be cast into the typed
        // field and also given a listener.
        View view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
        target.buy = Utils.castView(view, R.id.buy, "field 'buy'", SuperButton.class);
        buyView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks. All clickable views forward
        // the clicked view to one handler, which has to tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.group, "field 'group' and method 'onViewClicked'");
        target.group = Utils.castView(view, R.id.group, "field 'group'", SuperButton.class);
        groupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two bottom bars are bound without listeners; the activity decides which one is
        // visible.
        target.productGroupBottom = Utils.findRequiredViewAsType(source, R.id.product_group_bottom, "field 'productGroupBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.customer, "field 'customer' and method 'onViewClicked'");
        target.customer = Utils.castView(view, R.id.customer, "field 'customer'", TextView.class);
        customerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'onViewClicked'");
        target.cart = Utils.castView(view, R.id.cart, "field 'cart'", TextView.class);
        cartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_cart, "field 'addCart' and method 'onViewClicked'");
        target.addCart = Utils.castView(view, R.id.add_cart, "field 'addCart'", TextView.class);
        addCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_buy, "field 'productBuy' and method 'onViewClicked'");
        target.productBuy = Utils.castView(view, R.id.product_buy, "field 'productBuy'", TextView.class);
        productBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The normal-product bottom bar, the counterpart of productGroupBottom above.
        target.productNormalBottom = Utils.findRequiredViewAsType(source, R.id.product_normal_bottom, "field 'productNormalBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.to_home, "field 'toHome' and method 'onViewClicked'");
        target.toHome = Utils.castView(view, R.id.to_home, "field 'toHome'", TextView.class);
        toHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.showGroupUser = Utils.findRequiredViewAsType(source, R.id.show_group_user, "field 'showGroupUser'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onViewClicked'");
        target.collection = Utils.castView(view, R.id.collection, "field 'collection'", TextView.class);
        collectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_collection, "field 'groupCollection' and method 'onViewClicked'");
        target.groupCollection = Utils.castView(view, R.id.group_collection, "field 'groupCollection'", TextView.class);
        groupCollectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a click method is bound here, so the description names the method alone and no cast
        // is made.
        view = Utils.findRequiredView(source, R.id.customer1, "method 'onViewClicked'");
        customer1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // A second unbind fails loudly here instead of dereferencing the null view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the binding no longer holds the activity even if a
        // later step throws.
        this.target = null;

        target.toolbar = null;
        target.banner = null;
        target.container = null;
        target.commentTabTitle = null;
        target.comments = null;
        target.webView = null;
        target.buy = null;
        target.group = null;
        target.productGroupBottom = null;
        target.customer = null;
        target.cart = null;
        target.addCart = null;
        target.productBuy = null;
        target.productNormalBottom = null;
        target.toHome = null;
        target.avatar = null;
        target.name = null;
        target.showGroupUser = null;
        target.collection = null;
        target.groupCollection = null;
        // Removing each listener matters because the anonymous listeners capture target; a view
        // that outlives this binding would otherwise keep the activity alive.
        buyView.setOnClickListener(null);
        buyView = null;
        groupView.setOnClickListener(null);
        groupView = null;
        customerView.setOnClickListener(null);
        customerView = null;
        cartView.setOnClickListener(null);
        cartView = null;
        addCartView.setOnClickListener(null);
        addCartView = null;
        productBuyView.setOnClickListener(null);
        productBuyView = null;
        toHomeView.setOnClickListener(null);
        toHomeView = null;
        collectionView.setOnClickListener(null);
        collectionView = null;
        groupCollectionView.setOnClickListener(null);
        groupCollectionView = null;
        customer1View.setOnClickListener(null);
        customer1View = null;
    }
}
