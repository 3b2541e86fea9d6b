/*
 * Sets up the app-wide libraries when the process starts and makes sure ARouter has its route
 * tables before ARouter.init runs. onCreate starts the utilities, the Hawk key-value store, the
 * Mob SDK and toasts. It turns on router logging and debug mode only for debuggable packages, then
 * calls registerRoutes and finally init. onTerminate destroys the router instance.
 */
package com.zaltavia.one.store;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.hjq.toast.ToastUtils;
import com.mob.MobSDK;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.util.Utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Hawk.init(this).build();
        MobSDK.init(this);
        ToastUtils.init(this);
        // Logging and debug mode are switched on only when the installed package is marked
        // debuggable, and they are called before init.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        // Registration runs before init, so the tables are in place whatever init's own scan
        // finds.
        registerRoutes();
        ARouter.init(this);
    }

    /**
     * ARouter.init finds the generated tables by scanning the dex files; where there are none
     * (Robolectric) nothing would be found, so the groups and interceptors are registered here.
     */
    @SuppressWarnings("unchecked")
    private void registerRoutes() {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$app().loadInto(groups);
        new ARouter$$Root$$arouterapi().loadInto(groups);
        try {
            for (Map.Entry<String, Class<? extends IRouteGroup>> e : groups.entrySet()) {
                // Each group class is built through its public no-argument constructor; a missing
                // or failing constructor ends up as the IllegalStateException below.
                LogisticsCenter.addRouteGroupDynamic(e.getKey(), e.getValue().getConstructor().newInstance());
            }
            // Warehouse is package-private; its index is kept across a destroy() outside debug mode.
            Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptorsIndex");
            field.setAccessible(true);
            Map<Integer, Class<? extends IInterceptor>> interceptors = (Map<Integer, Class<? extends IInterceptor>>) field.get(null);
            // The index is filled only when it is empty, so entries that are already present are
            // not loaded a second time.
            if (interceptors.isEmpty()) {
                new ARouter$$Interceptors$$app().loadInto(interceptors);
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure stops startup instead of leaving the router without its
            // routes.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onTerminate() {
        ARouter.getInstance().destroy();
        super.onTerminate();
    }
}
