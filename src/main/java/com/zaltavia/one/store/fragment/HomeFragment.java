/*
 * Builds the store home screen: onViewCreated binds views and adapters, wires banner clicks,
 * pull-to-refresh and load-more, then calls getData to start the requests. The menu and banner
 * requests run side by side. The banner reply starts the activity request and the new-product
 * request. The new-product reply starts hot products, whose reply starts good products, whose
 * reply starts the paged product list. Each reply is parsed with fastjson, and its data reaches
 * the views only when the code is 200. The page field is shared by refresh, load-more and this
 * chain.
 */
package com.zaltavia.one.store.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.entity.JSectionEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;
import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.ActivityAdapter;
import com.zaltavia.one.store.adapter.GoodViewPagerAdapter;
import com.zaltavia.one.store.adapter.GroupProductAdapter;
import com.zaltavia.one.store.adapter.HomeImageBannerAdapter;
import com.zaltavia.one.store.adapter.HomeMenuAdapter;
import com.zaltavia.one.store.adapter.HomeSpecialAdapter;
import com.zaltavia.one.store.adapter.MultipleItemProductAdapter;
import com.zaltavia.one.store.adapter.ProductAdapter;
import com.zaltavia.one.store.banner.BannerEntity;
import com.zaltavia.one.store.dialog.MainCouponDialog;
import com.zaltavia.one.store.entity.ActivityDetailEntity;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseItemMulitEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.HomeActivityEntity;
import com.zaltavia.one.store.entity.HomeTopMenu;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.group.GroupProductListActivity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.search.SearchHistoryResultActivity;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;
import com.zrq.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab fragment whose two click handlers are attached by HomeFragment_ViewBinding.
 */
public class HomeFragment extends BaseFragment {
    private Banner banner;
    private RecyclerView newProductList;
    private RecyclerView groupList;
    private RecyclerView activityList;
    private RecyclerView productList;
    /**
     * Pager of category menu pages, each page a list of up to four HomeTopMenu items built in
     * getData.
     */
    private Banner topMenuList;
    private ActivityAdapter activityAdapter;
    private HomeMenuAdapter homeMenuAdapter;
    private GroupProductAdapter groupProductAdapter;
    private ProductAdapter productAdapter;
    private HomeImageBannerAdapter bannerAdapter;
    private LinearLayout homeTitle;
    private SmartRefreshLayout smartLayout;
    private MainCouponDialog mainCouponDialog;
    /**
     * Current page of the bottom product list; refresh resets it to 1 and load-more increments it
     * before calling getProductList.
     */
    private int page = 1;
    TextView openWelfare;
    RelativeLayout rvNewProduct;
    /**
     * Pager of good products, three per page, filled by getGoodProduct.
     */
    Banner banner3;
    /**
     * Shows the current page of banner3 over its total, as in 1/4.
     */
    private TextView viewPagerNum;
    /**
     * External indicator handed to topMenuList instead of one drawn inside the pager.
     */
    private RoundLinesIndicator indicator;
    private RelativeLayout goodProduct;
    private RelativeLayout llGroup;
    private HomeSpecialAdapter homeSpecialAdapter;
    private GoodViewPagerAdapter goodViewPagerAdapter;

    @Override
    public int setContentView() {
        return R.layout.fragment_home;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        banner = view.findViewById(R.id.banner);
        newProductList = view.findViewById(R.id.new_product_list);
        groupList = view.findViewById(R.id.group_list);
        productList = view.findViewById(R.id.product_list);
        homeTitle = view.findViewById(R.id.home_title);
        smartLayout = view.findViewById(R.id.smart_layout);
        openWelfare = view.findViewById(R.id.open_welfare);
        rvNewProduct = view.findViewById(R.id.rv_new_product);
        banner3 = view.findViewById(R.id.good_view_pager);
        viewPagerNum = view.findViewById(R.id.view_pager_num);
        activityList = view.findViewById(R.id.activity_list);
        indicator = view.findViewById(R.id.indicator);
        goodProduct = view.findViewById(R.id.good_product);
        llGroup = view.findViewById(R.id.ll_group);
        topMenuList = view.findViewById(R.id.top_menu_list);
        // Five spans with 5dp spacing and no outer edge spacing for the menu grid.
        topMenuList.addItemDecoration(new GridSpacingItemDecoration(5, Util.dip2px(mActivity, 5), false));
        GridLayoutManager newProductLayoutManager = new GridLayoutManager(mActivity, 3);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        groupList.setLayoutManager(gridLayoutManager);
        // Vertical list filled and extended page by page by getProductList.
        productList.setLayoutManager(new LinearLayoutManager(mActivity));
        groupList.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(mActivity, 5), true));
        newProductList.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(mActivity, 5), true));
        newProductList.setLayoutManager(newProductLayoutManager);
        activityAdapter = new ActivityAdapter(R.layout.item_activity_product, new ArrayList<>());
        activityList.setAdapter(activityAdapter);
        activityList.setLayoutManager(new LinearLayoutManager(mActivity));
        activityList.addItemDecoration(new GridSpacingItemDecoration(1, Util.dip2px(mActivity, 10), true));
        // Starts empty; the banner reply in getData fills it with setDatas.
        bannerAdapter = new HomeImageBannerAdapter(new ArrayList<>());
        banner.setAdapter(bannerAdapter);
        //自动轮播启动
        banner.start();
        //指示器（养眼一下）
        banner.setBannerRound(BannerUtils.dp2px(5));
        banner.setIndicator(new CircleIndicator(mActivity));
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)));
        // 设置特殊指示器
        topMenuList.setIndicator(indicator, false);
        // The selected indicator segment is drawn 30dp wide.
        topMenuList.setIndicatorSelectedWidth((int) BannerUtils.dp2px(30));
        groupProductAdapter = new GroupProductAdapter(R.layout.item_group_product, new ArrayList<>());
        groupList.setAdapter(groupProductAdapter);

        productAdapter = new ProductAdapter(R.layout.item_product, new ArrayList<>());
        productList.setAdapter(productAdapter);
        // Routes a banner tap by its type string; any type other than "1" or "2" does nothing.
        banner.setOnBannerListener((OnBannerListener<BannerEntity>) (data, position) -> {
            switch (data.getType()) {
                case "1":
                    // Type "1" with name "2" opens an activity page only after its detail loads;
                    // any other name opens a product page.
                    if (TextUtils.equals(data.getName(), "2")) {
                        //精品活动详情
                        ApiMethodFactory.getInstance().getActivityDetail(data.getActivi_id(), new HttpHandler() {
                            @Override
                            public void requestSuccess(String s) {
                                BaseEntity<ActivityDetailEntity> activityDetailEntityBaseEntity = JSONObject.parseObject(s, new TypeReference<BaseEntity<ActivityDetailEntity>>() {
                                });
                                // Navigation happens only when the code is 200 and data is
                                // present, so a failed detail request leaves the user on the home
                                // screen.
                                if (activityDetailEntityBaseEntity.getCode() == 200 && activityDetailEntityBaseEntity.getData() != null) {
                                    ARouter.getInstance().build("/app/activity")
                                            .withString("activityId", data.getActivi_id())
                                            .withParcelable("activityDetail",activityDetailEntityBaseEntity.getData())
                                            .navigation(getContext());
                                }
                            }
                        });

                    } else {
                        // The same activi_id is passed in both id arguments, with 0 as the last
                        // argument.
                        Util.startProductActivity(mActivity, data.getActivi_id(), data.getActivi_id(), 0);
                    }

                    break;
                case "2":
                    // Type "2" opens the web page route with the banner's target_url.
                    ARouter.getInstance().build("/app/web_url").withString("url", data.getTarget_url()).navigation(getContext());
                    break;
            }

        });
        // Starts the first load as soon as the views and adapters exist, since every callback
        // writes into them.
        getData();
        ImmersionBar.setTitleBar(mActivity, homeTitle);

        // Refresh goes back to page 1 and reruns the whole request chain, which ends by replacing
        // the product list.
        smartLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
            // Called right after the requests are issued, so the refresh indicator ends without
            // waiting for the replies.
            refreshLayout.finishRefresh();
        });
        // Load-more skips the chain and requests only the next product page.
        smartLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getProductList(page);
            refreshLayout.finishLoadMore();
        });
        //福利
        mainCouponDialog = new MainCouponDialog(mActivity);

        // Tapping the title bar opens the search screen.
        homeTitle.setOnClickListener(v -> startActivity(new Intent(mActivity, SearchHistoryResultActivity.class)));

    }


    /**
     * Fires the menu and banner requests together; the rest of the home sections load through the
     * banner callback.
     */
    private void getData() {
        //获取首页 分类菜单
        ApiMethodFactory.getInstance().getHomeTopMenuList((data) -> {
            BaseEntity<List<HomeTopMenu>> listBaseEntity = JSONObject.parseObject(data, new TypeReference<BaseEntity<List<HomeTopMenu>>>() {
            });
            if (listBaseEntity.getCode() == 200) {
                List<List<HomeTopMenu>> pages = new ArrayList<>();
                int size = listBaseEntity.getData().size();
                // Pages hold four items each, rounded up; for 10 items total is 10 / 4 + 1 = 3
                // pages of 4, 4 and 2.
                int total = size % 4 == 0 ? size / 4 : size / 4 + 1;
                for (int i = 0; i < total; i++) {
                    // 一分为成封装每一个子页面的 RecyclerView
                    List<HomeTopMenu> subList = new ArrayList<>();
                    for (int j = i * 4; j < (i + 1) * 4; j++) {
                        // Ends the last, shorter page once j runs past the last index.
                        if (size - 1 < j) {
                            break;
                        } else {
                            subList.add(listBaseEntity.getData().get(j));
                        }
                    }
                    pages.add(subList);
                }
                // A new adapter is made on each load, so a refresh replaces all menu pages.
                homeSpecialAdapter = new HomeSpecialAdapter(pages);
                topMenuList.setAdapter(homeSpecialAdapter);
            }
        });
        //获取banner数据
        ApiMethodFactory.getInstance().getHomeBanner((data) -> {
            BaseEntity<List<BannerEntity>> listBaseEntity = JSONObject.parseObject(data, new TypeReference<BaseEntity<List<BannerEntity>>>() {
            });
            // Runs before the code check, so the rest of the chain still loads when the banner
            // request fails.
            getActivityList();
            if (listBaseEntity.getCode() == 200) {
                // setDatas replaces the banner items; the following notify redraws them.
                bannerAdapter.setDatas(listBaseEntity.getData());
                bannerAdapter.notifyDataSetChanged();

            }
        });
    }


    /**
     * Requests activity page page, ten per page, with type "1", and starts the new-product request
     * without waiting for the reply.
     */
    private void getActivityList() {
        ApiMethodFactory.getInstance().getHomeActivityList(page, 10, "1", new HttpHandler() {
            @Override
            public void requestSuccess(String data) {
                BaseEntity<BaseTotalEntity<HomeActivityEntity>> baseEntity = JSONObject.parseObject(data, new TypeReference<BaseEntity<BaseTotalEntity<HomeActivityEntity>>>() {
                });
                if (baseEntity.getCode() == 200) {
                    // setList replaces the activity items instead of appending.
                    activityAdapter.setList(baseEntity.getData().getOrderList());
                }
            }
        });
        // Outside the callback, so new products load alongside the activity list.
        getNewProduct();
    }

    /**
     * Loads the first ten new products; the hot-product request is chained from its reply whatever
     * the code.
     */
    private void getNewProduct() {
        ApiMethodFactory.getInstance().getNewProductList(1, 10, (data) -> {
            BaseEntity<BaseTotalEntity<ProductEntity>> baseEntity = JSONObject.parseObject(data, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
            });
            if (baseEntity.getCode() == 200) {
                rvNewProduct.setVisibility(View.VISIBLE);
                List<BaseItemMulitEntity<JSectionEntity, RecyclerView.ViewHolder>> entityList = new ArrayList<>();
                // The first entry, of type 1, holds the whole list, and each item from index 1 on
                // becomes a type 2 entry; for 10 items that is 1 + 9 = 10 entries.
                entityList.add(new BaseItemMulitEntity(1, baseEntity.getData().getOrderList()));
                for (int i = 1; i < baseEntity.getData().getOrderList().size(); i++) {
                    entityList.add(new BaseItemMulitEntity(2, baseEntity.getData().getOrderList().get(i)));
                }
                MultipleItemProductAdapter multipleItemProductAdapter = new MultipleItemProductAdapter(entityList);
                newProductList.setAdapter(multipleItemProductAdapter);
            }
            // Keeps the chain going even when this request fails.
            getHotProductList();
        });
    }

    /**
     * Loads three hot products into the group section, showing it on code 200 and hiding it
     * otherwise.
     */
    private void getHotProductList() {
        ApiMethodFactory.getInstance().getHotProductList(1, 3, new HttpHandler() {
            @Override
            public void requestSuccess(String data) {
                BaseEntity<BaseTotalEntity<ProductEntity>> baseEntity = JSONObject.parseObject(data, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
                });
                if (baseEntity.getCode() == 200) {
                    llGroup.setVisibility(View.VISIBLE);
                    groupProductAdapter.setList(baseEntity.getData().getOrderList());
                } else {
                    llGroup.setVisibility(View.GONE);
                }
                // Passes the current page on so the chain ends with the product list for that
                // page.
                getGoodProduct(page);
            }
        });
    }

    /**
     * The page argument only reaches getProductList; this request always asks for page 1 with
     * twelve items.
     */
    private void getGoodProduct(int page) {
        ApiMethodFactory.getInstance().getGoodProductList(1, 12, new HttpHandler() {
            @Override
            public void requestSuccess(String data) {
                BaseEntity<BaseTotalEntity<ProductEntity>> baseEntity = JSONObject.parseObject(data, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
                });
                if (baseEntity.getCode() == 200) {
                    goodProduct.setVisibility(View.VISIBLE);
                    int size = baseEntity.getData().getOrderList().size();
                    List<List<ProductEntity>> pages = new ArrayList<>();
                    // Pages hold three items each, rounded up; for 7 items total is 7 / 3 + 1 = 3
                    // pages of 3, 3 and 1.
                    int total = size % 3 == 0 ? size / 3 : size / 3 + 1;
                    for (int i = 0; i < total; i++) {
                        // 一分为成封装每一个子页面的 RecyclerView
                        List<ProductEntity> subList = new ArrayList<>();
                        for (int j = i * 3; j < (i + 1) * 3; j++) {
                            if (size - 1 < j) {
                                break;
                            } else {
                                subList.add(baseEntity.getData().getOrderList().get(j));
                            }
                        }
                        pages.add(subList);
                    }
                    goodViewPagerAdapter = new GoodViewPagerAdapter(pages);
                    // A new adapter replaces the old pages on every load.
                    banner3.setAdapter(goodViewPagerAdapter);

                    // Resets the counter to page 1 over the page count, with the current number in
                    // the larger size.
                    viewPagerNum.setText(Spans.builder()
                            .text("1", 21, Color.parseColor("#FE1943"))
                            .text("/" + banner3.getRealCount(), 12, Color.parseColor("#FE1943"))
                            .build());
                }
                // Runs whatever the code, so the product list loads even when good products fail.
                getProductList(page);
            }
        });
        banner3.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions start at 0, so position 2 shows 3 over the page count.
                viewPagerNum.setText(Spans.builder()
                        .text(position + 1 + "", 21, Color.parseColor("#FE1943"))
                        .text("/" + banner3.getRealCount(), 12, Color.parseColor("#FE1943"))
                        .build());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Loads one page of ten products: page 1 replaces the list, and later pages append while they
     * stay within totalPage.
     */
    private void getProductList(int page) {
        ApiMethodFactory.getInstance().getProductList(page, 10, (data) -> {
            BaseEntity<BaseTotalEntity<ProductEntity>> baseEntity = JSONObject.parseObject(data, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
            });
            if (baseEntity.getCode() == 200) {
                // Page 1 replaces the list and clears any earlier no-more-data state, so load-more
                // works again after a refresh.
                if (page == 1) {
                    productAdapter.setList(baseEntity.getData().getOrderList());
                    if (smartLayout != null) {
                        smartLayout.setNoMoreData(false);
                    }
                } else if (page <= baseEntity.getData().getTotalPage()) {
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
        });
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        //停止轮播
        if (banner != null) {
            banner.stop();

        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Auto-play starts again when the fragment is shown.
        if (banner != null) {
            banner.start();
        }
    }


    /**
     * Opens the group product list screen when take_group_list is tapped.
     */
    @OnClick(R.id.take_group_list)
    public void onViewClicked() {
        startActivity(new Intent(mActivity, GroupProductListActivity.class));
    }

    /**
     * Shows the coupon dialog from onViewCreated when open_welfare is tapped.
     */
    @OnClick(R.id.open_welfare)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_welfare:
                //福利
                if (mainCouponDialog != null) {
                    // Skips show while the dialog is already open, so a repeated tap does not show
                    // it again.
                    if (!mainCouponDialog.isShowing()) {
                        mainCouponDialog.show();
                    }
                }
                break;
        }
    }
}
