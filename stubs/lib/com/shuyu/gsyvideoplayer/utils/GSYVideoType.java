// Stand-in for GSYVideoPlayer: the global video scaling type setting.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_FULL = 4;
    private static int showType;

    public static void setShowType(int type) {
        // The value is stored but nothing in these stubs reads it; GSYVideoPlayer scales every
        // player's video by it.
        showType = type;
    }
}
