/*
 * Plain holder for one order line of a group buy, with a no-argument constructor and only getters
 * and setters; nothing here derives a total.
 */
package com.zaltavia.one.store.group.eitity;

/**
 * Group-buy order line.
 */
public class GroupProductDetailEntity {

    private String title;
    /**
     * Unit price and postage are doubles and num an int, so any total built from them carries
     * double rounding: 9.9 times 3, for example, gives 29.700000000000003.
     */
    private double yprice;
    private int num;
    private double postage;
    private String image;
    private String mark;

    public GroupProductDetailEntity() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getYprice() {
        return yprice;
    }

    public void setYprice(double yprice) {
        this.yprice = yprice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
