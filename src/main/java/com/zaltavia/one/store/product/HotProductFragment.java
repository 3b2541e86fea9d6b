/*
 * Shows a pull-to-refresh list of hot products fetched 10 per page. The page field is shared by
 * the refresh/load-more listener, onSupportVisible and the reply callback. Refresh and every
 * return to visibility reset it to 1 and reload, while load-more bumps it before asking. On a 200
 * reply, page 1 replaces the adapter's list, a later page up to totalPage is appended, and a page
 * beyond it only flags no more data.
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

public class HotProductFragment extends BaseFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;

    /**
     * 1-based number of the page last requested.
     */
    private int page = 1;
    private ProductAdapter productAdapter;

    public HotProductFragment() {
    }

    public static HotProductFragment newInstance() {
        return new HotProductFragment();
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
                // The page advances before the request. It is rolled back when the reply fails, not
                // when it lies past the last page.
                page++;
                getHotProduct(page);
                // Called as soon as getHotProduct returns, not from the reply callback, so the
                // footer stops independently of the reply.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getHotProduct(page);
                refreshLayout.finishRefresh();
            }
        });

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible the list restarts at page 1, and a successful
        // reply replaces everything loaded so far.
        page = 1;
        getHotProduct(page);

    }

    /**
     * The parameter shadows the field, so the callback tests the page this request asked for even
     * if the field has moved on since.
     */
    private void getHotProduct(int page) {
        ApiMethodFactory.getInstance().getHotProductList(page, 10, response -> {
            BaseEntity<BaseTotalEntity<ProductEntity>> baseEntity = JSONObject.parseObject(response, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
            });
            if (baseEntity.getCode() == 200) {
                if (page == 1) {
                    productAdapter.setList(baseEntity.getData().getOrderList());
                    // unbind nulls smartLayout, so a reply that arrives after the view is gone
                    // skips it.
                    if (smartLayout != null) {
                        smartLayout.setNoMoreData(false);
                    }
                } else {
                    // Example: with totalPage 3, a request for page 4 fails this test, so nothing
                    // is appended and the footer shows no more data.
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
                HotProductFragment.this.page = page - 1;
            }
        });
    }
}
