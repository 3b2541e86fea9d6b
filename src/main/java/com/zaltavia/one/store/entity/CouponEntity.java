/*
 * Plain data holder for one coupon: identifier and title strings, three long time values, two int
 * price amounts and an int status. Each is reached through a getter and setter with no checks or
 * conversions.
 */
package com.zaltavia.one.store.entity;

public class CouponEntity {

    private String couponId;
    private String coupon_title;

    /**
     * The class never compares or converts the time fields, so their unit is whatever the caller
     * stores.
     */
    private long use_time;

    private long end_time;

    private int use_min_price;

    /**
     * Nothing ties coupon_price to use_min_price, so any pair of values is accepted.
     */
    private int coupon_price;
    private long add_time;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCoupon_title() {
        return coupon_title;
    }

    public void setCoupon_title(String coupon_title) {
        this.coupon_title = coupon_title;
    }

    public long getUse_time() {
        return use_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getUse_min_price() {
        return use_min_price;
    }

    public void setUse_min_price(int use_min_price) {
        this.use_min_price = use_min_price;
    }

    public int getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(int coupon_price) {
        this.coupon_price = coupon_price;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    /**
     * Declared after the accessors, but an ordinary field like the others. It is 0 until set.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
