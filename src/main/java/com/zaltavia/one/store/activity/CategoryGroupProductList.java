/*
 * Shows a group-buy activity page with a header tinted and imaged from the passed
 * ActivityDetailEntity, a horizontal strip of recommended products, and one tab per category
 * cached in Hawk. Each tab is backed by a GroupProductFragment. Both the pager adapter and the
 * fragments list take their size from getTabMenu, and the HeaderViewPager scrolls whichever
 * fragment is selected. Pull-to-refresh and load-more fetch nothing here. They post the page
 * number on the "page" LiveEventBus channel, and each fragment observes that channel to load the
 * page for its own category. The toolbar colour follows scroll depth.
 */
package com.zaltavia.one.store.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.ARouterPath;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.RecommendGroupProductAdapter;
import com.zaltavia.one.store.entity.ActivityDetailEntity;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.CategoryEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.search.SearchHistoryResultActivity;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.weight.HeaderViewPager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = ARouterPath.ActivityGroupProduct)
public class CategoryGroupProductList extends BaseActivity {
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.recommend_product)
    RecyclerView recommendProduct;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Filled in initView one-to-one with getTabMenu(). CategoryPagerAdapter.getItem indexes into
     * this list, so its size must match getCount().
     */
    public List<HeaderViewPagerFragment> fragments;
    @Autowired
    public ActivityDetailEntity activityDetail;
    @Autowired
    public String activityId;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    /**
     * Page counter shared by refresh and load-more. It is only published on the "page" bus and
     * never passed to the recommendation request.
     */
    private int page = 1;

    /**
     * Adapter of the horizontal recommendation strip; getData replaces its list.
     */
    private RecommendGroupProductAdapter activityGroupProductAdapter;


    @Override
    public void initView() {
        recommendProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        activityGroupProductAdapter = new RecommendGroupProductAdapter(R.layout.item_group_recommend_product, new ArrayList<>());
        recommendProduct.setAdapter(activityGroupProductAdapter);
        // A null or empty colour falls back to colorPrimary. A non-empty value goes to
        // Color.parseColor, which throws IllegalArgumentException for text it cannot parse.
        if (!TextUtils.isEmpty(activityDetail.getColor())) {
            scrollableLayout.setBackgroundColor(Color.parseColor(activityDetail.getColor()));
        } else {
            scrollableLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        GlideImageLoader.getInstance().displayImage(this, activityDetail.getActivity_detail(), image);

        pager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager()));
        // The tab strip takes its titles and count from the pager adapter set just above, so the
        // adapter must be set first.
        tab.setViewPager(pager);
        toolbar.getCenterCustomView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CategoryGroupProductList.this, SearchHistoryResultActivity.class);
                intent.putExtra("activityId", activityId);
                intent.putExtra("searchGroup", true);
                startActivity(intent);
            }
        });
        fragments = new ArrayList<>();
        // Builds one fragment per tab in getTabMenu order, so tab i shows fragments.get(i). Each
        // fragment gets that category's id plus the shared activityId.
        for (int i = 0; i < getTabMenu().size(); i++) {
            fragments.add(GroupProductFragment.getInstance(getTabMenu().get(i).getId(),activityId));
        }
        // Index 0 always exists because getTabMenu always inserts one entry. This matches the
        // pager's initial page 0.
        scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int y, int oldY) {
                // The toolbar has three states: transparent for scroll up to 200, solid
                // colorPrimary once the header is stuck, and otherwise argb(160, 253, 160, 160),
                // about 63% opaque. For example, y = 350 while not stuck gives the translucent
                // colour.
                if (y <= 200) {
                    toolbar.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    if (scrollableLayout.isStickied()) {
                        toolbar.setBackgroundColor(ContextCompat.getColor(CategoryGroupProductList.this, R.color.colorPrimary));
                    } else {
                        int alpha = 160;
                        int r = 253;
                        int g = 160;
                        int b = 160;
                        int color = Color.argb(alpha, r, g, b);
                        toolbar.setBackgroundColor(color);
                    }
                }
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the header scroller on the visible tab's list, so dragging scrolls that
                // list.
                scrollableLayout.setCurrentScrollableContainer(fragments.get(position));
            }
        });
        // Keeps the content from sliding up together with the footer during load-more.
        smartLayout.setEnableFooterTranslationContent(false);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Every GroupProductFragment observing "page" then loads this page for its own
                // category. The indicator is closed at once, not when data arrives.
                page++;
                LiveEventBus.get("page").post(page);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the observers replace their lists instead of appending.
                page = 1;
                LiveEventBus.get("page").post(page);
                refreshLayout.finishRefresh();
            }
        });
        // Loads the recommendation strip once. Neither argument reaches the request, which uses
        // only activityId.
        getData(1, "");
    }

    /**
     * Needs a list stored under "category" in Hawk. It inserts a new CategoryEntity, with only its
     * name set, at index 0, which shifts the stored categories to index 1 and up. Titles, the
     * count and the fragment loop all call it.
     */
    private List<CategoryEntity> getTabMenu() {
        List<CategoryEntity> categoryEntities = (List<CategoryEntity>) Hawk.get("category");
        CategoryEntity category = new CategoryEntity();
        category.setCateName("全部");
        categoryEntities.add(0, category);
        return categoryEntities;
    }


    /**
     * On a code-200 response with page 1, the strip's list is replaced with the returned products.
     * Any other code or page leaves the strip unchanged, and cateId is not used.
     */
    private void getData(int page, String cateId) {
        ApiMethodFactory.getInstance().getGroupRecommend(activityId, s -> {
            BaseEntity<List<ProductEntity>> baseEntity = JSONObject.parseObject(s, new TypeReference<BaseEntity<List<ProductEntity>>>() {
            });
            if (baseEntity.getCode() == 200) {
                if (page == 1) {
                    activityGroupProductAdapter.setList(baseEntity.getData());
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_group_product_list_all;
    }

    public class CategoryPagerAdapter extends FragmentPagerAdapter {

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return getTabMenu().get(position).getCateName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Must equal fragments.size(), or getItem goes out of range.
            return getTabMenu().size();
        }
    }
}
