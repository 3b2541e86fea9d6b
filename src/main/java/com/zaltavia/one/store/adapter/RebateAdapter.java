/*
 * Binds each rebate record into a SuperTextView: the title at top left, the add time formatted as
 * "yyyy-MM-dd HH:mm" at bottom left, and a signed amount on the right.
 */
package com.zaltavia.one.store.adapter;

import androidx.core.content.ContextCompat;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.RebateEntity;
import com.zaltavia.one.store.util.Util;

import java.util.List;

public class RebateAdapter extends BaseQuickAdapter<RebateEntity, BaseViewHolder> {

    public RebateAdapter(int layoutResId, List<RebateEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RebateEntity item) {
        SuperTextView superTextView = helper.getView(R.id.super_text_view);
        superTextView.setLeftTopString(item.getTitle()); //设置左上角的文字
        superTextView.setLeftBottomString(Util.longToString(item.getAdd_time(), "yyyy-MM-dd HH:mm")); //设置左下角的文字
        // isPm picks both the sign and the color. True shows "+" in colorPrimary and false shows
        // "-" in color_02A44F, so a number of 5 reads "+5" or "-5".
        String number = item.isPm() ? "+" + item.getNumber() : "-" + item.getNumber();
        superTextView.setRightTextColor(item.isPm() ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : ContextCompat.getColor(getContext(), R.color.color_02A44F));
        superTextView.setRightString(number);
    }
}
