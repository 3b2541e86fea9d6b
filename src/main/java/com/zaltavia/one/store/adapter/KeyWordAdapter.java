/*
 * Lists keyword strings, writing each one into the sku_name text of item_key_word. The constructor
 * fixes that layout, so callers pass only the list.
 */
package com.zaltavia.one.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;

import java.util.List;

public class KeyWordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public KeyWordAdapter(List<String> data) {
        super(R.layout.item_key_word, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.sku_name, item);
    }
}
