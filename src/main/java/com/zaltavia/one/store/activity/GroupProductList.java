/*
 * Shows the products of one group-buy activity, described by the injected activityDetail and
 * activityId, as a paged list under a banner image, with a participant count and a share button.
 * initView builds the views and asks for page 1. Refresh resets the page counter to 1 and
 * load-more raises it, and both go through getData. getData replaces the list on page 1 and
 * appends later pages. The page field is shared by the listeners and the response callback, which
 * rolls it back when a later page fails.
 */
package com.zaltavia.one.store.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.ARouterPath;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.ActivityGroupProductAdapter;
import com.zaltavia.one.store.entity.ActivityDetailEntity;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.util.Base64Utils;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.ShareUtil;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;

@Route(path = ARouterPath.ActivityUrl)
public class GroupProductList extends BaseActivity {
    /**
     * Next page to ask for; 1 means the list is replaced rather than appended.
     */
    private int page = 1;
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.activity_img)
    ImageView activityImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    /**
     * Never reassigned here, so every request sends an empty category id.
     */
    private String cateId = "";
    private int distanceY;

    /**
     * Filled from the Intent by the ARouter injector and must be set before initView.
     */
    public ActivityDetailEntity activityDetail;

    public String activityId;

    private ActivityGroupProductAdapter activityGroupProductAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_group_product_list;
    }

    @Override
    public void initView() {
        GlideImageLoader.getInstance().displayImage(this, activityDetail.getActivity_detail(), activityImg);
        title.setText("当前有" + activityDetail.getPeople() + "人正在参与拼团");
        rvCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        toolbar.getCenterTextView().setText(activityDetail.getActivity_title());
        toolbar.getRightTextView().setOnClickListener(v -> ARouter.getInstance().build("/app/web_url").withString("url", "http://info.example/activityInfo.html").navigation());
        activityGroupProductAdapter = new ActivityGroupProductAdapter(R.layout.item_group_activity_product, new ArrayList<>());
        // Without a colour string, the refresh layout and the adapter keep their defaults.
        if (!TextUtils.isEmpty(activityDetail.getColor())) {
            smartLayout.setBackgroundColor(Color.parseColor(activityDetail.getColor()));
            activityGroupProductAdapter.setColor(activityDetail.getColor());
        }
        productList.setAdapter(activityGroupProductAdapter);
        // Spacing for three columns, with 5dp converted to pixels for this screen.
        productList.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(this, 5), true));
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves before the request, and getData puts it back if the response
                // code isn't 200. finishLoadMore runs at once, without waiting for the response.
                page++;
                getData(page, cateId);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the response replaces the whole list.
                page = 1;
                getData(page, cateId);
                refreshLayout.finishRefresh();
            }
        });
        getData(page, cateId);
    }

    /**
     * A response with a code other than 200 is dropped without notice.
     */
    private void getData(int page, String cateId) {
        // Asks for nine products per page for this activity and category. The callback's page
        // parameter hides the field, so the rollback has to name GroupProductList.this.page; for
        // example, a failed request for page 3 sets the field back to 2.
        ApiMethodFactory.getInstance().getActivityProductList(cateId, activityId, page, 9, json -> {
            BaseEntity<BaseTotalEntity<ProductEntity>> data = JSONObject.parseObject(json, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
            });
            if (data.getCode() == 200) {
                if (page == 1) {
                    activityGroupProductAdapter.setList(data.getData().getOrderList());
                } else {
                    // With totalPage 3, page 3 appends and keeps load-more open, while page 4
                    // appends nothing and marks the list as having no more data.
                    if (page <= data.getData().getTotalPage()) {
                        smartLayout.setNoMoreData(false);
                        activityGroupProductAdapter.addData(data.getData().getOrderList());
                    } else {
                        smartLayout.setNoMoreData(true);
                    }
                }
            } else if (page > 1) {
                // A failed load-more is asked for again next time.
                GroupProductList.this.page = page - 1;
            }
        });
    }

    /**
     * Builds "activityId,userId" and Base64-encodes it before checking the user, so the code is
     * computed even when the user is sent to login instead of sharing.
     */
    @OnClick(R.id.share)
    public void onViewClicked() {
        StringBuffer ids = new StringBuffer();
        ids.append(activityId + ",");
        // Hawk returns null when no user id is stored, and the isEmpty check below treats that as
        // logged out.
        String userId = Hawk.get("user_id");
        ids.append(userId);
        // For activityId "12" and user id "34", the text that is encoded is "12,34".
        String code = Base64Utils.encodeToString(ids.toString());
        if (TextUtils.isEmpty(userId)) {
            ARouter.getInstance().build("/login/login").navigation();
        } else {
            // The share text wraps the encoded ids between "#y" and "f#" and adds the activity
            // title inside 【】.
            ShareUtil.instance(this).showShare("", "", "", "福至这段话#y" + code + "f#转移至 >团团赛<,【" + activityDetail.getActivity_title() + "】,app下载链接https://download.example/home/Crmeb/download", "", "");
        }
    }
}
