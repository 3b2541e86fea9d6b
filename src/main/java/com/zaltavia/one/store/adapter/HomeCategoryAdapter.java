/*
 * Binds each CategoryEntity into a home category cell: the category name goes into cate_name, and
 * the pic address is loaded into the img view through the app's GlideImageLoader.
 */
package com.zaltavia.one.store.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.CategoryEntity;
import com.zaltavia.one.store.util.GlideImageLoader;

import java.util.List;

public class HomeCategoryAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {

    public HomeCategoryAdapter(int layoutResId, @Nullable List<CategoryEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        helper.setText(R.id.cate_name, item.getCateName());
        ImageView imageView = helper.getView(R.id.img);
        GlideImageLoader.getInstance().displayImage(getContext(), item.getPic(), imageView);

    }
}
