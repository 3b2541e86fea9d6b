/*
 * Feeds a banner in which each page is a whole List of ProductEntity. onCreateHolder inflates
 * banner_home_good_product as a RecyclerView for CategoryHolder, and onBindView shows that page's
 * list in it.
 */
package com.zaltavia.one.store.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.banner.viewholder.CategoryHolder;
import com.zaltavia.one.store.entity.ProductEntity;

import java.util.List;

public class GoodViewPagerAdapter extends BannerAdapter<List<ProductEntity>, CategoryHolder> {


    public GoodViewPagerAdapter(List<List<ProductEntity>> lists) {
        super(lists);
    }

    @Override
    public CategoryHolder onCreateHolder(ViewGroup parent, int viewType) {

        RecyclerView recyclerView = (RecyclerView) BannerUtils.getView(parent, R.layout.banner_home_good_product);

        return new CategoryHolder(recyclerView);
    }

    @Override
    public void onBindView(CategoryHolder holder, List<ProductEntity> lists, int position, int size) {
        // Each bind builds a new GoodProductAdapter over the page's own list, so a like toggle
        // changes the entity inside that list.
        GoodProductAdapter adapter = new GoodProductAdapter(R.layout.item_good_product, lists);
        holder.recyclerView.setAdapter(adapter);
    }

}
