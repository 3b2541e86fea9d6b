/*
 * Feeds a flow-layout tag list of SKUs, where each tag is a TextView inflated from item_sku
 * showing the SKU's suk text. A tag turns white when selected and black when unselected. Selection
 * callbacks pass through this adapter, and only selection, not deselection, is forwarded with the
 * tag position to the optional onClickTagListener.
 */
package com.zaltavia.one.store.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wuhenzhizao.sku.bean.Sku;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.util.Utils;

import java.util.List;

public class SkuAdapter extends TagAdapter<Sku> {

    public SkuAdapter.onClickTagListener getOnClickTagListener() {
        return onClickTagListener;
    }

    public void setOnClickTagListener(SkuAdapter.onClickTagListener onClickTagListener) {
        this.onClickTagListener = onClickTagListener;
    }

    private SkuAdapter.onClickTagListener onClickTagListener;
    public SkuAdapter(List<Sku> mDatas) {
        super(mDatas);

    }

    @Override
    public View getView(FlowLayout parent, int position, Sku item) {
        // Inflated with a null parent, so the inflater does not apply item_sku's root layout
        // attributes. The context comes from Utils, not from the parent view.
        TextView mTextView = (TextView) LayoutInflater.from(Utils.getContext())
            .inflate(R.layout.item_sku, null);
        mTextView.setText(item.getSuk());
        return mTextView;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        ((TextView) view).setTextColor(Color.parseColor("#FFFFFF"));

        // The listener is optional, and without one a selection only recolors the tag.
        if (onClickTagListener != null) {
            onClickTagListener.onSelected(position);
        }
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        ((TextView) view).setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Receives the position of the tag that has just become selected.
     */
    public interface onClickTagListener {
        void onSelected(int position);
    }
}
