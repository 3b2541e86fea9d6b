/*
 * Binds each second-level category as a titled section that holds its own three-column grid of
 * third-level categories. The grid is built with a new ThreeCategoryAdapter on every bind.
 */
package com.zaltavia.one.store.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.CategoryTwoAndThreeEntity;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;

import java.util.List;

public class CategoryChildAdapter extends BaseQuickAdapter<CategoryTwoAndThreeEntity, BaseViewHolder> {

    public CategoryChildAdapter(int layoutResId, @Nullable List<CategoryTwoAndThreeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryTwoAndThreeEntity item) {
        helper.setText(R.id.cate_name, item.getCate_name());
        RecyclerView recyclerView = helper.getView(R.id.rv_child);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ThreeCategoryAdapter adapter = new ThreeCategoryAdapter(R.layout.item_three_cate, item.getThree());
        // The nested RecyclerView is recycled together with its decorations, so adding one on
        // every bind would stack the spacing. The count check adds the 3-column, 10 dp decoration
        // only the first time.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(getContext(), 10), true));
        }
        recyclerView.setAdapter(adapter);
    }
}
