/*
 * Bundles a name, an int image value and an int badge count for one menu item. It is a plain
 * holder with no logic.
 */
package com.zaltavia.one.store.entity;

public class MenuEntity {

    private String name;
    private int imageRecourse;
    private int badgeNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageRecourse() {
        return imageRecourse;
    }

    public void setImageRecourse(int imageRecourse) {
        this.imageRecourse = imageRecourse;
    }

    public int getBadgeNum() {
        return badgeNum;
    }

    public void setBadgeNum(int badgeNum) {
        this.badgeNum = badgeNum;
    }

    /**
     * This is the only constructor, so every instance needs all three values up front. Setters can
     * change them later.
     */
    public MenuEntity(String name, int imageRecourse, int badgeNum) {
        this.name = name;
        this.imageRecourse = imageRecourse;
        this.badgeNum = badgeNum;
    }
}
