/*
 * Builds a store home screen: onViewCreated finds the views, attaches adapters and click routes,
 * then starts network requests whose success callbacks fill a video-capable banner, a category
 * menu, group activity lists, a marquee and several product grids. getData starts a chain in which
 * each callback starts the next request. The order is banner, then group activities and
 * categories, then new products, good products, hot products and finally the paged product list.
 * The shared page field drives both the paged product list and getGroupBanner. The captured banner
 * video player is reset or resumed as pages and visibility change, and all videos are released
 * when the view goes away.
 */
package com.zaltavia.one.store.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gongwen.marqueen.MarqueeView;
import com.gyf.immersionbar.ImmersionBar;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;
import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.ActivityAdapter;
import com.zaltavia.one.store.adapter.GoodProductAdapter_V1;
import com.zaltavia.one.store.adapter.HomeGroupItemAdapter;
import com.zaltavia.one.store.adapter.HomeImageBannerAdapter;
import com.zaltavia.one.store.adapter.HomeTopAdapter;
import com.zaltavia.one.store.adapter.HotProductAdapter;
import com.zaltavia.one.store.adapter.MultipleHomeTypeAdapter;
import com.zaltavia.one.store.adapter.NewProductAdapter_V1;
import com.zaltavia.one.store.adapter.ProductAdapter;
import com.zaltavia.one.store.banner.BannerEntity;
import com.zaltavia.one.store.banner.viewholder.VideoHolder;
import com.zaltavia.one.store.entity.ActivityDetailEntity;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.HomeActivityEntity;
import com.zaltavia.one.store.entity.HomeTopMenu;
import com.zaltavia.one.store.entity.PlayEvent;
import com.zaltavia.one.store.entity.PosterEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.group.GroupProductListActivity;
import com.zaltavia.one.store.group.eitity.GroupPickProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.search.SearchHistoryResultActivity;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;
import com.zaltavia.one.store.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewHomeFragment extends BaseFragment {

    private GoodProductAdapter_V1 goodProductAdapter_v1;
    private NewProductAdapter_V1 newProductAdapter_v1;
    private TextView search;
    private BGABadgeImageView message;
    private Banner banner;
    private RecyclerView product;
    private RecyclerView group_banner;
    private RecyclerView newProductList;
    private RecyclerView hotProduct;
    private RecyclerView goodProduct;
    private RecyclerView home_category;
    private LinearLayout homeTitle;
    private SmartRefreshLayout smartLayout;
    private HomeTopAdapter homeCategoryAdapter;
    private HomeGroupItemAdapter homeGroupItemAdapter;
    private HomeImageBannerAdapter bannerAdapter;
    private ProductAdapter productAdapter;
    /**
     * Current page of the bottom product list. Load-more increments it and refresh sets it back to
     * 1; getGroupBanner also sends it as its first argument.
     */
    private int page = 1;
    private MultipleHomeTypeAdapter multipleHomeTypeAdapter;
    /**
     * Banner video player, captured from the banner's video holder the first time a page is
     * selected. It stays null until then, so the visibility and page callbacks check it first.
     */
    private StandardGSYVideoPlayer player;
    private SuperTextView product_new_more;
    private SuperTextView product_recommend_more;
    private SuperTextView hot_product_more;
    private HotProductAdapter hotProductAdapter;
    private CardView hot_card_view;
    private RecyclerView homeGroupActivity;
    private ActivityAdapter activityAdapter;
    private MarqueeView marqueeView;

    @Override
    public int setContentView() {
        return R.layout.fragment_home_new;
    }


    @Override
    public void onViewCreated(@NonNull final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before the chained requests run, because getNewProduct calls setList on it from
        // a callback.
        newProductAdapter_v1 = new NewProductAdapter_V1();
        marqueeView = view.findViewById(R.id.marqueeView);
        // Fills the marquee with group pick entries; the factory is created per response and only
        // attached and started when the code is 200.
        ApiMethodFactory.getInstance().getGroupProductPick(1, 60,"",(s)->{
            HomeComplexViewMF factory = new HomeComplexViewMF(mActivity);
            BaseEntity<BaseTotalEntity<GroupPickProductEntity>> parse = JSONObject.parseObject(s, new TypeReference<BaseEntity<BaseTotalEntity<GroupPickProductEntity>>>() {
            });
            if(parse.getCode()==200){
                List<GroupPickProductEntity> dataList = parse.getData().getOrderList();
                // Shuffles the returned list in place, so the marquee order differs on each load.
                Collections.shuffle(dataList);
                factory.setData(dataList);
                marqueeView.setMarqueeFactory(factory);
                marqueeView.startFlipping();
            }
        });

        goodProduct = view.findViewById(R.id.good_product);
        homeGroupActivity = view.findViewById(R.id.share);
        hot_card_view = view.findViewById(R.id.hot_card_view);
        activityAdapter = new ActivityAdapter(R.layout.item_activity_product, new ArrayList<>());
        homeGroupActivity.setAdapter(activityAdapter);
        ApiMethodFactory.getInstance().getShareImage(new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                BaseEntity<PosterEntity> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<PosterEntity>>() {
                });
                if (baseEntity.getCode() == 200) {
                    // Persists the poster image under the "share_img" key; nothing is stored when
                    // the code is not 200.
                    Hawk.put("share_img", baseEntity.getData().getImg());
                }
            }
        });
        search = view.findViewById(R.id.search);
        group_banner = view.findViewById(R.id.group_banner);
        // The decoration is added before the layout manager and adapter are set; adding the
        // decoration once here keeps spacing from stacking, since this setup runs once per view
        // creation.
        group_banner.addItemDecoration(new GridSpacingItemDecoration(8, Util.dip2px(mActivity, 1), false));
        homeCategoryAdapter = new HomeTopAdapter(R.layout.item_home_category, new ArrayList<>());
        group_banner.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

        homeGroupItemAdapter = new HomeGroupItemAdapter(R.layout.item_banner_group_home, new ArrayList<>());
        // Clicking a group activity fetches its detail first. The route depends on homeShow: 1
        // opens the product activity page, and any other value opens the plain activity page. A
        // missing detail stops navigation.
        homeGroupItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ApiMethodFactory.getInstance().getActivityDetail(homeGroupItemAdapter.getData().get(position).getActivity_id(), new HttpHandler() {
                    @Override
                    public void requestSuccess(String result) {
                        BaseEntity<ActivityDetailEntity> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<ActivityDetailEntity>>() {
                        });
                        if (baseEntity.getCode() == 200) {
                            if (null == baseEntity.getData()) {
                                return;
                            }
                            ARouter.getInstance()
                                    .build(baseEntity.getData().getHomeShow() == 1 ? "/app/product_activity" : "/app/activity")
                                    .withString("activityId", homeGroupItemAdapter.getData().get(position).getActivity_id())
                                    .withParcelable("activityDetail", baseEntity.getData()).navigation();
                        }
                    }
                });
            }
        });
        group_banner.setAdapter(homeGroupItemAdapter);
        message = view.findViewById(R.id.message);
        product_new_more = view.findViewById(R.id.product_new_more);
        // The three "more" headers share bold bottom-left text. New and recommended both route to
        // the same product page and differ only in the type extra, 0 or 1.
        product_new_more.setLeftBottomTextIsBold(true);

        product_recommend_more = view.findViewById(R.id.product_recommend_more);
        product_recommend_more.setLeftBottomTextIsBold(true);

        hot_product_more = view.findViewById(R.id.hot_product_more);
        hot_product_more.setLeftBottomTextIsBold(true);
        product_new_more.setOnClickListener((v) ->
                ARouter.getInstance().build("/app/product")
                        .withInt("type", 0)
                        .navigation());

        product_recommend_more.setOnClickListener((v) ->
                ARouter.getInstance().build("/app/product")
                        .withInt("type", 1)
                        .navigation());

        hot_product_more.setOnClickListener((v) ->
                startActivity(new Intent(mActivity, GroupProductListActivity.class)));

        product = view.findViewById(R.id.product);
        product.setLayoutManager(new LinearLayoutManager(mActivity));
        hotProduct = view.findViewById(R.id.hot_product);
        homeTitle = view.findViewById(R.id.home_title);
        smartLayout = view.findViewById(R.id.smart_layout);
        // Lets ImmersionBar adjust the title bar for the status bar height so the search row is
        // not drawn under it.
        ImmersionBar.setTitleBar(mActivity, homeTitle);
        banner = view.findViewById(R.id.banner);
        newProductList = view.findViewById(R.id.new_product_list);
        goodProductAdapter_v1 = new GoodProductAdapter_V1(R.layout.item_good_product_normal, new ArrayList<>());
        goodProduct.setAdapter(goodProductAdapter_v1);
        newProductList.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(mActivity, 10), true));
        newProductList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        hotProductAdapter = new HotProductAdapter();
        // Hot products use a flexbox layout manager from Util instead of a grid, unlike the new
        // and good product lists, which use three columns with 10dp spacing.
        hotProduct.setLayoutManager(Util.getFlexboxLayoutManager1(getContext()));
        hotProduct.setAdapter(hotProductAdapter);

        productAdapter = new ProductAdapter(R.layout.item_product, new ArrayList<>());
        product.setAdapter(productAdapter);
        goodProduct.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(mActivity, 10), true));
        goodProduct.setLayoutManager(new GridLayoutManager(mActivity, 3));
        search.setOnClickListener((v) -> startActivity(new Intent(mActivity, SearchHistoryResultActivity.class)));
        // The message icon opens an in-app web page whose address comes from Util.getServicePath
        // with "4".
        message.setOnClickListener((v) -> ARouter.getInstance().build("/app/web_url").withString("url", Util.getServicePath("4", "")).navigation());

        newProductList.setAdapter(newProductAdapter_v1);
        home_category = view.findViewById(R.id.home_category);
        home_category.setAdapter(homeCategoryAdapter);
        // Category items are passed whole as the parcelable activityDetail to the special activity
        // page, without another request.
        homeCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ARouter.getInstance().build("/app/special_activity")
                        .withParcelable("activityDetail", homeCategoryAdapter.getData().get(position))
                        .navigation(Utils.getContext());
            }
        });
        // The banner adapter is created empty; getData later fills it through banner.setDatas when
        // the banner request returns 200.
        multipleHomeTypeAdapter = new MultipleHomeTypeAdapter(new ArrayList<>());
        banner.setAdapter(multipleHomeTypeAdapter);
        banner.setBannerRound(BannerUtils.dp2px(5));
        // Binds the banner's auto-play to the fragment view's lifecycle, so it follows the view
        // rather than the fragment instance.
        banner.addBannerLifecycleObserver(getViewLifecycleOwner());
        banner.setIndicator(new CircleIndicator(mActivity));
        // Margins are left, top, right, bottom: the circle indicator sits at the library's default
        // right margin and 12dp above the bottom edge.
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)));
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On the first selection the code only tries to capture the player from the
                // adapter's current view holder, which must be a VideoHolder. No reset happens on
                // that call.
                if (null == player) {
                    RecyclerView.ViewHolder videoHolder = banner.getAdapter().getViewHolder();
                    if (videoHolder instanceof VideoHolder) {
                        VideoHolder holder = (VideoHolder) videoHolder;
                        player = holder.player;
                    }
                } else {
                    // Once a player is held, selecting any page whose name is neither "4" nor "5"
                    // resets the video. For example, moving to a page named "1" resets it, while a
                    // page named "4" leaves playback as is.
                    if (!TextUtils.equals("4", multipleHomeTypeAdapter.getData(position).getName()) && !TextUtils.equals("5", multipleHomeTypeAdapter.getData(position).getName())) {
                        player.onVideoReset();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Banner clicks are chosen first by type, then by name for type "1". Type "1" with name
        // "1" or "4" opens the product page, passing activi_id as both ids. Name "2" fetches the
        // activity detail before routing. Name "3" opens the video page. Unmatched values do
        // nothing.
        banner.setOnBannerListener((OnBannerListener<BannerEntity>) (entity, position) -> {
            switch (entity.getType()) {
                case "1":
                    switch (entity.getName()) {
                        case "1":
                        case "4":
                            Util.startProductActivity(mActivity, entity.getActivi_id(), entity.getActivi_id(), 0);
                            break;
                        case "2":
                            ApiMethodFactory.getInstance().getActivityDetail(entity.getActivi_id(), new HttpHandler() {
                                @Override
                                public void requestSuccess(String result) {
                                    BaseEntity<ActivityDetailEntity> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<ActivityDetailEntity>>() {
                                    });
                                    if (baseEntity.getCode() == 200) {
                                        if (null == baseEntity.getData()) {
                                            return;
                                        }
                                        // Navigation happens only after a 200 response with
                                        // non-null detail, so a failed detail request leaves the
                                        // user on the home screen.
                                        ARouter.getInstance()
                                                .build("/app/activity")
                                                .withString("activityId", entity.getActivi_id())
                                                .withParcelable("activityDetail", baseEntity.getData())
                                                .navigation(getContext());
                                    }
                                }
                            });
                            break;
                        case "3":
                            ARouter.getInstance().build("/app/VideoPath")
                                    .withParcelable("video", entity)
                                    .navigation();
                            break;
                    }
                    break;
                // Type "2" opens target_url in the in-app web page, and type "3" opens the same
                // video route as type "1" with name "3".
                case "2":// web
                    ARouter.getInstance().build("/app/web_url")
                            .withString("url", entity.getTarget_url())
                            .navigation(getContext());
                    break;
                case "3":// 视频
                    ARouter.getInstance().build("/app/VideoPath").withParcelable("video", entity).navigation(getContext());
                    break;
                default:
            }
        });
        // Badge text is red on a green background; the badge itself is shown or hidden by
        // updateUnreadCount.
        message.getBadgeViewHelper().setBadgeTextColorInt(Color.parseColor("#FF0000"));
        message.getBadgeViewHelper().setBadgeBgColorInt(Color.parseColor("#02A44F"));

        // getData starts the chained loads. getGroupBanner runs separately with the current page
        // value, which is 1 on first creation.
        getData();
        getGroupBanner();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every GSY video when the view is destroyed, so the player held by the banner
        // holder does not keep playing without a view.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Hiding the fragment also releases all videos. onSupportVisible then only calls
        // onVideoResume on the held player.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Pauses banner auto-scrolling while a video plays and restarts it when playback stops. The
     * null check covers events that arrive before onViewCreated assigns banner.
     */
    @BusReceiver
    public void onMainThread(PlayEvent event) {
        if (null != banner) {
            if (event.isPlaying) {
                banner.stop();
            } else {
                banner.start();
            }
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (null != player) {
            player.onVideoResume();
        }
    }

    /**
     * Loads the horizontal group activity strip using the shared page field with a size argument
     * of 10. The refresh handler resets page to 1 before calling it again.
     */
    private void getGroupBanner() {
        ApiMethodFactory.getInstance().getHomeActivityList(page, 10, "1", new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                BaseEntity<BaseTotalEntity<HomeActivityEntity>> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<BaseTotalEntity<HomeActivityEntity>>>() {
                });
                if (baseEntity.getCode() == 200) {
                    homeGroupItemAdapter.setList(baseEntity.getData().getOrderList());
                }
            }
        });
    }

    /**
     * Head of the load chain. The follow-up calls sit outside the code check, so categories and
     * group activities still load when the banner response is not 200.
     */
    private void getData() {
        ApiMethodFactory.getInstance().getHomeBanner((result) -> {
            BaseEntity<List<BannerEntity>> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<List<BannerEntity>>>() {
            });
            if (baseEntity.getCode() == 200) {
                banner.setDatas(baseEntity.getData());
            }
            getHomeGroupActivity(1);
            getCategory();
        });
    }

    /**
     * The page parameter shadows the field; callers pass 1, so this list always shows the first
     * page.
     */
    private void getHomeGroupActivity(int page) {
        ApiMethodFactory.getInstance().getHomeGroupActivity(page, 10, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                BaseEntity<BaseTotalEntity<HomeActivityEntity>> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<BaseTotalEntity<HomeActivityEntity>>>() {
                });
                if (baseEntity.getCode() == 200) {
                    activityAdapter.setList(baseEntity.getData().getOrderList());
                }
            }
        });
    }

    /**
     * Continues the chain with getNewProduct whatever the category response code was.
     */
    private void getCategory() {
        ApiMethodFactory.getInstance().getHomeTopMenuList(result -> {
            BaseEntity<List<HomeTopMenu>> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<List<HomeTopMenu>>>() {
            });
            if (baseEntity.getCode() == 200) {
                homeCategoryAdapter.setList(baseEntity.getData());
            }
            getNewProduct();
        });
    }

    /**
     * Requests new products with fixed arguments 1 and 3, then always moves on to getGoodProduct.
     */
    private void getNewProduct() {
        ApiMethodFactory.getInstance().getNewProductList(1, 3, (s) -> {
            BaseEntity<BaseTotalEntity<ProductEntity>> baseEntity = JSONObject.parseObject(s, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
            });
            if (baseEntity.getCode() == 200) {
                newProductAdapter_v1.setList(baseEntity.getData().getOrderList());
            }
            getGoodProduct();
        });

    }

    /**
     * Same pattern for good products: fill on 200, then always continue to the hot products.
     */
    private void getGoodProduct() {
        ApiMethodFactory.getInstance().getGoodProductList(1, 3, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                BaseEntity<BaseTotalEntity<ProductEntity>> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
                });
                if (baseEntity.getCode() == 200) {
                    goodProductAdapter_v1.setList(baseEntity.getData().getOrderList());
                }
                // Hot products load next, and that call also registers the pull handlers.
                getHotProductList();
            }
        });
    }

    private void getHotProductList() {
        ApiMethodFactory.getInstance().getHotProductList(1, 5, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                BaseEntity<BaseTotalEntity<ProductEntity>> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
                });
                if (baseEntity.getCode() == 200) {
                    hotProductAdapter.setList(baseEntity.getData().getOrderList());
                }
                // The paged product list is the last link; it uses the page field as it stands
                // when this callback runs.
                getProductList(page);
            }
        });

        // The refresh and load-more listener is registered here, so pull gestures do nothing until
        // the first hot product request has been sent. Each later call replaces the listener with
        // a new one.
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // finishLoadMore runs immediately after the request is sent, not when the response
                // arrives. The page counter advances even if that request later fails.
                page++;
                getProductList(page);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets paging, reloads the first product page, restarts the whole
                // getData chain and reloads the group strip. The spinner is closed without waiting
                // for any response.
                page = 1;
                getProductList(page);
                getData();
                getGroupBanner();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * The page parameter shadows the field, and the lambda uses the value captured at call time to
     * decide between replacing and appending.
     */
    private void getProductList(int page) {
        ApiMethodFactory.getInstance().getProductList(page, 10, (s) -> {
            BaseEntity<BaseTotalEntity<ProductEntity>> baseEntity = JSONObject.parseObject(s, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
            });
            if (baseEntity.getCode() == 200) {
                // Page 1 replaces the list and clears the no-more-data flag. Later pages are
                // appended only while page is within totalPage. For example, with totalPage 3,
                // page 3 appends, and page 4 appends nothing and sets no-more-data.
                if (page == 1) {
                    productAdapter.setList(baseEntity.getData().getOrderList());
                    // smartLayout is checked before use, so a response that arrives after it is
                    // gone only updates the adapter.
                    if (null != smartLayout) {
                        smartLayout.setNoMoreData(false);
                    }
                } else {
                    if (page <= baseEntity.getData().getTotalPage()) {
                        if (null != smartLayout) {
                            smartLayout.setNoMoreData(false);
                        }
                        productAdapter.addData(baseEntity.getData().getOrderList());
                    } else {
                        if (null != smartLayout) {
                            smartLayout.setNoMoreData(true);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Caps the badge text: 150 shows "99+", 7 shows "7", and 0 or a negative count hides the
     * badge.
     */
    private void updateUnreadCount(int unReadCount) {
        if (unReadCount > 99) {
            message.showTextBadge("99+");
        } else if (unReadCount > 0) {
            message.showTextBadge(unReadCount + "");
        } else {
            message.hiddenBadge();
        }
    }
}
