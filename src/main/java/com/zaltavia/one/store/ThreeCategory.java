/*
 * Opened through the ThreeCategory route with an injected category, this screen shows the category
 * name in the title bar. It requests the category's children with getTwoCategory(id, "0"). When
 * the response arrives, it builds one ThreeCategoryFragment page per child in a ViewPager, and a
 * SlidingTabLayout labels the pages with the titles from getPageTitle.
 */
package com.zaltavia.one.store;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.flyco.tablayout.SlidingTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.CategoryTwoAndThreeEntity;
import com.zaltavia.one.store.fragment.ThreeCategoryFragment;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;

import java.util.List;

@Route(path = ARouterPath.ThreeCategory)
public class ThreeCategory extends BaseActivity {
    /**
     * Injected by ARouter under the key "category". initView reads it straight away, so it must be
     * present when the screen opens.
     */
    @Autowired(name = "category")
    public CategoryTwoAndThreeEntity category;

    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public int getLayout() {
        return R.layout.activity_three_category;
    }

    @Override
    public void initView() {
        toolbar.getCenterTextView().setText(category.getCate_name());
        ApiMethodFactory.getInstance().getTwoCategory(category.getId(), "0", new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                BaseEntity<List<CategoryTwoAndThreeEntity>> baseEntity = JSONObject.parseObject(response, new TypeReference<BaseEntity<List<CategoryTwoAndThreeEntity>>>() {
                });
                // The adapter is created only once the response arrives, so the pager has no pages
                // until then.
                CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), baseEntity.getData());
                viewPager.setAdapter(categoryPagerAdapter);
                // The tab layout is linked after the adapter is set, because it reads the page
                // count and titles from that adapter.
                tab.setViewPager(viewPager);
            }
        });
    }

    /**
     * Pages may be destroyed and created again through getItem as the user swipes, so each
     * fragment gets its category only through its arguments.
     */
    public class CategoryPagerAdapter extends FragmentStatePagerAdapter {
        private List<CategoryTwoAndThreeEntity> datas;

        public CategoryPagerAdapter(FragmentManager fm, List<CategoryTwoAndThreeEntity> datas) {
            super(fm);
            this.datas = datas;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return datas.get(position).getCate_name();
        }

        @Override
        public Fragment getItem(int position) {
            ThreeCategoryFragment threeCategoryFragment = new ThreeCategoryFragment();
            Bundle bundle = new Bundle();
            // The child category is passed as an argument under "extras", so it stays with the
            // fragment when the fragment is recreated.
            bundle.putParcelable("extras", datas.get(position));
            threeCategoryFragment.setArguments(bundle);
            return threeCategoryFragment;
        }

        @Override
        public int getCount() {
            // There is one page per returned child; for example, three children make three tabs.
            return datas.size();
        }
    }
}
