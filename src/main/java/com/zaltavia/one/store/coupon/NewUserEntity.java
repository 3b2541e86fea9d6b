/*
 * Plain data holder for a new-user coupon that keeps every field as a String, including prices and
 * status; NewUserCouponAdapter reads it through the getters.
 */
package com.zaltavia.one.store.coupon;

public class NewUserEntity {

    /**
     * NewUserCouponAdapter compares this with "2" to decide whether the flag view shows.
     */
    private String status;
    private String cid;
    private String isPermanent;
    private String use_min_price;
    /**
     * Displayed as-is after the currency sign, without numeric formatting.
     */
    private String coupon_price;
    private String coupon_time;
    private String title;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsPermanent() {
        return isPermanent;
    }

    public void setIsPermanent(String isPermanent) {
        this.isPermanent = isPermanent;
    }

    public String getUse_min_price() {
        return use_min_price;
    }

    public void setUse_min_price(String use_min_price) {
        this.use_min_price = use_min_price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getCoupon_time() {
        return coupon_time;
    }

    public void setCoupon_time(String coupon_time) {
        this.coupon_time = coupon_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
