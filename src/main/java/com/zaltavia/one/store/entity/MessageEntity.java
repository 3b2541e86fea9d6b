/*
 * An immutable row: the constructor sets the icon value, title and subtitle once and only getters
 * follow, so a changed row needs a new instance.
 */
package com.zaltavia.one.store.entity;

/**
 * Fixed row of the message centre: icon resource, title and subtitle.
 */
public class MessageEntity {

    private int imageRecourse;
    private String title;
    private String subTitle;

    public MessageEntity(int imageRecourse, String title, String subTitle) {
        this.imageRecourse = imageRecourse;
        this.title = title;
        this.subTitle = subTitle;
    }

    public int getImageRecourse() {
        return imageRecourse;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
