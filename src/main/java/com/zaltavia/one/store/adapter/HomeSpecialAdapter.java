/*
 * Pages special-topic menu entries in a banner. Each banner item is a list of HomeTopMenu, shown
 * in a RecyclerView inflated from home_menu_ and bound to a fresh HomeTopAdapter. Tapping an entry
 * opens the special activity route through ARouter.
 */
package com.zaltavia.one.store.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.banner.viewholder.CategoryHolder;
import com.zaltavia.one.store.entity.HomeTopMenu;
import com.zaltavia.one.store.util.Utils;

import java.util.List;

public class HomeSpecialAdapter extends BannerAdapter<List<HomeTopMenu>, CategoryHolder> {

    public HomeSpecialAdapter(List<List<HomeTopMenu>> datas) {
        super(datas);
    }

    @Override
    public CategoryHolder onCreateHolder(ViewGroup parent, int viewType) {

        RecyclerView recyclerView = (RecyclerView) BannerUtils.getView(parent, R.layout.home_menu_);
        return new CategoryHolder(recyclerView);
    }

    @Override
    public void onBindView(CategoryHolder holder, List<HomeTopMenu> data, int position, int size) {
        HomeTopAdapter adapter = new HomeTopAdapter(R.layout.item_cate_gory_home, data);
        holder.recyclerView.setAdapter(adapter);
        // pos indexes this page's list, so data.get(pos) is the tapped HomeTopMenu, passed as the
        // parcelable "activityDetail".
        adapter.setOnItemClickListener((adapter1, view, pos) -> ARouter.getInstance().build("/app/special_activity").withParcelable("activityDetail", data.get(pos)).navigation(Utils.getContext()));
    }
}
