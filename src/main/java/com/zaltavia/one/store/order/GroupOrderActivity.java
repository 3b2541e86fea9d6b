/*
 * Shows a two-tab pager of order lists. initView connects a FragmentStatePagerAdapter to the
 * ViewPager and the SlidingTabLayout, then opens the tab given by position, which route injection
 * fills from the "position" extra. Each page is a new OrderFragment whose "extras" argument is its
 * tab title. OrderFragment maps that title to the status and type it requests, so each title here
 * must match one of its cases.
 */
package com.zaltavia.one.store.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.ARouterPath;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;

@Route(path = ARouterPath.Group, extras = 1)
public class GroupOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    /**
     * Tab titles in page order; the same strings label the tabs and choose which list each
     * OrderFragment loads.
     */
    private String[] orderMenus = {"待分享","流量奖励"};

    public int position;
    public static final String KEY = "position";


    @Override
    public void initView() {
        toolbar.getCenterTextView().setText("我的拼团");
        OrderViewPagerAdapter orderViewPagerAdapter = new OrderViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(orderViewPagerAdapter);
        tab.setViewPager(viewPager);
        // ViewPager clamps an out-of-range index to the nearest page, so a position of 5 here
        // opens the second tab.
        viewPager.setCurrentItem(position);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_order;
    }

    public class OrderViewPagerAdapter extends FragmentStatePagerAdapter {
        public OrderViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return orderMenus[position];
        }

        @Override
        public Fragment getItem(int position) {
            OrderFragment fragment = new OrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extras", orderMenus[position]);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return orderMenus.length;
        }
    }
}
