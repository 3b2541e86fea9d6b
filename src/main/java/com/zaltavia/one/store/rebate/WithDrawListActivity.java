/*
 * Lists the user's withdrawals with pull-to-refresh and load-more, keeping the current page number
 * in a field that refresh resets to 1 and load-more raises before each request. Page 1 replaces
 * the list; later pages are appended while they are within the server's total page count.
 */
package com.zaltavia.one.store.rebate;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.WithDrawAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.WithDrawEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;

import java.util.ArrayList;

/**
 * 提现记录: the user's withdrawals, ten a page.
 */
public class WithDrawListActivity extends BaseActivity {
    @BindView(R.id.rv_with_draw)
    RecyclerView rvWithDraw;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    private WithDrawAdapter withDrawAdapter;
    /**
     * Counted from 1; load-more increments it before the request, so the first load-more asks for
     * page 2.
     */
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_with_draw_list;
    }

    @Override
    public void initView() {
        rvWithDraw.setLayoutManager(new LinearLayoutManager(this));
        withDrawAdapter = new WithDrawAdapter(R.layout.item_with_draw, new ArrayList<>());
        rvWithDraw.setAdapter(withDrawAdapter);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(++page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData(page);
            }
        });
        getData(page);
    }

    private void getData(int page) {
        ApiMethodFactory.getInstance().getUserExtractList(page, response -> {
            // Both spinners are stopped on every response, whatever the code, since the callback
            // cannot tell which gesture started it.
            smartLayout.finishRefresh();
            smartLayout.finishLoadMore();
            BaseEntity<BaseTotalEntity<WithDrawEntity>> baseEntity = JSONObject.parseObject(response, new TypeReference<BaseEntity<BaseTotalEntity<WithDrawEntity>>>() {
            });
            if (baseEntity.getCode() == 200) {
                // The page parameter shadows the field, so this is the page that was requested.
                if (page == 1) {
                    withDrawAdapter.setList(baseEntity.getData().getOrderList());
                } else if (page <= baseEntity.getData().getTotalPage()) {
                    withDrawAdapter.addData(baseEntity.getData().getOrderList());
                } else {
                    smartLayout.setNoMoreData(true);
                }
            }
        });
    }
}
