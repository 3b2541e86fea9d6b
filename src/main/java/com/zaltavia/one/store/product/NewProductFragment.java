/*
 * Lists newly listed products, fetched 10 per page, with pull-to-refresh and load-more. One page
 * counter is shared by the listener, onSupportVisible and the reply callback. Refresh and each
 * return to visibility set it to 1 and reload, while load-more increments it first. A 200 reply
 * for page 1 replaces the adapter's data, a later page within totalPage is appended, and a page
 * past totalPage only switches the footer to no more data.
 */
package com.zaltavia.one.store.product;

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
import com.zaltavia.one.store.adapter.ProductAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;

import java.util.ArrayList;

public class NewProductFragment extends BaseFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;

    /**
     * 1-based page last requested, read and written on both the request and the reply side.
     */
    private int page = 1;
    private ProductAdapter productAdapter;

    public NewProductFragment() {
    }

    public static NewProductFragment newInstance() {
        return new NewProductFragment();
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_product;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        productAdapter = new ProductAdapter(R.layout.item_product, new ArrayList<>());
        list.setAdapter(productAdapter);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request is sent. It moves back when the reply is an
                // error, and stays advanced when it is beyond the last page.
                page++;
                getNewProduct(page);
                // Runs right after getNewProduct returns rather than when the reply lands, so the
                // footer does not wait for the data.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getNewProduct(page);
                refreshLayout.finishRefresh();
            }
        });

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Becoming visible again always reloads from page 1, and a successful reply discards pages
        // appended earlier.
        page = 1;
        getNewProduct(page);

    }

    /**
     * The parameter hides the field, so the reply is judged against the page it was requested for,
     * not the field's current value.
     */
    private void getNewProduct(int page) {
        ApiMethodFactory.getInstance().getNewProductList(page, 10, response -> {
            BaseEntity<BaseTotalEntity<ProductEntity>> baseEntity = JSONObject.parseObject(response, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
            });
            // Any code other than 200 leaves the list and the footer state untouched.
            if (baseEntity.getCode() == 200) {
                if (page == 1) {
                    productAdapter.setList(baseEntity.getData().getOrderList());
                    // The binding's unbind nulls smartLayout, so a reply after the view is
                    // destroyed skips the footer update.
                    if (smartLayout != null) {
                        smartLayout.setNoMoreData(false);
                    }
                } else {
                    // Example: if totalPage is 2 and page is 3, nothing is added and
                    // setNoMoreData(true) stops further load-more prompts.
                    if (page <= baseEntity.getData().getTotalPage()) {
                        if (smartLayout != null) {
                            smartLayout.setNoMoreData(false);
                        }
                        productAdapter.addData(baseEntity.getData().getOrderList());
                    } else {
                        if (smartLayout != null) {
                            smartLayout.setNoMoreData(true);
                        }
                    }

                }

            } else if (page > 1) {
                // A failed load-more is asked for again next time.
                NewProductFragment.this.page = page - 1;
            }
        });
    }
}
