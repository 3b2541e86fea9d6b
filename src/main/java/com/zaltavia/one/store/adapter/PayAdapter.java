/*
 * Shows a list of payment methods as radio-style rows, where position is the index of the selected
 * row. setPosition stores the index and redraws every row, and convert marks a row as selected
 * only when its adapter position equals that index.
 */
package com.zaltavia.one.store.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.PayVo;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PayAdapter extends BaseQuickAdapter<PayVo, BaseViewHolder>{

    /**
     * Starts at -1, which matches no adapter position, so no row is marked until setPosition is
     * called.
     */
    private int position = -1;

    public PayAdapter(int layoutResId, @Nullable List<PayVo> data) {
        super(layoutResId, data);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        // A full refresh is needed so that the previously selected row is rebound with the
        // unselected icon, not only the newly selected row.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, PayVo item) {
        holder.setText(R.id.name,item.getName());
        holder.setText(R.id.name_sub,item.getSubName());
        holder.setBackgroundResource(R.id.image_recourse,item.getPayIcon());
        ImageView status = holder.getView(R.id.status);
        if (position == holder.getAdapterPosition()) {
            status.setBackgroundResource(R.mipmap.ic_radio_selected);
        }else {
            status.setBackgroundResource(R.mipmap.ic_radio_un_selected);
        }
    }
}
