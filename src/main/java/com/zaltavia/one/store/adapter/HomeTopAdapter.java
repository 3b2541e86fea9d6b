/*
 * Binds a HomeTopMenu into a menu cell: the special's name goes into cate_name and its icon URL is
 * loaded into the img view through GlideImageLoader.displayImage. HomeSpecialAdapter uses it for
 * each banner page.
 */
package com.zaltavia.one.store.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.HomeTopMenu;
import com.zaltavia.one.store.util.GlideImageLoader;

import java.util.List;

public class HomeTopAdapter extends BaseQuickAdapter<HomeTopMenu, BaseViewHolder> {

    public HomeTopAdapter(int layoutResId, List<HomeTopMenu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTopMenu item) {
        ImageView imageView = helper.getView(R.id.img);
        helper.setText(R.id.cate_name, item.getSpecial_name());
        GlideImageLoader.getInstance().displayImage(getContext(), item.getIcon(), imageView);
    }
}
