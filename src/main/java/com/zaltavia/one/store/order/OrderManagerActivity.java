/*
 * Hosts the five order-status tabs in a ViewPager linked to a SlidingTabLayout, and opens the tab
 * whose index route injection put into position. Each page is a new OrderFragment given its tab
 * title under "extras". OrderFragment turns that title into the status and type it requests, so
 * each title here needs a matching case there.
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

@Route(path = ARouterPath.OrderManager, extras = 1)
public class OrderManagerActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    /**
     * This order sets both the page titles and the index a caller passes as position; for example,
     * position 2 opens the third title.
     */
    private String[] orderMenus = {"待付款", "待发货", "待收货", "待评价", "已完成"};

    public int position;
    public static final String KEY = "position";


    @Override
    public void initView() {
        // Unlike GroupOrderActivity, the toolbar text is not set here, and ViewPager clamps an
        // out-of-range position to the first or last tab.
        OrderViewPagerAdapter orderViewPagerAdapter = new OrderViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(orderViewPagerAdapter);
        tab.setViewPager(viewPager);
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
