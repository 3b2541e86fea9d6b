/*
 * Binds one review row per ordered product: name, image, spec text, a rating bar, a comment box
 * and a sortable photo grid. It writes the user's input straight back into the product object.
 * Each row's grid is stored by position in maps. Tapping a grid's add button records that row in
 * mPosition and opens the photo picker. CommentActivity reads both in onActivityResult to put the
 * chosen photos into the right row, while deleting a photo updates the product's path list here.
 */
package com.zaltavia.one.store.comment.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.willy.ratingbar.ScaleRatingBar;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.OrderProduct;
import com.zaltavia.one.store.util.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SubmitCommentAdapter extends BaseQuickAdapter<OrderProduct, BaseViewHolder> {

    /**
     * 从相册中选取照片的请求码
     */
    public static final int RC_CHOOSE_PHOTO_ADAPTER = 3;
    /**
     * 图片选择权限的请求码
     */
    private static final int PRC_PHOTO_PICKER_ADAPTER = 1;
    /**
     * Grid of the row bound last; used only to attach the delegate during convert.
     */
    private BGASortableNinePhotoLayout photos;

    /**
     * Row whose add button was last tapped; -1 until a tap. CommentActivity reads it when the
     * picker returns.
     */
    private int mPosition =-1;
    /**
     * Maps adapter position to that row's grid; a recycled grid bound at a new position is stored
     * again under that key, so each key holds the grid last bound there.
     */
    private Map<Integer, BGASortableNinePhotoLayout> maps =new HashMap<>();
    public SubmitCommentAdapter(int layoutResId, List<OrderProduct> data) {
        super(layoutResId, data);
    }

    public Map<Integer, BGASortableNinePhotoLayout> getMaps() {
        return maps;
    }

    public void setMaps(Map<Integer, BGASortableNinePhotoLayout> maps) {
        this.maps = maps;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProduct item) {
        helper.setText(R.id.product_name, item.getTitle());
        ImageView img = helper.getView(R.id.product_img);
        GlideImageLoader.getInstance().displayImage(getContext(), item.getImage(), 10, img);
        helper.setText(R.id.mark, item.getCart_info());
        ScaleRatingBar ratingBar = helper.getView(R.id.scaleRatingBar);
        EditText editText = helper.getView(R.id.comments_txt);
        BGASortableNinePhotoLayout snpl = helper.getView(R.id.snpl_moment_add_photos);
        // Registered by position so CommentActivity can find this grid from mPosition.
        maps.put(helper.getAdapterPosition(),snpl);
        // A recycled grid shows this item's own photos, not those of the row it showed before.
        snpl.setData(item.getImagePath() == null ? null : new ArrayList<>(item.getImagePath()));
        photos = maps.get(helper.getLayoutPosition());
        photos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                choicePhotoWrapper();
                // Recording the row after starting the picker still works, because
                // startActivityForResult returns at once and the result arrives later through the
                // activity.
                mPosition = helper.getLayoutPosition();

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                sortableNinePhotoLayout.removeItem(position);
                // The grid's remaining paths are copied into the product, so a submit sends the
                // list without the removed photo.
                item.setImagePath(new ArrayList<>(sortableNinePhotoLayout.getData()));

            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

            }
        });
        // A recycled box drops the watcher of the item it showed before and shows this item's text.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        // The box is filled before this product's watcher is attached, so the fill does not go
        // through the new watcher.
        editText.setText(item.getText_content());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setText_content(s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        // The watcher is kept in the tag so the next bind of this view can find and remove it;
        // without that, typing would also write into the product shown earlier.
        editText.setTag(watcher);
        // The rating is cut to an int, e.g. 3.5 stars saves score 3.
        ratingBar.setOnRatingChangeListener((ratingBar1, rating, fromUser) -> item.setScore((int) rating));

    }


    /**
     * 拍照或从图库中选择照片
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER_ADAPTER)
    private void choicePhotoWrapper() {
        // Both storage write and camera access must be held before the picker opens.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            // Needs the adapter's context to be an Activity; the picker opens with nothing
            // preselected and allows at most four picks, which CommentActivity appends to the
            // row's existing photos.
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getContext())
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(4) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            ((Activity) getContext()).startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO_ADAPTER);

        } else {
            // Without the permissions only the system request is made, with this rationale text;
            // the picker is not opened in this call.
            EasyPermissions.requestPermissions((Activity) getContext(), "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO_ADAPTER, perms);
        }
    }
}
