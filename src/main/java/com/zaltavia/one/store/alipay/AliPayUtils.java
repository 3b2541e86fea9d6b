/*
 * Wraps one activity and one result handler so that any number of payments can be started against
 * them.
 */
package com.zaltavia.one.store.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs the Alipay payment for the order string the server signed, off the main thread, and hands
 * the result status to the AliPayHandler.
 */
public class AliPayUtils {
    private final Activity activity;
    private final AliPayHandler handler;

    public AliPayUtils(Activity activity, AliPayHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public void pay(String orderInfo) {
        // payV2 blocks until the payment flow ends, so it runs on a new thread, and each call to
        // pay starts its own thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // A null result sends a null status, which AliPayHandler treats as failure; the what
            // value 0 is not read there.
            handler.obtainMessage(0, result == null ? null : result.get("resultStatus")).sendToTarget();
        }).start();
    }
}
