/*
 * Shows one top-level category's page: a banner whose slides each hold up to ten of its
 * subcategories, above a two-column product grid with pull-to-refresh and load-more paging. The
 * category arrives as a parcelable under the "extras" argument, and every network call reads its
 * id. getCategory fills the banner once per view creation. getProductList runs on each visibility,
 * refresh and load-more, and the page number decides whether its results replace or extend the
 * adapter's list.
 */
package com.zaltavia.one.store.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.HomeMenuAdapter;
import com.zaltavia.one.store.adapter.ProductSortAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.CategoryEntity;
import com.zaltavia.one.store.entity.CategoryTwoAndThreeEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ChildCategoryFragment extends BaseFragment {

    private Banner banner2;
    private RecyclerView productList;
    private RoundLinesIndicator indicator;
    private SmartRefreshLayout smartLayout;
    private HomeMenuAdapter homeMenuAdapter;
    private ProductSortAdapter productSortAdapter;
    private CategoryEntity categoryEntity;
    /**
     * Next page to request, counted from 1; refresh and each return to visibility reset it to 1,
     * and load-more raises it by one.
     */
    private int page = 1;


    /**
     * This factory and HomeCategoryFragment's pager both store the category under "extras", the
     * key onViewCreated reads back, so the keys must stay in step or categoryEntity ends up null.
     */
    public static ChildCategoryFragment newInstance(CategoryEntity categoryEntity) {
        Bundle args = new Bundle();
        ChildCategoryFragment fragment = new ChildCategoryFragment();
        args.putParcelable("extras", categoryEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.child_category_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryEntity = getArguments().getParcelable("extras");
        productList = view.findViewById(R.id.product_list);
        smartLayout = view.findViewById(R.id.smart_layout);
        banner2 = view.findViewById(R.id.banner2);
        indicator = view.findViewById(R.id.indicator);

        // Two columns with 2dp spacing, converted to pixels for the current screen.
        GridSpacingItemDecoration gridDividerItemDecoration = new GridSpacingItemDecoration(2, Util.dip2px(mActivity, 2), true);
        productList.addItemDecoration(gridDividerItemDecoration);
        productSortAdapter = new ProductSortAdapter(R.layout.item_product_sort, new ArrayList<>());
        productList.setAdapter(productSortAdapter);
        banner2.setIndicator(indicator, false);

        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent, and finishLoadMore runs as soon
                // as the call returns, without waiting for the response.
                page++;
                getProductList(page);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getProductList(page);
                refreshLayout.finishRefresh();
            }
        });
        getCategory();
    }

    private void getCategory() {
        ApiMethodFactory.getInstance().getTwoCategory(categoryEntity.getId(), "1", new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                BaseEntity<List<CategoryTwoAndThreeEntity>> baseEntity = JSONObject.parseObject(response, new TypeReference<BaseEntity<List<CategoryTwoAndThreeEntity>>>() {
                });
                if (baseEntity.getCode() == 200) {
                    // split the categories into pages of ten for the banner
                    List<List<CategoryTwoAndThreeEntity>> categories = new ArrayList<>();
                    int size = baseEntity.getData().size();
                    // Rounds size / 10 up: for 23 subcategories count is 3, giving slides of 10,
                    // 10 and 3 items, while an empty list gives no slides at all.
                    int count = size % 10 == 0 ? size / 10 : size / 10 + 1;
                    for (int i = 0; i < count; i++) {
                        List<CategoryTwoAndThreeEntity> categoryThreeEntities = new ArrayList<>();
                        int j = i * 10;
                        // Stops at the slide's tenth item or at the last index, whichever comes
                        // first; for the third slide of 23 items, j runs from 20 to 22.
                        while (j < (i + 1) * 10 && size - 1 >= j) {
                            categoryThreeEntities.add(baseEntity.getData().get(j));
                            j++;
                        }
                        categories.add(categoryThreeEntities);
                    }
                    homeMenuAdapter = new HomeMenuAdapter(categories);
                    banner2.setAdapter(homeMenuAdapter);
                }
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible, starting again from page 1 so pages loaded
        // before are not appended twice.
        page = 1;
        getProductList(page);
    }

    private void getProductList(int page) {
        // The page parameter shadows the field, so the branches below use the value captured when
        // this request was sent.
        ApiMethodFactory.getInstance().getChildCategoryProduct(page, categoryEntity.getId(),response -> {
            BaseEntity<BaseTotalEntity<ProductEntity>> productEntityBaseEntity = JSONObject.parseObject(response, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
            });
            if (productEntityBaseEntity.getCode() == 200) {
                // Page 1 replaces the whole list, which is how refresh and visibility drop the
                // pages loaded earlier.
                if (page == 1)
                    productSortAdapter.setList(productEntityBaseEntity.getData().getOrderList());
                else {
                    // A page past totalPage adds nothing and switches the footer to no-more-data;
                    // a page within range turns load-more back on and appends its items.
                    if (page <= productEntityBaseEntity.getData().getTotalPage()) {
                        smartLayout.setNoMoreData(false);
                        productSortAdapter.addData(productEntityBaseEntity.getData().getOrderList());
                    } else smartLayout.setNoMoreData(true);

                }
            }
        });

    }


}
