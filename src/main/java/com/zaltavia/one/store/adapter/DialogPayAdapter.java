/*
 * Binds each PayVo to a payment option row: its name goes into the name text, and its payIcon,
 * used as a drawable resource id, becomes the background of the image view.
 */
package com.zaltavia.one.store.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.PayVo;

import java.util.List;

public class DialogPayAdapter extends BaseQuickAdapter<PayVo, BaseViewHolder> {

    public DialogPayAdapter(int layoutResId, @Nullable List<PayVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayVo item) {

        helper.setText(R.id.name, item.getName());

        helper.setBackgroundResource(R.id.image_recourse, item.getPayIcon());


    }
}
