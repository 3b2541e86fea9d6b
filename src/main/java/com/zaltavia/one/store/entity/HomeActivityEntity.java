/*
 * Plain data holder for one activity entry: identifier, image, title and icon strings, a start
 * time, a count and a list of ProductEntity rows. Fields are set and read only through getters and
 * setters. Nothing here is Parcelable or validated.
 */
package com.zaltavia.one.store.entity;

import java.util.List;

public class HomeActivityEntity {
    private String activity_id;
    private String activity_img;
    private String activity_title;
    /**
     * A long kept as given. This class does no time arithmetic on it.
     */
    private long start_time;
    private int number;
    /**
     * Not created here, so it is null until setCombinationList runs. The setter stores the
     * caller's list reference rather than a copy.
     */
    private List<ProductEntity> combinationList;
    private String icon_img;
    public String getIcon_img() {
        return icon_img;
    }

    public void setIcon_img(String icon_img) {
        this.icon_img = icon_img;
    }

    public List<ProductEntity> getCombinationList() {
        return combinationList;
    }

    public void setCombinationList(List<ProductEntity> combinationList) {
        this.combinationList = combinationList;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public String getActivity_img() {
        return activity_img;
    }

    public void setActivity_img(String activity_img) {
        this.activity_img = activity_img;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }
}
