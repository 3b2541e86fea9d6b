/*
 * Binds each SearchHistory entry into a row by writing its name into the name text view; no click
 * handling is set here.
 */
package com.zaltavia.one.store.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.db.SearchHistory;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {
    public HistoryAdapter(int layoutResId, @Nullable List<SearchHistory> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {

        helper.setText(R.id.name, item.getName());


    }
}
