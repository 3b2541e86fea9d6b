/*
 * Hosts the home screen's category tabs. It loads the parent categories, puts a home entry in
 * front of them and shows one page per entry in a ViewPager linked to a sliding tab strip. The
 * first page is a HomeFragment and every other page is a ChildCategoryFragment for its category.
 * The search and message icons open their activities, and an Attrs event on the bus sends the
 * pager back to the first page.
 */
package com.zaltavia.one.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.Attrs;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.CategoryEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.message.MessageActivity;
import com.zaltavia.one.store.search.SearchHistoryResultActivity;

import java.util.List;

public class HomeCategoryFragment extends BaseFragment {

    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.home_title)
    LinearLayout homeTitle;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.search)
    ImageView search;


    @Override
    public int setContentView() {
        return R.layout.fragment_home_category;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pads the title bar for the immersive status bar so its content is not drawn underneath
        // it.
        ImmersionBar.setTitleBar(mActivity, homeTitle);
        getCategory();
        search.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, SearchHistoryResultActivity.class));
        });
        message.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, MessageActivity.class));
        });
    }

    /**
     * Any Attrs event, whatever its contents, selects page 0, the home tab.
     */
    @BusReceiver
    public void onMainThread(Attrs attrs) {
        viewPager.setCurrentItem(0);
    }

    private void getCategory() {
        ApiMethodFactory.getInstance().getParentCategory(response -> {
            BaseEntity<List<CategoryEntity>> categoryEntities = JSONObject.parseObject(response, new TypeReference<BaseEntity<List<CategoryEntity>>>() {
            });
            if (categoryEntities.getCode() == 200) {
                // The category list is stored under "category" before the home entry is inserted
                // into it.
                Hawk.put("category",categoryEntities.getData());
                List<CategoryEntity> list = categoryEntities.getData();
                CategoryEntity categoryEntity = new CategoryEntity();
                categoryEntity.setCateName("首页");
                // The home entry carries only a name and sits at index 0, so tab 0 and page 0 are
                // the home page.
                list.add(0, categoryEntity);
                CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), list);
                viewPager.setAdapter(categoryPagerAdapter);
                tab.setViewPager(viewPager);
            }
        });
    }


    /**
     * Each tab's title and page come from the same list entry, so the number of tabs equals the
     * list size.
     */
    public class CategoryPagerAdapter extends FragmentStatePagerAdapter {
        private List<CategoryEntity> mList;

        public CategoryPagerAdapter(FragmentManager fm, List<CategoryEntity> list) {
            super(fm);
            this.mList = list;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            CategoryEntity categoryEntity = mList.get(position);
            return categoryEntity.getCateName();
        }

        //必须重写
        @Override
        public Fragment getItem(int position) {
            // Pages are chosen by name: any entry whose name equals the home title gets a
            // HomeFragment, and every other entry gets a ChildCategoryFragment with its category
            // under the "extras" key that fragment reads.
            if (mList.get(position).getCateName().equals("首页")) {
                return new HomeFragment();
            } else {
                ChildCategoryFragment childCategoryFragment = new ChildCategoryFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("extras", mList.get(position));
                childCategoryFragment.setArguments(bundle);
                return childCategoryFragment;
            }
        }

        @Override
        public int getCount() {
            return mList.size();
        }

    }

}
