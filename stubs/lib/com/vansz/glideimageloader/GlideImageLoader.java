// Stand-in for transferee's Glide image loader: loads an image URL with Glide into an ImageView, or into the cache when there is none.
package com.vansz.glideimageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader {
    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    public void loadSource(String url, ImageView imageView) {
        if (imageView == null) {
            Glide.with(context).load(url).preload();
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }
}
