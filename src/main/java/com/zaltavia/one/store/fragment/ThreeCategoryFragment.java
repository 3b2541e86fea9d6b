/*
 * Shows a paged, two-column product list for the category passed in as the "extras" argument. Each
 * time the fragment becomes visible it resets to page 1 and replaces the list. Pull-to-load
 * increments the shared page counter and appends the next page. When the requested page is past
 * the server's total page count, the refresh layout is marked as having no more data.
 */
package com.zaltavia.one.store.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.ProductSortAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.CategoryTwoAndThreeEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;

/**
 * 三级分类
 *
 */
public class ThreeCategoryFragment extends BaseFragment {

    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.product_list)
    RecyclerView productList;

    private ProductSortAdapter productSortAdapter;
    private CategoryTwoAndThreeEntity twoAndThreeEntity;

    @Override
    public int setContentView() {
        return R.layout.fragment_three_category_product;
    }

    /**
     * Shared by the load-more listener and onSupportVisible; getProductList receives it as a
     * parameter with the same name.
     */
    private int page = 1;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //2列间隔2dp的装饰
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(2, Util.dip2px(mActivity, 2), true);
        productList.addItemDecoration(spacingItemDecoration);
        productSortAdapter = new ProductSortAdapter(R.layout.item_product_sort, new ArrayList<>());
        productList.setAdapter(productSortAdapter);
        smartLayout.setOnLoadMoreListener(refreshLayout -> {
            // The counter advances before the request is sent, and finishLoadMore ends the spinner
            // right away, without waiting for the response.
            page++;
            getProductList(page);
            refreshLayout.finishLoadMore();
        });
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Requires arguments holding a "extras" parcelable; it is read again on each showing.
        twoAndThreeEntity = getArguments().getParcelable("extras");
        // The list is requested again from page 1 each time the fragment becomes visible.
        page = 1;
        getProductList(page);
    }


    private void getProductList(int page) {
        ApiMethodFactory.getInstance().getCombinationProduct(page, twoAndThreeEntity.getId(), "", "", "", "", retString -> {
            final BaseEntity<BaseTotalEntity<ProductEntity>> entity = JSONObject.parseObject(retString, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
            });
            // Responses with any code other than 200 change nothing.
            if (entity.getCode() == 200) {
                if (page == 1) {
                    productSortAdapter.setList(entity.getData().getOrderList());
                } else {
                    // Later pages are appended only while they are within totalPage. With
                    // totalPage 3, page 3 is appended and page 4 only sets no-more-data.
                    if (page <= entity.getData().getTotalPage()) {
                        smartLayout.setNoMoreData(false);
                        productSortAdapter.addData(entity.getData().getOrderList());
                    } else {
                        smartLayout.setNoMoreData(true);
                    }
                }
            }
        });
    }
}
