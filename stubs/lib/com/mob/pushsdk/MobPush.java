// Stand-in for MobPush: keeps the alias and tags it is given and sends nothing.
package com.mob.pushsdk;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class MobPush {
    private static final Set<String> tags = new LinkedHashSet<>();
    private static String alias;

    public static void addTags(String[] newTags) {
        if (newTags != null) {
            tags.addAll(Arrays.asList(newTags));
        }
    }

    public static void setAlias(String newAlias) {
        alias = newAlias;
    }
}
