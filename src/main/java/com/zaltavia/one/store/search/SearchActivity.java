/*
 * Shows product search results fetched page by page through getCombinationProduct, filtered by the
 * category id and keyword from the launching intent and by the sort, price-order and group-buy
 * values that the radio buttons, price icon and checkbox set. Every filter change and every
 * pull-to-refresh sets page to 1 and fetches again, while load-more fetches the next page.
 * getProductList reads the shared filter fields at call time and, when the response arrives,
 * replaces or appends to whichever of the two adapters the gridLayout flag selects. Switching to
 * grid copies the linear adapter's current items into the grid adapter.
 */
package com.zaltavia.one.store.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.ProductAdapter;
import com.zaltavia.one.store.adapter.ProductSortAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.Sales)
    RadioButton Sales;
    @BindView(R.id.price)
    ImageView price;
    @BindView(R.id.group)
    CheckBox group;
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    private ProductAdapter productAdapter;
    private ProductSortAdapter productSortAdapter;
    /**
     * Replaced in initView by the "extras" intent extra, which is null when the extra is absent.
     */
    private String cateId = "";
    private String searchName = "";
    /**
     * "desc" while Sales is checked, otherwise empty.
     */
    private String sort = "";
    /**
     * Stays empty until the group checkbox first changes, then "1" when checked and "2" when
     * unchecked.
     */
    private String isCombination = "";//拼团
    /**
     * "asc" or "desc" picked by the parity of priceTaps; cleared by the synthesize and Sales
     * listeners.
     */
    private String priceSort = "";//价格排序
    /**
     * Last page asked for; getProductList's parameter of the same name shadows it.
     */
    private int page = 1;
    @BindView(R.id.synthesize)
    RadioButton synthesize;

    @Override
    public void initView() {
        cateId = getIntent().getStringExtra("extras");
        TextView key_word = toolbar.getCenterCustomView().findViewById(R.id.search_key_word);
        toolbar.getCenterCustomView().findViewById(R.id.ll_search).setOnClickListener(v -> {
            Intent intent = new Intent(SearchActivity.this, SearchHistoryResultActivity.class);
            startActivity(intent);
        });
        searchName = getIntent().getStringExtra("key_word");
        // Shows the placeholder text when no keyword was passed.
        key_word.setText(TextUtils.isEmpty(searchName) ? "搜索商品" : searchName);
        price.setBackgroundResource(R.mipmap.ic_price_sort_normal);
        // List layout adapter; the grid adapter below holds the same data once the grid is first
        // turned on.
        productAdapter = new ProductAdapter(R.layout.item_product, new ArrayList<>());
        //两种样式
        productList.setLayoutManager(new LinearLayoutManager(this));
        productSortAdapter = new ProductSortAdapter(R.layout.item_product_sort, new ArrayList<>());
        productList.setAdapter(productAdapter);
        CheckBox box = toolbar.getRightCustomView().findViewById(R.id.check);

        // One instance is kept so the same decoration can be added and later removed; 2 columns
        // and a 10dp gap converted to pixels.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(2, Util.dip2px(this, 10), true);
        box.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //切换布局样式
            gridLayout = isChecked;
            if (isChecked) {
                productList.setLayoutManager(new GridLayoutManager(this, 2));
                //设置间距
                if (productList.getItemDecorationCount() == 0) {
                    productList.addItemDecoration(gridSpacingItemDecoration);
                }
                productSortAdapter.setNewData(productAdapter.getData());
                productList.setAdapter(productSortAdapter);
            } else {
                //默认布局
                productList.removeItemDecoration(gridSpacingItemDecoration);
                productList.setLayoutManager(new LinearLayoutManager(this));
                productList.setAdapter(productAdapter);
            }

        });
        // 综合排序
        synthesize.setChecked(true);
        // Selected options get dip2px(this, 5) as text size and unselected ones dip2px(this, 4),
        // so the active sort stands out.
        synthesize.setTextSize(Util.dip2px(this, 5));
        // Registered after setChecked(true) above, so the initial check fetches nothing; the first
        // load comes from the call after all listeners are set.
        synthesize.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                synthesize.setTextSize(Util.dip2px(this, 5));
                //综合
                this.sort = "";
                this.priceSort = "";
                page = 1;
                getProductList(page);
                // Resetting the tap count makes the next price tap count 1, which gives "desc".
                priceTaps = 0;
                price.setBackgroundResource(R.mipmap.ic_price_sort_normal);

            } else {
                synthesize.setTextSize(Util.dip2px(this, 4));
            }
        });
        // 销量排序
        Sales.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Runs on both check and uncheck, so leaving Sales always clears sort and priceSort.
            this.sort = isChecked ? "desc" : "";
            this.priceSort = "";//价格
            // Only the newly checked option fetches; an uncheck caused by picking another option
            // leaves the fetch to that option.
            if (isChecked) {
                page = 1;
                getProductList(page);
                priceTaps = 0;
                price.setBackgroundResource(R.mipmap.ic_price_sort_normal);
                Sales.setTextSize(Util.dip2px(this, 5));
            } else {
                Sales.setTextSize(Util.dip2px(this, 4));
            }
        });
        //价格排序
        price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                priceTaps++;
                // These unchecks must come before priceSort is set: unchecking a checked Sales
                // fires its listener, which clears priceSort.
                synthesize.setChecked(false);
                Sales.setChecked(false);
                // Example: first tap gives priceTaps 1, odd, so "desc" with the sort_2 icon;
                // second tap gives 2, so "asc" with the sort_1 icon.
                priceSort = priceTaps % 2 == 0 ? "asc" : "desc";
                if (priceTaps % 2 == 0) {
                    price.setBackgroundResource(R.mipmap.ic_product_sort_1);
                } else {
                    price.setBackgroundResource(R.mipmap.ic_product_sort_2);
                }
                getProductList(page);
            }
        });
        //拼团
        group.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isCombination = isChecked ? "1" : "2";
            page = 1;
            getProductList(page);
        });
        // Initial load with all filters at their defaults.
        getProductList(page);

        smartLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getProductList(page);
            // The refresh indicator is closed at once, not when the response arrives.
            refreshLayout.finishRefresh();
        });
        smartLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request. A failed or non-200 response moves it back.
            getProductList(++page);
            // Like refresh, the load-more indicator closes before the response arrives.
            refreshLayout.finishLoadMore();
        });
    }

    /**
     * Counts price taps since the last synthesize or Sales selection; its parity chooses the price
     * order.
     */
    private int priceTaps = 0;
    private boolean gridLayout = false;
    private GridSpacingItemDecoration gridSpacingItemDecoration;

    /**
     * Sends the current filter fields with the given page; the response handler works on whichever
     * list layout is active when it returns.
     */
    private void getProductList(int page) {
        ApiMethodFactory.getInstance().getCombinationProduct(page, cateId, searchName, sort, isCombination, priceSort, new HttpHandler() {
            @Override
            public void requestSuccess(String s) {
                // Parses the body into a code plus a data object holding the item list and total
                // page count.
                BaseEntity<BaseTotalEntity<ProductEntity>> entity = JSONObject.parseObject(s, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
                });
                if (entity.getCode() == 200) {

                    if (gridLayout) {
                        // Page 1 replaces the list; a later page is appended while it is within
                        // totalPage, otherwise no-more-data is set. Example: totalPage 3, page 4
                        // appends nothing and sets no-more-data.
                        if (page == 1)
                            productSortAdapter.setList(entity.getData().getOrderList());
                        else if (page <= entity.getData().getTotalPage()) {
                            smartLayout.setNoMoreData(false);
                            productSortAdapter.addData(entity.getData().getOrderList());
                        } else {
                            smartLayout.setNoMoreData(true);
                        }
                    } else {
                        // Same page handling as the grid branch, applied to the list adapter.
                        if (page == 1)
                            productAdapter.setList(entity.getData().getOrderList());
                        else if (page <= entity.getData().getTotalPage()) {
                            smartLayout.setNoMoreData(false);
                            productAdapter.addData(entity.getData().getOrderList());
                        } else {
                            smartLayout.setNoMoreData(true);
                        }
                    }
                } else if (page > 1) {
                    // A failed load-more is asked for again next time.
                    SearchActivity.this.page = page - 1;
                }

            }
        });
    }

    @Override
    public int getLayout() {
        // Content layout that supplies the toolbar, sort controls, refresh layout and list bound
        // above.
        return R.layout.activity_product_list;
    }
}
