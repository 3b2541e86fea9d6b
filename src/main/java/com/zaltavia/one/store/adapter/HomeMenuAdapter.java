/*
 * Turns a banner of pages into category grids. Each banner item is a list of category entities,
 * and each page inflates a RecyclerView from home_menu_category. onBindView fills that
 * RecyclerView with a five-column HomeMenuCategoryAdapter. Tapping a grid cell routes through
 * ARouter to the three-category screen with the tapped entity.
 */
package com.zaltavia.one.store.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.banner.viewholder.CategoryHolder;
import com.zaltavia.one.store.entity.CategoryTwoAndThreeEntity;
import com.zaltavia.one.store.util.Utils;

import java.util.List;

public class HomeMenuAdapter extends BannerAdapter<List<CategoryTwoAndThreeEntity>, CategoryHolder> {

    public HomeMenuAdapter(List<List<CategoryTwoAndThreeEntity>> datas) {
        super(datas);
    }

    @Override
    public CategoryHolder onCreateHolder(ViewGroup parent, int viewType) {
        RecyclerView recyclerView = (RecyclerView) BannerUtils.getView(parent, R.layout.home_menu_category);
        return new CategoryHolder(recyclerView);
    }

    @Override
    public void onBindView(CategoryHolder holder, List<CategoryTwoAndThreeEntity> data, int position, int size) {
        // The layout manager and inner adapter are created on every bind, so a recycled page
        // holder drops the previous page's grid. For example, a page with 12 entries and 5 columns
        // shows rows of 5, 5 and 2.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(Utils.getContext(), 5));
        HomeMenuCategoryAdapter adapter = new HomeMenuCategoryAdapter(R.layout.item_cate_gory_home, data);
        holder.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes this page's list, not the whole banner. Each entry is passed as
                // "category".
                ARouter.getInstance().build("/app/three_category").withParcelable("category", data.get(position)).navigation(Utils.getContext());
            }
        });
    }
}
