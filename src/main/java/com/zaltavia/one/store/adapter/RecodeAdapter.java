/*
 * Binds each record into a SuperTextView: the nickname joined to the reason at top left, the
 * create time as "yyyy-MM-dd HH:mm" at bottom left, and the money string unchanged on the right.
 */
package com.zaltavia.one.store.adapter;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.RecodeEntity;
import com.zaltavia.one.store.util.Util;

import java.util.List;

public class RecodeAdapter extends BaseQuickAdapter<RecodeEntity, BaseViewHolder> {
    public RecodeAdapter(int layoutResId, List<RecodeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecodeEntity item) {
        SuperTextView superTextView = helper.getView(R.id.super_text_view);
        // No separator is added, so the nickname and the reason run together as one string.
        superTextView.setLeftTopString(item.getNickname() + item.getReason()); //设置左上角的文字
        superTextView.setLeftBottomString(Util.longToString(item.getCreatetime(), "yyyy-MM-dd HH:mm")); //设置左下角的文字
        superTextView.setRightString(item.getMoney());
    }
}
