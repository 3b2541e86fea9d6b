/*
 * Binds withdrawal records: the add time as "yyyy.MM.dd HH:mm:ss", the extract price prefixed with
 * "+", and a status label and color chosen from the numeric status.
 */
package com.zaltavia.one.store.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.WithDrawEntity;
import com.zaltavia.one.store.util.Util;

import java.util.List;

public class WithDrawAdapter extends BaseQuickAdapter<WithDrawEntity, BaseViewHolder> {
    public WithDrawAdapter(int layoutResId, List<WithDrawEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawEntity item) {
        helper.setText(R.id.time, Util.longToString(item.getAdd_time(), "yyyy.MM.dd HH:mm:ss"));
        helper.setText(R.id.amount, "+" + item.getExtract_price());
        TextView textView = helper.getView(R.id.status);
        // Starts empty, so an unknown status shows no label.
        String status = "";
        // 1 shows 审核失败 in colorPrimary, 2 shows 审核中 in color_02A44F, and 3 shows 等待转账 in
        // color_FF8136. Any other code sets no color, so the view keeps whatever color it already
        // had.
        switch (item.getStatus()) {
            case 1:
                status = "审核失败";
                textView.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary));
                break;
            case 2:
                status = "审核中";
                textView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_02A44F));
                break;
            case 3:
                status = "等待转账";
                textView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_FF8136));
                break;
            default:
        }
        textView.setText(status);
    }
}
