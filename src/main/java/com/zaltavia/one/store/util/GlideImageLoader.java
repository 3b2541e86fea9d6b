/*
 * Keeps one shared loader that wraps Glide for ImageViews. Each call builds its request on the
 * application context and adds one of three option sets: none, a centre crop with rounded corners,
 * or a circle crop with the launcher icon as default. Path goes straight to Glide, so it can be
 * anything Glide loads, such as a url string, a file or a resource id.
 */
package com.zaltavia.one.store.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zaltavia.one.store.R;

/**
 * Image loading over Glide: plain, rounded corners (radius in px) and circle avatars. Loads are
 * bound to the application context, so a callback arriving after its screen closed is harmless.
 */
public class GlideImageLoader {
    private static final GlideImageLoader instance = new GlideImageLoader();

    private GlideImageLoader() {
    }

    public static GlideImageLoader getInstance() {
        return instance;
    }

    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(path).into(imageView);
    }

    public void displayImage(Context context, Object path, int radius, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(path).apply(rounded(radius)).into(imageView);
    }

    /**
     * Same as displayImage with a radius, for callers that hold only the ImageView; the context
     * comes from the view.
     */
    public void LoadImageUrl(String url, int radius, ImageView imageView) {
        Glide.with(imageView.getContext().getApplicationContext()).load(url).apply(rounded(radius)).into(imageView);
    }

    public void LoadHeaderCircleImageUrl(String url, ImageView imageView) {
        displayHeaderImage(imageView.getContext(), url, imageView);
    }

    /**
     * Circle-cropped avatar; a null or failing path shows the default image.
     */
    public void displayHeaderImage(Context context, Object path, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(path)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .fallback(R.mipmap.ic_launcher))
                .into(imageView);
    }

    /**
     * Corners are cut after a centre crop, so the rounding sits on the visible edges of a filled
     * view. A radius of 0 or less gives empty options, and the image keeps Glide's default
     * scaling.
     */
    private static RequestOptions rounded(int radius) {
        return radius > 0 ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                : new RequestOptions();
    }
}
