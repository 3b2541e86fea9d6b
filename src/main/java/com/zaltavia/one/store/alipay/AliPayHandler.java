/*
 * Turns a payment result message into one of three callbacks. Subclasses supply the callbacks, and
 * AliPayUtils sends the message with the status string in obj.
 */
package com.zaltavia.one.store.alipay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the Alipay result status on the main thread: "9000" paid, "8000" being confirmed,
 * anything else failed or cancelled.
 */
public abstract class AliPayHandler extends Handler {

    public AliPayHandler() {
        // Bound to the main looper, so the callbacks run on the UI thread even though the message
        // is sent from a worker thread.
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        // A null obj matches neither code and goes to onFail.
        String resultStatus = (String) msg.obj;
        if ("9000".equals(resultStatus)) {
            onSuccess();
        } else if ("8000".equals(resultStatus)) {
            onChecking();
        } else {
            onFail();
        }
    }

    protected abstract void onSuccess();

    protected abstract void onChecking();

    protected abstract void onFail();
}
