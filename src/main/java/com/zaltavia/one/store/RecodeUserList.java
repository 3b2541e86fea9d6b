/*
 * Lists user records in a RecyclerView on the screen opened by the RECODE route. initView loads
 * page 1, which replaces the adapter's contents. The refresh and load-more callbacks only close
 * their indicators without requesting anything. getData appends later pages while page is at most
 * totalPage, and marks no more data once page is past the end.
 */
package com.zaltavia.one.store;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavia.one.store.adapter.RecodeAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.RecodeEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;

import java.util.ArrayList;

@Route(path = ARouterPath.RECODE, extras = 1)
public class RecodeUserList extends BaseActivity {
    /**
     * Starts at 1, and no shown code changes it.
     */
    private int page = 1;
    @BindView(R.id.rv_rebate)
    RecyclerView rvRebate;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    private RecodeAdapter rebateAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_recode_user_list;
    }

    @Override
    public void initView() {
        // The adapter starts empty; getData fills it.
        rebateAdapter = new RecodeAdapter(R.layout.item_rebate, new ArrayList<>());
        rvRebate.setAdapter(rebateAdapter);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });

        getData(page);
    }

    private void getData(int page) {
        ApiMethodFactory.getInstance().getUserRecordedList(page, response -> {
            BaseEntity<BaseTotalEntity<RecodeEntity>> baseEntity = JSONObject.parseObject(response, new TypeReference<BaseEntity<BaseTotalEntity<RecodeEntity>>>() {
            });
            // On a non-200 code the list and the no-more-data state are both left unchanged.
            if (baseEntity.getCode() == 200) {
                // Page 1 always replaces the list, whatever totalPage says, and does not touch the
                // no-more-data flag.
                if (page == 1) {
                    rebateAdapter.setList(baseEntity.getData().getOrderList());
                } else {
                    // With totalPage 2, page 2 is appended and load-more stays enabled. Page 3
                    // appends nothing and sets no more data.
                    if (page <= baseEntity.getData().getTotalPage()) {
                        smartLayout.setNoMoreData(false);
                        rebateAdapter.addData(baseEntity.getData().getOrderList());
                    } else {
                        smartLayout.setNoMoreData(true);
                    }
                }
            }

        });
    }
}
