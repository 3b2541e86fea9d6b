/*
 * Holds a user id and a list of NewUserEntity items, with getters and setters that a JSON
 * serializer can read to build the request body.
 */
package com.zaltavia.one.store.coupon;

import java.util.List;

/**
 * Request body for claiming the new-user coupons, sent as JSON.
 */
public class GetCouponEntity {

    private String uid;
    /**
     * The field and accessor names are the JSON keys, so renaming them changes the request.
     */
    private List<NewUserEntity> goodsCartVos;

    public GetCouponEntity() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<NewUserEntity> getGoodsCartVos() {
        return goodsCartVos;
    }

    public void setGoodsCartVos(List<NewUserEntity> goodsCartVos) {
        this.goodsCartVos = goodsCartVos;
    }
}
