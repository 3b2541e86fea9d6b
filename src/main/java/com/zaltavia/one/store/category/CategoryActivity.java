/*
 * Shows the products of one category in a two-column grid with pull-to-refresh and load-more. The
 * category arrives as a route extra. initView titles the toolbar with its name, wires the adapter
 * and refresh listener, and then fetches page 1. The first load and both listener callbacks go
 * through getProductList and share the page counter with it.
 */
package com.zaltavia.one.store.category;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.zaltavia.one.store.adapter.ProductSortAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.CategoryEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;

@Route(path = ARouterPath.Category)
public class CategoryActivity extends BaseActivity {

    @Autowired
    public CategoryEntity category;
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;

    private ProductSortAdapter productSortAdapter;
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_category_page;
    }

    @Override
    public void initView() {
        // If no category extra was passed, category is null and this call throws
        // NullPointerException.
        toolbar.getCenterTextView().setText(category.getCateName());

        // The 10 dp gap is converted to pixels for the current screen density before it is given
        // to the decoration.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, Util.dip2px(this, 10),true);
        productList.addItemDecoration(itemDecoration);
        productSortAdapter = new ProductSortAdapter(R.layout.item_product_sort, new ArrayList<>());
        productList.setAdapter(productSortAdapter);

        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request so load-more asks for the next page.
                // finishLoadMore runs at once, without waiting for the response.
                page++;
                getProductList(page);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes back to page 1, so the response replaces the list instead of
                // appending to it.
                page =1;
                getProductList(page);
                refreshLayout.finishRefresh();
            }
        });
        getProductList(page);
    }


    private void getProductList(int page) {
        // The page parameter shadows the field, so each response is judged by the page it
        // requested, even if the field has moved on. Empty strings fill the other four filter
        // arguments.
        ApiMethodFactory.getInstance().getCombinationProduct(page, category.getId(), "", "", "", "", json -> {
            BaseEntity<BaseTotalEntity<ProductEntity>> entity = JSONObject.parseObject(json, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {});
            // Replies with any code other than 200 are ignored without feedback.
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
}
