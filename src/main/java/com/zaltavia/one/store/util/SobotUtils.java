/*
 * Holds the hook callers run when leaving the app to end the customer-service chat; it does
 * nothing and has no state to release.
 */
package com.zaltavia.one.store.util;

import android.content.Context;

/**
 * The customer-service chat is a web page (Util.getServicePath on "/app/web_url"), not an SDK.
 */
public final class SobotUtils {
    private SobotUtils() {
    }

    /**
     * The web chat keeps no session in the app, so leaving the app has nothing to close.
     */
    public static void exitSobotChat(Context context) {
    }
}
