// Stand-in for ShareSDK's WeChat platform: sign-in answers cancel unless a test set the identity it returns.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";
    private static String testOpenId;
    private static String testName;
    private static String testIcon;

    public static void setTestIdentity(String openId, String name, String icon) {
        testOpenId = openId;
        testName = name;
        testIcon = icon;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected boolean authorizeUser(PlatformDb db) {
        // With no test identity, sign-in fails at once and the caller sees a cancel, whereas the
        // real platform launches WeChat authorization.
        if (testOpenId == null) {
            return false;
        }
        db.put("userID", testOpenId);
        db.put("nickname", testName);
        db.put("icon", testIcon);
        return true;
    }
}
