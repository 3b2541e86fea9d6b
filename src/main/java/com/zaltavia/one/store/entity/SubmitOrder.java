/*
 * Groups the address, user and coupon ids with a list of ProductEntity lines held under the name
 * goodsCartVos. All fields are references, so any that are not set stay null. The setter stores
 * the list as given, so later changes the caller makes to that list show through.
 */
package com.zaltavia.one.store.entity;

import java.util.List;

/**
 * Request body of the old order submission, sent as JSON.
 */
public class SubmitOrder {

    private String addressId;
    private String uid;
    private String couponId;
    private List<ProductEntity> goodsCartVos;

    public SubmitOrder() {
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public List<ProductEntity> getGoodsCartVos() {
        return goodsCartVos;
    }

    public void setGoodsCartVos(List<ProductEntity> goodsCartVos) {
        this.goodsCartVos = goodsCartVos;
    }
}
