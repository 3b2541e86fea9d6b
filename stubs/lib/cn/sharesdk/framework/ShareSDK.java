// Stand-in for ShareSDK: hands out the platforms by name.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        // Only the Wechat name gives a platform here, and it is a new object on each call; any
        // other name gives null, whereas ShareSDK returns every platform it has registered.
        return Wechat.NAME.equals(name) ? new Wechat() : null;
    }
}
