/*
 * Routes a push's extras to a screen, trying the web URL first, so a push carrying both url and
 * pid opens the web page.
 */
package com.zaltavia.one.store.push;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltavia.one.store.util.Util;

/**
 * Opens the page a tapped push names in its extras: "url" (a web page) or "pid" with "cid" and
 * "is_combination" (a product). Intents without these extras are left alone.
 */
public class PlayloadDelegate {

    public void playload(Context context, Bundle extras) {
        if (extras == null) {
            return;
        }
        String url = extras.getString("url");
        String pid = extras.getString("pid");
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build("/app/web_url").withString("url", url).navigation(context);
        } else if (!TextUtils.isEmpty(pid)) {
            // is_combination becomes 1 only for the exact string "1"; a missing value or anything
            // else, such as "true", becomes 0.
            Util.startProductActivity(context, extras.getString("cid"), pid,
                    "1".equals(extras.getString("is_combination")) ? 1 : 0);
        }
    }
}
