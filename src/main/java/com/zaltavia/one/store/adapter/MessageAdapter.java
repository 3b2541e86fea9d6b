/*
 * Fills a SuperTextView for each message: the entry's image resource becomes its left icon, the
 * title its upper-left text and the subtitle its lower-left text.
 */
package com.zaltavia.one.store.adapter;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.MessageEntity;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {
    public MessageAdapter(int layoutResId, List<MessageEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity item) {
        // The item layout must hold a SuperTextView with id message, or the cast from getView
        // fails.
        SuperTextView message = helper.getView(R.id.message);
        message.setLeftIcon(item.getImageRecourse());
        message.setLeftTopString(item.getTitle());
        message.setLeftBottomString(item.getSubTitle());
    }
}
