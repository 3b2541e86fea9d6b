/*
 * Guards ARouter navigation by login state, which is the value Hawk stores under "user_id"; each
 * route's extras decide whether it is guarded.
 */
package com.zaltavia.one.store.route;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.orhanobut.hawk.Hawk;

/**
 * Stops navigation to routes marked with extras = 1 while no user is logged in.
 */
@Interceptor(priority = 1, name = "login")
public class LoginInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String userId = Hawk.get("user_id");
        // Extras is a bit set and only bit 1 means login required, so extras 3 is guarded and
        // extras 2 is not; an empty or missing user id counts as logged out.
        if ((postcard.getExtra() & 1) != 0 && TextUtils.isEmpty(userId)) {
            // Stops this navigation; every other path must call onContinue, or the navigation
            // never goes on.
            callback.onInterrupt(null);
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {
    }
}
