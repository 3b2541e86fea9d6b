/*
 * Shows one attribute's option names as rounded buttons and highlights the single position stored
 * in mPosition. The highlighted button gets a line_vertical_color fill with white text. Every
 * other button gets a line_color fill, with black text when its entity is marked clicked and
 * grey_80 text otherwise. Taps on a button reach the child-click listener, and the owner calls
 * setmPosition to move the highlight.
 */
package com.zaltavia.one.store.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.SkuEntity;

import java.util.List;

public class SkuItemAdapter extends BaseQuickAdapter<SkuEntity, BaseViewHolder> {

    /**
     * -1 matches no real adapter position, so nothing is highlighted until setmPosition is called.
     */
    private int mPosition = -1;

    public SkuItemAdapter(int layoutResId, List<SkuEntity> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.sku_name);
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        // Rebinds every row, so the old highlight is removed and the new one is drawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuEntity item) {
        SuperButton superButton = helper.getView(R.id.sku_name);
        // Both branches set the text color and the shape, so a recycled button never keeps the
        // look of its previous row.
        if (mPosition == helper.getAdapterPosition()) {
            //被点击的位置
            superButton.setShapeType(GradientDrawable.RECTANGLE)
                    .setShapeCornersRadius(15)
                    .setShapeSolidColor(ContextCompat.getColor(getContext(), R.color.line_vertical_color))
                    .setUseShape();

            superButton.setTextColor(Color.WHITE);
        } else {
            //已经点击过变黑
            if (item.isClick()) {
                superButton.setTextColor(Color.BLACK);
            } else {
                superButton.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_80));
            }

            superButton.setShapeType(GradientDrawable.RECTANGLE)
                    .setShapeCornersRadius(15)
                    .setShapeSolidColor(ContextCompat.getColor(getContext(),R.color.line_color))
                    .setUseShape();
        }

        helper.setText(R.id.sku_name, item.getName());
    }
}
