/*
 * Acts only when a navigation is interrupted, by opening LoginActivity; found, lost and arrival
 * need nothing.
 */
package com.zaltavia.one.store.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.zaltavia.one.store.login.LoginActivity;
import com.zaltavia.one.store.util.Utils;

/**
 * Passed on navigations to pages that need a logged-in user: when LoginInterceptor stops the
 * navigation, the login screen opens instead.
 */
public class LoginNavigationCallbackImpl implements NavigationCallback {

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public void onArrival(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        // Uses the context passed to the navigation; without one it falls back to the application
        // context from Utils, which requires Utils.init to have run.
        Context context = postcard.getContext() != null ? postcard.getContext() : Utils.getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Interceptors run on ARouter's worker thread.
        new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
    }
}
