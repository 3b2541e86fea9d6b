// Stand-in for hongyangAndroid's TagFlowLayout: a FlowLayout of adapter tags where a click selects one tag (again to deselect).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private OnSelectListener onSelectListener;
    private int selectedPosition = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = tagView(adapter, i);
            final int position = i;
            tag.setOnClickListener(v -> onTagClick(position));
            addView(tag);
            if (adapter.preselected.contains(i)) {
                select(i, true);
            }
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    /**
     * Only one tag can be selected at a time in this stub, whereas hongyangAndroid's TagFlowLayout
     * reads a max_select limit, which defaults to no limit.
     */
    private void onTagClick(int position) {
        if (selectedPosition == position) {
            select(position, false);
        } else {
            if (selectedPosition >= 0) {
                select(selectedPosition, false);
            }
            select(position, true);
        }
        if (onSelectListener != null) {
            Set<Integer> selected = new HashSet<>();
            if (selectedPosition >= 0) {
                selected.add(selectedPosition);
            }
            onSelectListener.onSelected(selected);
        }
    }

    private void select(int position, boolean selected) {
        View view = getChildAt(position);
        view.setSelected(selected);
        selectedPosition = selected ? position : -1;
        if (selected) {
            adapter.onSelected(position, view);
        } else {
            adapter.unSelected(position, view);
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
