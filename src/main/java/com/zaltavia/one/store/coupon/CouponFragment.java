/*
 * One coupon tab: it lists the coupons whose status is given in the "extras" argument, with
 * pull-to-refresh and paged load-more. Each time the fragment becomes visible it rereads the
 * status and loads page 1. Refresh resets to page 1, and load-more advances the page field.
 * getCoupon replaces the data for page 1, appends it for later pages up to the server's total page
 * count, and flags that there is no more data past that count.
 */
package com.zaltavia.one.store.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.CouponAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.CouponEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;

public class CouponFragment extends BaseFragment {
    @BindView(R.id.coupon_list)
    RecyclerView couponList;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    private CouponAdapter couponAdapter;
    private String status;
    /**
     * Page for the next request; reset to 1 on refresh and whenever the fragment becomes visible.
     */
    private int page = 1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        couponList.setLayoutManager(new LinearLayoutManager(mActivity));
        couponList.addItemDecoration(new GridSpacingItemDecoration(1, Util.dip2px(mActivity, 10), true));
        couponAdapter = new CouponAdapter(R.layout.item_coupon,new ArrayList<>());
        couponList.setAdapter(couponAdapter);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, and getCoupon receives the new value.
                page++;
                getCoupon(page, status);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getCoupon(page, status);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Read on every visibility change and fetched again from page 1, so pages loaded before
        // are not appended twice.
        status = getArguments().getString("extras");
        page = 1;
        getCoupon(page, status);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_coupon;
    }

    /**
     * page here is the parameter captured by the callback, not the field, so each response is read
     * against the page it was requested for, even if the field changes meanwhile.
     */
    private void getCoupon(int page, String type) {
        ApiMethodFactory.getInstance().getCouponList(page, type, new HttpHandler() {
            @Override
            public void requestSuccess(String json) {
                BaseEntity<BaseTotalEntity<CouponEntity>> baseEntity = JSONObject.parseObject(json, new TypeReference<BaseEntity<BaseTotalEntity<CouponEntity>>>(){});
                if (baseEntity.getCode() == 200) {
                    // Page 1 replaces the list rather than adding to it, which keeps refreshes and
                    // revisits from duplicating rows.
                    if (page == 1) {
                        couponAdapter.setNewData(baseEntity.getData().getOrderList());
                    } else if (page <= baseEntity.getData().getTotalPage()) {
                        smartLayout.setNoMoreData(false);
                        couponAdapter.addData(baseEntity.getData().getOrderList());
                    } else {
                        smartLayout.setNoMoreData(true);
                    }
                }
                // Checked after every response, including non-200 codes.
                if (couponAdapter.getData().size() == 0) {
                    couponAdapter.setEmptyView(R.layout.coupon_empty);
                }
            }
        });
    }
}
