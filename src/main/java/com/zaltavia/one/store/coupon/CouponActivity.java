/*
 * Coupon screen, opened through the ARouter path ARouterPath.Coupon, with three tabs backed by a
 * ViewPager. CouponViewPagerAdapter builds one CouponFragment per tab and passes it the matching
 * status code under the "extras" argument. The SlidingTabLayout takes its titles from the same
 * adapter. The "position" intent extra picks the opening tab, with 0 as the default.
 */
package com.zaltavia.one.store.coupon;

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

@Route(path = ARouterPath.Coupon, extras = 1)
public class CouponActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private int position;
    /**
     * Tab titles; getCount and getPageTitle both read this array.
     */
    private String[] couponMenus = {"未使用","已使用", "已过期"};
    /**
     * Status codes sent to each tab's fragment; keep the same length and order as couponMenus.
     */
    private String[] couponStatus = {"0","1", "2"};

    @Override
    public void initView() {
        CouponViewPagerAdapter couponViewPagerAdapter = new CouponViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(couponViewPagerAdapter);
        // Needs the adapter already set, since the tabs are built from its titles and count.
        tab.setViewPager(viewPager);
        position = getIntent().getIntExtra("position", 0);
        // ViewPager clamps a position outside 0–2 to the nearest valid tab.
        viewPager.setCurrentItem(position);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_coupon;
    }
    public class CouponViewPagerAdapter extends FragmentStatePagerAdapter {
        public CouponViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return couponMenus[position];
        }

        @Override
        public Fragment getItem(int position) {
            // A fresh fragment is made per call; for example, position 1 gives one whose "extras"
            // is "1", under the title "已使用".
            CouponFragment couponFragment = new CouponFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extras", couponStatus[position]);
            couponFragment.setArguments(bundle);
            return couponFragment;
        }

        @Override
        public int getCount() {
            return couponMenus.length;
        }
    }
}
