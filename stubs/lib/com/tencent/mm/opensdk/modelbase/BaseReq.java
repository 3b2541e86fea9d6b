// Stand-in for the WeChat open SDK (WeChat Pay is a billing service): a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
