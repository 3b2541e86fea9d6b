/*
 * Binds one category cell of the home menu grid, setting its name text and loading its picture
 * through GlideImageLoader.
 */
package com.zaltavia.one.store.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.CategoryTwoAndThreeEntity;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.Util;

import java.util.List;

public class HomeMenuCategoryAdapter extends BaseQuickAdapter<CategoryTwoAndThreeEntity, BaseViewHolder> {

    public HomeMenuCategoryAdapter(int layoutResId, List<CategoryTwoAndThreeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryTwoAndThreeEntity item) {
        helper.setText(R.id.cate_name, item.getCate_name());
         ImageView imageView = helper.getView(R.id.img);
         // The picture URL comes from getPic. The second argument is computed from 50 by
         // Util.dip2px with the adapter's context on every bind.
         GlideImageLoader.getInstance().LoadImageUrl(item.getPic(), Util.dip2px(getContext(),50),imageView);
    }
}
