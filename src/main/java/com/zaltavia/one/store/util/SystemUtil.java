/*
 * Returns the device model and brand strings from android.os.Build, as the device maker set them.
 */
package com.zaltavia.one.store.util;

import android.os.Build;

public final class SystemUtil {
    private SystemUtil() {
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
