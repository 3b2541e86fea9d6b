/*
 * Binds each comment row: the name, with the phone as fallback when the nickname is empty, the
 * text, a read-only star score, a round avatar, the date, and a four-column grid of the comment's
 * photos. The photo string is split into a URL list, and tapping a photo passes the grid, position
 * and list to a listener set by the hosting screen.
 */
package com.zaltavia.one.store.comment.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.willy.ratingbar.ScaleRatingBar;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.ImageAdapter;
import com.zaltavia.one.store.comment.entity.CommentEntity;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;

import java.util.Arrays;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {
    /**
     * Optional; while it is unset, photo taps do nothing.
     */
    private onItemClickListenerImg onItemClickListenerImg;

    public void setOnItemClickListenerImg(CommentAdapter.onItemClickListenerImg onItemClickListenerImg) {
        this.onItemClickListenerImg = onItemClickListenerImg;
    }

    public interface onItemClickListenerImg {
        void onItemClickListener(RecyclerView parent, int position, int viewId, List<String> listImg);
    }

    public CommentAdapter(int layoutResId, List<CommentEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentEntity item) {

        helper.setText(R.id.name, TextUtils.isEmpty(item.getNickname()) ?
                item.getPhone() : item.getNickname());
        helper.setText(R.id.tv_comment, item.getComment());
        ScaleRatingBar ratingBar = helper.getView(R.id.scaleRatingBar);
        ratingBar.setClickable(false);
        ratingBar.setScrollable(false);
        // product_score must be a numeric string, e.g. "4.5" shows four and a half stars; a
        // non-numeric value makes parseFloat throw.
        ratingBar.setRating(Float.parseFloat(item.getProduct_score()));
        ImageView imageView = helper.getView(R.id.avatar);
        GlideImageLoader.getInstance().LoadHeaderCircleImageUrl(item.getAvatar(), imageView);
        helper.setText(R.id.time, Util.longToString(item.getAdd_time(), "yyyy-MM-dd"));
        // The pics string is flattened by dropping brackets, spaces and backslashes and splitting
        // on commas, e.g. "[a.jpg, b.jpg]" gives ["a.jpg", "b.jpg"] and "[]" gives one empty
        // string.
        List<String> strings = Arrays.asList(item.getPics().replace("[", "")
                .replace("]", "")
                .replace(" ", "")
                .replace("\\","")
                .split(",")
        );
        RecyclerView images = helper.getView(R.id.images);
        // Rows are recycled, so the spacing is added once per grid rather than on every bind.
        if (images.getItemDecorationCount() == 0) {
            images.addItemDecoration(new GridSpacingItemDecoration(4, Util.dip2px(getContext(), 5), true));
        }
        // The empty-first-entry test catches the "[]" case, which split still returns as a
        // one-element list.
        if (strings.size() > 0 && !TextUtils.isEmpty(strings.get(0))) {
            images.setLayoutManager(new GridLayoutManager(getContext(), 4));
            ImageAdapter imageAdapter = new ImageAdapter(R.layout.item_image, strings);
            images.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (onItemClickListenerImg != null) {
                    onItemClickListenerImg.onItemClickListener(images, position, R.id.image, strings);

                }
            });

        } else {
            // Clearing the adapter keeps a recycled grid from showing the previous comment's
            // photos.
            images.setAdapter(null);
        }

    }

}
