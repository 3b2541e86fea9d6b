/*
 * Shows the recommended-product list in pages of 10, with pull-to-refresh and load-more. The page
 * field links the listener, onSupportVisible and the reply callback. Refresh and becoming visible
 * reset it to 1 and reload, and load-more raises it before the request. On code 200, page 1
 * replaces the adapter contents, later pages no greater than totalPage are appended, and a larger
 * page only marks the footer as having no more data.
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

public class RecommendProductFragment extends BaseFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;

    /**
     * 1-based number of the page most recently asked for.
     */
    private int page = 1;
    private ProductAdapter productAdapter;

    public RecommendProductFragment() {
    }

    public static RecommendProductFragment newInstance() {
        return new RecommendProductFragment();
    }


    @Override
    public int setContentView() {
        return R.layout.fragment_product;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty, and replies fill it through setList or addData.
        productAdapter = new ProductAdapter(R.layout.item_product, new ArrayList<>());
        list.setAdapter(productAdapter);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request goes out. It is undone when the reply is an error,
                // not when it is past totalPage.
                page++;
                getRecommendProduct(page);
                // Called immediately after getRecommendProduct returns, not from the reply
                // callback, so the loading footer ends independently of the data.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getRecommendProduct(page);
                refreshLayout.finishRefresh();
            }
        });

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each visibility change reloads from page 1, so a successful reply drops anything loaded
        // by earlier load-more calls.
        page = 1;
        getRecommendProduct(page);

    }

    /**
     * The parameter shadows the field, so the callback compares the requested page, not whatever
     * the field holds when the reply arrives.
     */
    private void getRecommendProduct(int page) {
        ApiMethodFactory.getInstance().getGoodProductList(page, 10, response -> {
            BaseEntity<BaseTotalEntity<ProductEntity>> baseEntity = JSONObject.parseObject(response, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
            });
            if (baseEntity.getCode() == 200) {
                if (page == 1) {
                    productAdapter.setList(baseEntity.getData().getOrderList());
                    // smartLayout becomes null after unbind, so this guard lets a late reply pass
                    // without touching the layout.
                    if (smartLayout != null) {
                        smartLayout.setNoMoreData(false);
                    }
                } else {
                    // Example: with totalPage 5, page 5 is appended and load-more stays enabled.
                    // Page 6 appends nothing and sets no more data.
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
                RecommendProductFragment.this.page = page - 1;
            }
        });
    }
}
