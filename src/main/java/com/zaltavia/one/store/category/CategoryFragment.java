/*
 * Shows one category's products in a two-column grid with pull-to-refresh and load-more.
 * onViewCreated sets up the grid, adapter and listener but loads nothing. Each time the fragment
 * becomes visible, onSupportVisible reads the category from the "extras" argument and fetches page
 * 1. getProductList replaces the list on page 1 and appends later pages until the total page count
 * is passed.
 */
package com.zaltavia.one.store.category;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.ProductSortAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.CategoryEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;

public class CategoryFragment extends BaseFragment {
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;

    /**
     * This is set only in onSupportVisible. getProductList needs it to be non-null, so loading
     * depends on the fragment having been visible at least once.
     */
    private CategoryEntity categoryEntity;
    private ProductSortAdapter productSortAdapter;
    private int page = 1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mActivity, the host activity held by the base fragment, supplies the screen density for
        // converting 10 dp to pixels.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, Util.dip2px(mActivity, 10),true);
        productList.addItemDecoration(itemDecoration);

        productSortAdapter = new ProductSortAdapter(R.layout.item_product_sort, new ArrayList<>());
        productList.setAdapter(productSortAdapter);

        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before it is requested. finishLoadMore runs at once, not
                // after the response arrives.
                page++;
                getProductList(page);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1, so the response replaces the list instead of appending
                // to it.
                page =1;
                getProductList(page);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reads arguments each time the fragment becomes visible and requests again from page 1,
        // so pages loaded before are not appended twice.
        categoryEntity = getArguments().getParcelable("extras");
        page = 1;
        getProductList(page);
    }

    private void getProductList(int page) {
        // The page parameter shadows the field, so the callback checks the page it asked for
        // rather than whatever the field holds when the response arrives. Replies with a code
        // other than 200 are dropped without feedback.
        ApiMethodFactory.getInstance().getCombinationProduct(page, categoryEntity.getId(), "", "", "", "", json -> {
            BaseEntity<BaseTotalEntity<ProductEntity>> entity = JSONObject.parseObject(json, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {});
            if (entity.getCode() == 200) {
                if (page == 1) {
                    productSortAdapter.setList(entity.getData().getOrderList());
                } else if (page <= entity.getData().getTotalPage()){
                    smartLayout.setNoMoreData(false);
                    productSortAdapter.addData(entity.getData().getOrderList());
                } else {
                    smartLayout.setNoMoreData(true);
                }
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_category_product;
    }
}
