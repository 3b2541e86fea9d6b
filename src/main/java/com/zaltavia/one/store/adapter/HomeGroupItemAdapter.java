/*
 * Binds each HomeActivityEntity as one image cell: its icon_img is loaded into the img view
 * through the app's GlideImageLoader, while HomeGroupBannerAdapter attaches the click handling.
 */
package com.zaltavia.one.store.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.HomeActivityEntity;
import com.zaltavia.one.store.util.GlideImageLoader;

import java.util.List;

public class HomeGroupItemAdapter extends BaseQuickAdapter<HomeActivityEntity, BaseViewHolder> {


    public HomeGroupItemAdapter(int layoutResId, @Nullable List<HomeActivityEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivityEntity item) {

        ImageView view = helper.getView(R.id.img);
        GlideImageLoader.getInstance().displayImage(getContext(), item.getIcon_img(), view);
    }
}
