/*
 * Shows one category's products for an activity in a two-column grid, as one page of the
 * CategoryGroupProductList pager. Each time it becomes visible it reads cateId and activityId from
 * the arguments set by getInstance and loads page 1. It also loads whatever page number is posted
 * on the "page" LiveEventBus channel. Page 1 replaces the grid; higher pages are appended while
 * they are within the server's total page count.
 */
package com.zaltavia.one.store.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.ActivityGroupProductAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;

import java.util.ArrayList;

public class GroupProductFragment extends HeaderViewPagerFragment {
    @BindView(R.id.list)
    RecyclerView list;
    private ActivityGroupProductAdapter activityGroupProductAdapter;
    private int page ;
    private String cateId;
    private String activityId;

    /**
     * The ids travel in the arguments Bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static GroupProductFragment getInstance(String cateId,String activityId) {
        GroupProductFragment fragment = new GroupProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cateId", cateId);
        bundle.putString("activityId", activityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getScrollableView() {
        return list;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_group_product_item_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activityGroupProductAdapter = new ActivityGroupProductAdapter(R.layout.item_group_product_all, new ArrayList<>());
        list.setAdapter(activityGroupProductAdapter);
        list.setLayoutManager(new GridLayoutManager(mActivity,2));
        // Observing with the view lifecycle owner stops delivery once the view is destroyed. Every
        // fragment instance observes the same channel, so one post makes each of them fetch that
        // page using its cateId field as set in onSupportVisible.
        LiveEventBus.get("page", Integer.class).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                getData(integer,cateId);
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The fields are set here, not at creation, so they stay null until the fragment is first
        // visible. Page 1 is reloaded on every visit.
        cateId = getArguments().getString("cateId");
        activityId = getArguments().getString("activityId");
        getData(1,cateId);
    }

    private void getData(int page,String cateId) {
        // Requests 10 items per page. Example with totalPage 2: a posted page 3 fails the check
        // below and nothing is appended. Codes other than 200 change nothing.
        ApiMethodFactory.getInstance().getActivityProductList(cateId,activityId, page, 10, s -> {
            BaseEntity<BaseTotalEntity<ProductEntity>> baseEntity = JSONObject.parseObject(s, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
            });
            if (baseEntity.getCode() == 200) {
                if (page == 1) {
                    activityGroupProductAdapter.setList(baseEntity.getData().getOrderList());
                } else {
                    if (page <= baseEntity.getData().getTotalPage()) {
                        activityGroupProductAdapter.addData(baseEntity.getData().getOrderList());
                    }
                }

            }

        });
    }
}
