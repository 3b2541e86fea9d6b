/*
 * Lists the user's collected products in a paged list with pull-to-refresh and load-more. Every
 * fetch goes through getData. It replaces the list for page 1 and appends later pages until the
 * server's total page count is passed, switching the refresh layout's no-more-data state as it
 * goes. onResume and refresh both reset to page 1.
 */
package com.zaltavia.one.store.activity;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.ARouterPath;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.ProductAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
@Route(path = ARouterPath.Collection, extras = 1)
public class CollectionList extends BaseActivity {
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    /**
     * The next page to request, starting at 1. Load-more increments it before fetching.
     */
    private int page = 1;
    private ProductAdapter productAdapter;

    /**
     * Reloads from page 1 each time the activity returns to the foreground, so pages loaded
     * before are not appended twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1;
        getData(page);
    }

    @Override
    public void initView() {
        productAdapter = new ProductAdapter(R.layout.item_product, new ArrayList<>());
        productList.setAdapter(productAdapter);
        getData(page);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData(page);
                // Closed right away, so the indicator disappears before the response arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData(page);
                refreshLayout.finishRefresh();
            }
        });
    }


    /**
     * The lambda uses the page argument captured at call time, not the field. Example with
     * totalPage 3: load-more requests pages 2 and 3 and appends them. The next request, page 4, is
     * past 3, so nothing is appended and no-more-data is set. A refresh requests page 1, replaces
     * the list and clears that flag.
     */
    private void getData(int page) {
        ApiMethodFactory.getInstance().getCollectionList(page, s -> {
            BaseEntity<BaseTotalEntity<ProductEntity>> baseEntity = JSONObject.parseObject(s, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
            });
            // Responses with any other code change nothing.
            if (baseEntity.getCode() == 200) {
                if (page == 1) {
                    productAdapter.setList(baseEntity.getData().getOrderList());
                    // The response comes later, and smartLayout can be null by then once the view
                    // bindings are cleared.
                    if (smartLayout != null) {
                        smartLayout.setNoMoreData(false);
                    }
                } else {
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

            }

        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_collection;
    }
}
