/*
 * Shows the refund screen, a titled toolbar over a ViewPager of OrderFragments linked to a sliding
 * tab strip. orderMenus supplies the page count, each tab label and the string each fragment
 * receives under "extras", so the three stay in step. initView uses all three bound views, so the
 * binding must have filled them first.
 */
package com.zaltavia.one.store.order;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

@Route(path = ARouterPath.Refund, extras = 1)
public class RefundOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    SlidingTabLayout tab;

    /**
     * Position i maps to entry i in both getPageTitle and getItem, so adding an entry adds a tab
     * and a page.
     */
    private String[] orderMenus = {"申请中", "已退款"};

    public static final String KEY = "position";


    @Override
    public void initView() {
        toolbar.getCenterTextView().setText("退款售后");

        OrderViewPagerAdapter adapter = new OrderViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The tab strip takes its titles from the pager's adapter, so the adapter is set first.
        tab.setViewPager(viewPager);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order;
    }

    public class OrderViewPagerAdapter extends FragmentStatePagerAdapter {

        public OrderViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return orderMenus[position];
        }


        @Override
        public Fragment getItem(int position) {
            // A new fragment is built on each call. Its label travels in the arguments bundle,
            // which the framework keeps when it recreates the fragment.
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
