/*
 * Binds category tiles as a picture and a name, and a tap opens SearchActivity with the category
 * id under the "extras" key.
 */
package com.zaltavia.one.store.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.CategoryTwoAndThreeEntity;
import com.zaltavia.one.store.search.SearchActivity;
import com.zaltavia.one.store.util.GlideImageLoader;

import java.util.List;

public class ThreeCategoryAdapter extends BaseQuickAdapter<CategoryTwoAndThreeEntity, BaseViewHolder> {
    public ThreeCategoryAdapter(int layoutResId, List<CategoryTwoAndThreeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryTwoAndThreeEntity item) {
        ImageView imageView = helper.getView(R.id.image);
        helper.setText(R.id.cate_name, item.getCate_name());
        GlideImageLoader.getInstance().displayImage(getContext(), item.getPic(), imageView);
        // Set on each bind, so a recycled tile searches the category it now shows. SearchActivity
        // has to read the id with the same key and with the type that getId returns.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), SearchActivity.class);
            intent.putExtra("extras", item.getId());
            getContext().startActivity(intent);
        });
    }
}
