/*
 * Reads "activityId" and "key_word" from the Intent in initView. getSearchGroup then sends them
 * with the page number and fills the adapter from the reply. The page field only grows, since
 * there is no refresh listener and no rollback after a failure.
 */
package com.zaltavia.one.store.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.ActivityGroupProductAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;

/**
 * Shows group products that match a keyword within one activity, in two columns. initView asks
 * for page 1, and loading more asks for the next page.
 */
public class GroupSearchActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    private int page = 1;
    private String key_word;
    private String activityId;

    @Override
    protected void onStart() {
        super.onStart();
    }

    private ActivityGroupProductAdapter activityGroupProductAdapter;

    @Override
    public void initView() {
        // Read before the first request, because getSearchGroup sends this field.
        activityId = getIntent().getStringExtra("activityId");
        // Two columns, matching the two-column spacing below.
        list.setLayoutManager(new GridLayoutManager(this,2));
        list.addItemDecoration(new GridSpacingItemDecoration(2, Util.dip2px(this, 5), true));
        activityGroupProductAdapter = new ActivityGroupProductAdapter(R.layout.item_group_activity_product, new ArrayList<>());
        list.setAdapter(activityGroupProductAdapter);
        key_word = getIntent().getStringExtra("key_word");
        toolbar.getCenterTextView().setText(key_word);
        getSearchGroup(page, key_word);
        // Pre-increment, so the first load-more asks for page 2. finishLoadMore is called without
        // waiting for the reply.
        smartLayout.setOnLoadMoreListener(refreshLayout -> {
            getSearchGroup(++page, key_word);
            refreshLayout.finishLoadMore();
        });
    }

    /**
     * Replies with a code other than 200 are ignored. A page beyond totalPage adds nothing and
     * does not flag the list as finished, so later load-mores keep asking for higher pages.
     */
    private void getSearchGroup(int page, String key_word) {
        // The parameter page, not the field, decides in the callback whether to replace or append.
        ApiMethodFactory.getInstance().searchGroup(page, key_word, activityId, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                BaseEntity<BaseTotalEntity<ProductEntity>> data = JSONObject.parseObject(result, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
                });
                if (data.getCode() == 200) {
                    // Page 1 replaces the adapter contents. With totalPage 2, for example, page 2
                    // appends while page 3 is dropped.
                    if (page == 1) {
                        activityGroupProductAdapter.setList(data.getData().getOrderList());
                    } else {
                        if (page <= data.getData().getTotalPage()) {
                            activityGroupProductAdapter.addData(data.getData().getOrderList());
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.search_group;
    }
}
