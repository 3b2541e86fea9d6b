/*
 * Shows all comments for one product in pages of ten, with pull-to-refresh and load-more. initView
 * reads the product id, sets up the list and the photo viewer, and loads page one. getComments
 * fetches a page; its reply either replaces the list for page one or appends later pages until the
 * server's page count is passed. The page counter is shared by the refresh and load-more
 * listeners. Tapping a comment photo opens a full-screen viewer over that comment's images.
 */
package com.zaltavia.one.store.comment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.vansz.glideimageloader.GlideImageLoader;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.comment.adapter.CommentAdapter;
import com.zaltavia.one.store.comment.entity.CommentEntity;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;

public class CommentListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.comments_list)
    RecyclerView commentsList;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;

    /**
     * Product whose comments are requested, read once from the intent; null if the extra is
     * missing.
     */
    private String productId;
    /**
     * 1-based number of the last page asked for; refresh resets it to 1 and each load-more raises
     * it by one.
     */
    private int page = 1;
    private CommentAdapter commentAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_all_comment;
    }

    @Override
    public void initView() {
        productId = getIntent().getStringExtra("productId");
        commentsList.setLayoutManager(new LinearLayoutManager(this));
        // One column with a 10dp gap around each comment card.
        commentsList.addItemDecoration(new GridSpacingItemDecoration(1, Util.dip2px(this, 10), true));
        commentAdapter = new CommentAdapter(R.layout.item_comment, new ArrayList<>());
        commentsList.setAdapter(commentAdapter);


        // listImg is the tapped comment's photo list and view is its photo grid, so the viewer is
        // bound to that grid's image views with id image.
        commentAdapter.setOnItemClickListenerImg((view, position, viewId, listImg) -> {
            TransferConfig config = TransferConfig.build()
                    .setProgressIndicator(new ProgressBarIndicator()) // 指定进度器
                    .setSourceUrlList(listImg)              // 设置图片源地址集合
                    .setIndexIndicator(new NumberIndexIndicator())
                    .setImageLoader(GlideImageLoader.with(this)) // 指定图片加载器
                    .bindRecyclerView(view, R.id.image);
            // Opens on the tapped photo, e.g. position 2 shows the third picture first.
            config.setNowThumbnailIndex(position);
            Transferee.getDefault(this).apply(config).show();
        });
        getComments(page);
        //刷新
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getComments(page);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getComments(page);
                refreshLayout.finishRefresh();
            }
        });


    }

    /**
     * The parameter shadows the field, so the callback tests the page this request was made for,
     * even if the field changes before the reply.
     */
    private void getComments(int page) {
        ApiMethodFactory.getInstance().getComments(page, 10, productId, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {

                BaseEntity<BaseTotalEntity<CommentEntity>> entity = JSONObject.parseObject(result, new TypeReference<BaseEntity<BaseTotalEntity<CommentEntity>>>() {
                });
                // Replies with any other code leave the list and the no-more-data state unchanged.
                if (entity.getCode() == 200) {
                    if (page == 1) {
                        // Page one replaces the whole list, which is how a refresh drops rows
                        // loaded before.
                        commentAdapter.setNewData(entity.getData().getOrderList());
                    } else {
                        // Example: with totalPage 3, page 3 is appended, while a request for page
                        // 4 adds nothing and marks the list as having no more data.
                        if (page <= entity.getData().getTotalPage()) {
                            smartLayout.setNoMoreData(false);
                            commentAdapter.addData(entity.getData().getOrderList());
                        } else {
                            smartLayout.setNoMoreData(true);
                        }
                    }


                }

            }
        });
    }

}
