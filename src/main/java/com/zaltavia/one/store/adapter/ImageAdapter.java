/*
 * Shows a list of image URLs, loading each string with Glide into the view with id image in the
 * given item layout.
 */
package com.zaltavia.one.store.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.image);
        Glide.with(getContext()).load(item).into(imageView);
    }
}
