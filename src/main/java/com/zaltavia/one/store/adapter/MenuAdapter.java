/*
 * Binds menu entries, each with a name, a drawable resource and a badge count, into a
 * badge-capable linear layout.
 */
package com.zaltavia.one.store.adapter;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.MenuEntity;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {
    public MenuAdapter(int layoutResId, List<MenuEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuEntity item) {
        helper.setText(R.id.name, item.getName());
        helper.setImageResource(R.id.image_recourse, item.getImageRecourse());
        BGABadgeLinearLayout badgeLinearLayout = helper.getView(R.id.root_view);
        // Placement is set on each bind, top right with a 10dp horizontal margin, before the badge
        // is shown or hidden.
        badgeLinearLayout.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
        badgeLinearLayout.getBadgeViewHelper().setBadgeHorizontalMarginDp(10);
        // A count of 0 hides the badge. Any other count, such as 3, shows as the text "3" through
        // string concatenation.
        if (item.getBadgeNum() == 0) {
            badgeLinearLayout.hiddenBadge();
        } else {
            badgeLinearLayout.showTextBadge("" + item.getBadgeNum());
        }
    }
}
