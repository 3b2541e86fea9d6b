// Stand-in for MobSDK: keeps the app context and the privacy grant; the grant completes at once.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;
    private static boolean policyGranted;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        // The callback completes at once with no request made and onFailure is never called;
        // MobSDK reports the grant to its server and may fail.
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
