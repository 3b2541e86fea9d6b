/*
 * Lets a user review the products of one order. It takes the order from the launching intent and
 * lists its products in rows that collect text, a rating and photos, then posts them all when the
 * toolbar's right text is tapped. The row adapter starts the photo picker on this activity, so
 * picked photos come back through onActivityResult. That method uses the adapter's stored row
 * position to add the photos to that row's grid and product. A submit the server accepts closes
 * the screen.
 */
package com.zaltavia.one.store.comment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.hjq.toast.ToastUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.comment.adapter.SubmitCommentAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.OrderDetailEntity;
import com.zaltavia.one.store.entity.OrderEntity;
import com.zaltavia.one.store.entity.OrderProduct;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CommentActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.comments_list)
    RecyclerView commentsList;
    private SubmitCommentAdapter commentAdapter;
    private OrderEntity entity;

    private OrderDetailEntity orderDetailEntity;


    @Override
    public int getLayout() {
        return R.layout.activity_comment;
    }


    @Override
    public void initView() {
        // Either extra may be absent; when both are present the second adapter replaces the first,
        // so the detail entity's products are shown.
        entity = getIntent().getParcelableExtra("extras");
        orderDetailEntity = getIntent().getParcelableExtra("OrderDetailEntity");
        if (entity != null) {
            commentAdapter = new SubmitCommentAdapter(R.layout.item_submit_comment, entity.getProList());
        }
        if (orderDetailEntity != null) {
            commentAdapter = new SubmitCommentAdapter(R.layout.item_submit_comment, orderDetailEntity.getProList());
        }
        // If neither extra is present the adapter stays null and the list is simply left empty.
        commentsList.setLayoutManager(new LinearLayoutManager(this));
        commentsList.setAdapter(commentAdapter);
        toolbar.getRightTextView().setOnClickListener(v -> {
            if (entity != null && commentAdapter != null) {
                // The adapter's data is the same product list the rows write text, score and
                // photos into, so it carries the user's input.
                onSubmitComments(entity.getId(), commentAdapter.getData());
            }
            if ((orderDetailEntity != null && commentAdapter != null)) {
                // The detail entity's id is turned into a String by concatenation before it is
                // passed on.
                onSubmitComments("" + orderDetailEntity.getId(), commentAdapter.getData());
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            SubmitCommentAdapter adapter = commentAdapter;

            // mPosition is the layout position of the row whose add button was last tapped,
            // recorded by the adapter before the picker returns.
            if (requestCode == SubmitCommentAdapter.RC_CHOOSE_PHOTO_ADAPTER && adapter != null) {
                // The picked paths are appended to that row's grid first, so the copy on the next
                // line holds both the earlier and the new photos; the product gets a fresh list,
                // not the grid's own.
                adapter.getMaps().get(adapter.getmPosition()).addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                commentAdapter.getData().get(adapter.getmPosition()).setImagePath(new ArrayList<>(adapter.getMaps().get(adapter.getmPosition()).getData()));

            }
        }
    }

    /**
     * Both permission callbacks do nothing; the adapter opens the picker only when it finds the
     * permissions already held.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    private void onSubmitComments(String id, List<OrderProduct> data) {
        // The waiting text stays up until the screen closes or dismissLoading runs after a
        // rejected reply.
        ld.show();
        ld.setLoadingText("正在提交评论内容...");
        ApiMethodFactory.getInstance().onSubmitComment(id, data, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {

                // The reply is parsed with a String payload; only its code and message are read.
                BaseEntity<String> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<String>>() {
                });
                // Only code 200 closes the screen. The server message is shown in every case, so a
                // failed submit stays open, without the loading dialog, with its reason visible.
                if (baseEntity.getCode() == 200) {
                    CommentActivity.this.finish();
                } else {
                    dismissLoading();
                }
                ToastUtils.show(baseEntity.getMessage());
            }
        });
    }

}
