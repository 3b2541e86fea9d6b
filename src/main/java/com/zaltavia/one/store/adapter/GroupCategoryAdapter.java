/*
 * Shows category names as buttons and highlights one of them. mPosition holds the selected index.
 * convert styles the row whose adapter position matches it as selected, and every other row as
 * plain.
 */
package com.zaltavia.one.store.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.CategoryEntity;

import java.util.List;

public class GroupCategoryAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the first category is highlighted before any call to setmPosition.
     */
    private int mPosition = 0;

    public GroupCategoryAdapter(int layoutResId, @Nullable List<CategoryEntity> data) {
        super(layoutResId, data);
    }


    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        // Redraws all rows, so in one pass the old selection loses its highlight and the new one
        // gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        SuperButton superButton = helper.getView(R.id.cate_name);


        superButton.setText(item.getCateName());
        if (mPosition == helper.getAdapterPosition()) {
            // Selected: the fill and the 1-width stroke are both line_vertical_color, with white
            // text. Otherwise: white fill, with home_text_color for the stroke and the text.
            superButton.setShapeType(GradientDrawable.RECTANGLE).setShapeSolidColor(ContextCompat.getColor(getContext(), R.color.line_vertical_color))
                    .setShapeStrokeColor(ContextCompat.getColor(getContext(), R.color.line_vertical_color))
                    .setShapeStrokeWidth(1)
                    .setUseShape();
            superButton.setTextColor(Color.WHITE);
        } else {
            superButton.setShapeType(GradientDrawable.RECTANGLE).setShapeSolidColor(ContextCompat.getColor(getContext(), R.color.white))
                    .setShapeStrokeColor(ContextCompat.getColor(getContext(), R.color.home_text_color))
                    .setShapeStrokeWidth(1)
                    .setUseShape();
            superButton.setTextColor(ContextCompat.getColor(getContext(), R.color.home_text_color));

        }
    }


}
