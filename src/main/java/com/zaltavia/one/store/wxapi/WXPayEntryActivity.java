/*
 * Receives the WeChat SDK's result intent and lets IWXAPI dispatch it to onResp. A pay response
 * becomes a Bus event: PayVo on ERR_OK, PayError for any other code. The activity finishes after
 * any response, pay or not, so it shows nothing of its own.
 */
package com.zaltavia.one.store.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mcxiaoke.bus.Bus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltavia.one.store.entity.PayError;
import com.zaltavia.one.store.entity.PayVo;

/**
 * Where WeChat reports a payment: PayVo on the Bus when it is done, PayError otherwise.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // handleIntent calls back onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent matches the result being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // PayVo is posted empty, so receivers learn only that the payment went through.
                Bus.getDefault().post(new PayVo());
            } else {
                Bus.getDefault().post(new PayError());
            }
        }
        finish();
    }
}
