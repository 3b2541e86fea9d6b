/*
 * Lists home activity entries in a pull-to-refresh list that loads ten per page. onViewCreated
 * wires the adapter, spacing and refresh listener, then fetches page 1; a pull-down resets the
 * page to 1 and a pull-up advances it. getData sends the request and, on code 200, replaces the
 * list for page 1 or appends for later pages while the page is within the reported total. The page
 * field is the only state shared between the listener and the loader.
 */
package com.zaltavia.one.store.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.ActivityAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.HomeActivityEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;

public class ActivityFragment extends BaseFragment {
    @BindView(R.id.activity_list)
    RecyclerView activityList;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    private ActivityAdapter activityAdapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activityAdapter = new ActivityAdapter(R.layout.item_activity_product, new ArrayList<>());
        activityList.setAdapter(activityAdapter);
        // The gap is 10dp converted to pixels for the current screen density.
        activityList.addItemDecoration(new GridSpacingItemDecoration(1, Util.dip2px(mActivity, 10), true));
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData(page);
                // The loading indicator is closed right after the request is sent, not when the
                // response arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData(page);
                refreshLayout.finishRefresh();
            }
        });
        page = 1;
        getData(page);
    }

    /**
     * A 1-based page number shared by both listener callbacks and the first load.
     */
    private int page = 1;

    private void getData(int page) {
        // Requests ten entries for the given page.
        ApiMethodFactory.getInstance().getHomeActivityList(page, 10, "0", new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                BaseEntity<BaseTotalEntity<HomeActivityEntity>> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<BaseTotalEntity<HomeActivityEntity>>>() {
                });
                if (baseEntity.getCode() == 200) {
                    // Reads the page parameter captured at call time, not the field, so a later
                    // pull cannot change which branch a response takes.
                    if (page == 1) {
                        activityAdapter.setList(baseEntity.getData().getOrderList());
                    } else {
                        // With a totalPage of 3, page 3 appends its entries, while page 4 only
                        // marks that there is no more data and leaves the list unchanged.
                        if (page <= baseEntity.getData().getTotalPage()) {
                            smartLayout.setNoMoreData(false);
                            activityAdapter.addData(baseEntity.getData().getOrderList());
                        } else {
                            smartLayout.setNoMoreData(true);
                        }
                    }
                }
            }

        });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_activity;
    }
}
