/*
 * Keeps a process-wide static reference to the application context, which init stores.
 */
package com.zaltavia.one.store.util;

import android.content.Context;

/**
 * Holds the application Context for code that has none at hand; App calls init first.
 */
public final class Utils {
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        // Returns null until init has been called.
        return context;
    }
}
