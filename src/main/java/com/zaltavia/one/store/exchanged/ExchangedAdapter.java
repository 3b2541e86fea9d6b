/*
 * Shows a list of ExchangedTypeEntity items, filling each row of the given layout with the item's
 * title and subtitle.
 */
package com.zaltavia.one.store.exchanged;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;

import java.util.List;

public class ExchangedAdapter extends BaseQuickAdapter<ExchangedTypeEntity, BaseViewHolder> {
    public ExchangedAdapter(int layoutResId, @Nullable List<ExchangedTypeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangedTypeEntity item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.sub_title, item.getSubTitle());
    }
}
