/*
 * Sends a payment request signed by the server to the WeChat app through the OpenSDK; the result
 * arrives later, not as a return value of this call.
 */
package com.zaltavia.one.store.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat payment from the parameters the server signed; WXPayEntryActivity gets the
 * result.
 */
public final class WXPayUtil {
    private WXPayUtil() {
    }

    public static void Pay(Context context, String appId, String partnerId, String prepayId,
                           String packageValue, String nonceStr, String timeStamp, String sign) {
        // The API object is built on the application context and registered under appId before the
        // request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        api.registerApp(appId);
        PayReq req = new PayReq();
        // Every field is copied unchanged, and all of them must match what the server signed, or
        // WeChat rejects the payment.
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }
}
