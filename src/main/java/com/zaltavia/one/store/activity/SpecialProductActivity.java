/*
 * Shows the products of one special topic, described by the injected activityDetail, as a
 * two-column paged list under a banner image. initView sets up the views and asks for page 1.
 * Refresh resets page to 1 and load-more raises it. getData replaces the list on page 1 and
 * appends later pages up to totalPage. Unlike GroupProductList, it has no share handler and does
 * not roll back page after a failed reply.
 */
package com.zaltavia.one.store.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.ARouterPath;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.SpecialProductAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.HomeTopMenu;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;

@Route(path = ARouterPath.Special_Home)
public class SpecialProductActivity extends BaseActivity {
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
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    /**
     * Never reassigned, so every request sends an empty category id.
     */
    private String cateId = "";

    /**
     * Injected from the Intent; a null here fails at the first statement of initView.
     */
    public HomeTopMenu activityDetail;

    @Override
    public int getLayout() {
        return R.layout.activity_group_product_list_;
    }

    private SpecialProductAdapter activityGroupProductAdapter;

    @Override
    public void initView() {
        GlideImageLoader.getInstance().displayImage(this, activityDetail.getSpecial_img(), activityImg);
        rvCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        toolbar.getCenterTextView().setText(activityDetail.getSpecial_name());
        toolbar.getRightTextView().setOnClickListener(v -> ARouter.getInstance().build("/app/web_url").withString("url", "").navigation());
        activityGroupProductAdapter = new SpecialProductAdapter(R.layout.item_product_sort, new ArrayList<>());
        // If Color.parseColor rejects the colour, it throws and the exception is swallowed.
        // Because setColor comes after the parse, the adapter then keeps its default too. The
        // background goes on rootView here, not on the refresh layout.
        if (!TextUtils.isEmpty(activityDetail.getColor())) {
            try {
                rootView.setBackgroundColor(Color.parseColor(activityDetail.getColor()));
                activityGroupProductAdapter.setColor(activityDetail.getColor());
            } catch (Exception e) {

            }
        }
        // Spacing for two columns, with 5dp converted to pixels.
        productList.addItemDecoration(new GridSpacingItemDecoration(2, Util.dip2px(this, 5), true));
        productList.setAdapter(activityGroupProductAdapter);


        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves before the request and is never rolled back, so the next load-more skips a
                // page that failed. finishLoadMore runs without waiting for the reply.
                page++;
                getData(page, cateId);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1 so the reply replaces the list.
                page = 1;
                getData(page, cateId);
                refreshLayout.finishRefresh();
            }
        });
        getData(page, cateId);
    }

    private void getData(int page, String cateId) {
        // The argument order here is page, then category id, then the special id from
        // activityDetail.
        ApiMethodFactory.getInstance().getStoreSpecialProList(page,cateId,activityDetail.getSpecial_id(), json -> {
            BaseEntity<BaseTotalEntity<ProductEntity>> data = JSONObject.parseObject(json, new TypeReference<BaseEntity<BaseTotalEntity<ProductEntity>>>() {
            });
            if (data.getCode() == 200) {
                if (page == 1) {
                    activityGroupProductAdapter.setList(data.getData().getOrderList());
                } else {
                    // With totalPage 2, page 3 is dropped and the footer is not marked as
                    // finished, so load-more keeps raising page.
                    if (page <= data.getData().getTotalPage()) {
                        activityGroupProductAdapter.addData(data.getData().getOrderList());
                    }
                }
            }
        });
    }
}
