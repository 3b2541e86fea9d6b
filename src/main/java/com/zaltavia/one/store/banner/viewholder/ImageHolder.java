/*
 * Looks up the image and number-indicator views once, when the holder is created, so binding code
 * reuses the public fields instead of searching the layout each time.
 */
package com.zaltavia.one.store.banner.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltavia.one.store.R;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView numIndicator;
    public ImageHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.image);
        numIndicator = itemView.findViewById(R.id.numIndicator);
    }
}
