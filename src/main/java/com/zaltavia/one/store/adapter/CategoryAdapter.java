/*
 * Binds the first-level category list. The one row whose layout position equals mPosition gets a
 * white background and a visible selection flag; every other row gets window_color and a hidden
 * flag.
 */
package com.zaltavia.one.store.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.CategoryEntity;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<CategoryEntity, BaseViewHolder> {
    private int mPosition = 0;

    public CategoryAdapter(int layoutResId, @Nullable List<CategoryEntity> data) {
        super(layoutResId, data);
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        // A full rebind is needed so both the old and the new highlighted rows redraw. For
        // example, moving from 0 to 2 clears row 0 and marks row 2.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryEntity item) {
        helper.setText(R.id.cate_name, item.getCateName());
        helper.setVisible(R.id.selected_flag, mPosition == helper.getLayoutPosition());
        helper.setBackgroundColor(R.id.rootView, mPosition == helper.getLayoutPosition() ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.window_color));
    }
}
