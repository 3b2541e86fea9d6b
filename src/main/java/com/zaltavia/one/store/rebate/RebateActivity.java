/*
 * Shows a rebate price, a paged rebate list and a pending-credit total. initView sets up the
 * RecyclerView adapter, requests page 1, shows nowPrice and registers pull-to-refresh and
 * load-more handlers. Both handlers go through getData and share the page counter. getData parses
 * each response into BaseEntity<BaseTotalEntity<RebateEntity>> and then replaces the adapter's
 * list, appends to it, or marks the end of the data. Taps on apply and sum_recorde open other
 * routes through ARouter.
 */
package com.zaltavia.one.store.rebate;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavia.one.store.ARouterPath;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.RebateAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.RebateEntity;
import com.zaltavia.one.store.entity.RecodeEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.route.LoginNavigationCallbackImpl;
import com.zrq.spanbuilder.Spans;

import java.util.ArrayList;

@Route(path = ARouterPath.Rebate, extras = 1)
public class RebateActivity extends BaseActivity {

    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.apply)
    TextView apply;
    @BindView(R.id.ll_rebate)
    LinearLayout llRebate;
    @BindView(R.id.rv_rebate)
    RecyclerView rvRebate;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.sum_recorde)
    TextView sumRecorde;
    /**
     * Page number of the latest list request: it starts at 1, load-more raises it and refresh
     * resets it to 1.
     */
    private int page = 1;

    /**
     * Public so the route injector can set it from the nowPrice intent extra.
     */
    public String nowPrice;

    private RebateAdapter rebateAdapter;

    @Override
    public void initView() {
        rvRebate.setLayoutManager(new LinearLayoutManager(this));
        rebateAdapter = new RebateAdapter(R.layout.item_rebate, new ArrayList<>());
        rvRebate.setAdapter(rebateAdapter);
        // The first load uses page 1, so its response replaces the adapter's empty list.
        getData(page);

        price.setText(Spans.builder()
                .text(nowPrice, 20, Color.WHITE)
                .build());

        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData(page);

                // Ends the load-more indicator as soon as the request is sent; the list changes
                // later, in getData's callback.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes getData replace the whole list instead of appending to it.
                page = 1;
                getData(page);

                refreshLayout.finishRefresh();
            }
        });

        // A separate request that always asks for page 1 and reads only the sumRecorde total from
        // the reply.
        ApiMethodFactory.getInstance().getUserRecordedList(1, new HttpHandler() {
            @Override
            public void requestSuccess(String content) {
                BaseEntity<BaseTotalEntity<RecodeEntity>> object = JSONObject.parseObject(content, new TypeReference<BaseEntity<BaseTotalEntity<RecodeEntity>>>() {
                });
                if (object.getCode() == 200) {
                    sumRecorde.setText("待入账:" + object.getData().getSumRecorde());
                }

            }
        });

    }

    /**
     * The page parameter shadows the field, so the callback tests the value passed in. On a 200
     * code, page 1 replaces the list, and a later page is appended only while it does not exceed
     * totalPage. For example, with totalPage 3, page 3 is appended and page 4 only sets
     * no-more-data. Any other code changes nothing.
     */
    private void getData(int page) {
        ApiMethodFactory.getInstance().getRebateList(page, new HttpHandler() {
            @Override
            public void requestSuccess(String content) {
                BaseEntity<BaseTotalEntity<RebateEntity>> object = JSONObject.parseObject(content, new TypeReference<BaseEntity<BaseTotalEntity<RebateEntity>>>() {
                });
                if (object.getCode() == 200) {
                    if (page == 1) {
                        rebateAdapter.setList(object.getData().getOrderList());
                    } else {
                        if (page <= object.getData().getTotalPage()) {
                            smartLayout.setNoMoreData(false);
                            rebateAdapter.addData(object.getData().getOrderList());
                        } else {
                            smartLayout.setNoMoreData(true);
                        }

                    }

                }

            }
        });
    }

    @OnClick({R.id.rule, R.id.apply, R.id.sum_recorde})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply:
                // Passes this activity as the context and a LoginNavigationCallbackImpl as the
                // navigation callback.
                ARouter.getInstance().build("/app/with").navigation(this, new LoginNavigationCallbackImpl());
                break;
            case R.id.sum_recorde:
                ARouter.getInstance().build("/app/recode").navigation();
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_rebate;
    }

}
