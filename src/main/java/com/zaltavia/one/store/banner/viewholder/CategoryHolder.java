/*
 * Holds one list item whose root view is itself a RecyclerView, exposed directly through a public
 * field.
 */
package com.zaltavia.one.store.banner.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CategoryHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public CategoryHolder(View itemView) {
        super(itemView);
        recyclerView = (RecyclerView)itemView;
    }
}
