/*
 * Builds ShareSDK share parameters from the caller's strings and hands them to the WeChat platform
 * object. The values present choose the share type, while title, text, image and url are all set
 * either way. Success and cancel are ignored; only an error reaches the user, as a short toast.
 */
package com.zaltavia.one.store.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Shares to WeChat through ShareSDK: a web page when url is given, else an image when imageUrl is
 * given, else plain text.
 */
public class ShareUtil {
    private final Context context;

    private ShareUtil(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new instance holding the given context, which the error toast later uses;
     * nothing is shared between shares.
     */
    public static ShareUtil instance(Context context) {
        return new ShareUtil(context);
    }

    /**
     * titleUrl and site are accepted for the callers' argument order; the WeChat share does not use them.
     */
    public void showShare(String title, String titleUrl, String imageUrl, String text, String url, String site) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setImageUrl(imageUrl);
        params.setUrl(url);
        // The url takes priority over the image: when both are set, the share is a web page and
        // the image value is only carried along as a parameter.
        if (!TextUtils.isEmpty(url)) {
            params.setShareType(Platform.SHARE_WEBPAGE);
        } else if (!TextUtils.isEmpty(imageUrl)) {
            params.setShareType(Platform.SHARE_IMAGE);
        } else {
            params.setShareType(Platform.SHARE_TEXT);
        }
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // The listener is set on the platform before share() is called, so the callbacks below see
        // this share's outcome.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // The error callback is not assumed to run on the main thread, so the toast is
                // posted to the main looper and can show whatever thread reports the error.
                new Handler(Looper.getMainLooper()).post(() ->
                        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onCancel(Platform platform, int action) {
            }
        });
        platform.share(params);
    }
}
