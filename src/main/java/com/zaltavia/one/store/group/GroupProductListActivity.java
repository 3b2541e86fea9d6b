/*
 * Shows products from getHotProductList in pages of 10 under an inflated header, with
 * GroupListOrder as adapter and SmartRefreshLayout for pull-to-refresh and load-more. initView
 * wires the list and asks for page 1; the refresh and load-more listeners change the page field
 * and call getGroupProduct. Its callback parses the reply with fastjson and updates the adapter
 * and the no-more-data flag.
 */
package com.zaltavia.one.store.group;

import android.view.LayoutInflater;
import android.view.View;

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
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;

import java.util.ArrayList;

public class GroupProductListActivity extends BaseActivity {
    @BindView(R.id.group_list)
    RecyclerView groupList;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;

    private GroupListOrder groupListOrder;
    /**
     * Page last requested: initView asks for 1, refresh resets it to 1, load-more adds one, and a
     * failed load-more steps it back.
     */
    private int page=1;


    @Override
    public void initView() {
        View view= LayoutInflater.from(this).inflate(R.layout.item_group_header,null);
        groupList.setLayoutManager(new LinearLayoutManager(this));
        groupListOrder = new GroupListOrder(R.layout.item_group_list, new ArrayList<>());
        groupList.setAdapter(groupListOrder);
        groupListOrder.addHeaderView(view);
        getGroupProduct(page);
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getGroupProduct(page);
                // Both finish calls run right after the request is sent, without waiting for its
                // reply.
                refreshLayout.finishLoadMore();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                getGroupProduct(page);
                refreshLayout.finishRefresh();

            }
        });
    }

    /**
     * The parameter shadows the field, so the callback tests the page it asked for even if the
     * field has moved on since. Page 1 replaces the list and re-enables load-more; later pages are
     * appended while page <= getTotalPage, so with 2 total pages a request for page 3 adds nothing
     * and marks no more data.
     */
    private void getGroupProduct(int page) {
        ApiMethodFactory.getInstance().getHotProductList(page, 10, json->{

                    BaseEntity<BaseTotalEntity<ProductEntity>> baseEntity=JSONObject.parseObject(json,
                            new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
                            });
                    if(baseEntity.getCode()==200){
                        if(page==1){
                            groupListOrder.setList(baseEntity.getData().getOrderList());
                            // smartLayout is set to null by the view binding's unbind, so a reply
                            // arriving after that skips these calls.
                            if (smartLayout!=null){
                                smartLayout.setNoMoreData(false);
                            }
                        }else {
                            if(page<=baseEntity.getData().getTotalPage()){
                                if(smartLayout!=null){
                                    smartLayout.setNoMoreData(false);
                                }
                                groupListOrder.addData(baseEntity.getData().getOrderList());
                            }else {
                                if(smartLayout!=null){
                                    smartLayout.setNoMoreData(true);
                                }
                            }
                        }

                    } else if (page > 1) {
                        // A failed load-more is asked for again next time.
                        GroupProductListActivity.this.page = page - 1;
                    }
                }

        );
    }

    @Override
    public int getLayout() {
        return R.layout.activity_group_product;
    }
}
