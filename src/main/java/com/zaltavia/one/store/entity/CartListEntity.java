/*
 * Plain holder for two separate lists of ProductNormalCartEntity, yx and wx. Neither list is
 * created here, so each is null until its setter runs.
 */
package com.zaltavia.one.store.entity;

import java.util.List;

public class CartListEntity {
    private List<ProductNormalCartEntity> yx;
    private List<ProductNormalCartEntity> wx;

    public List<ProductNormalCartEntity> getYx() {
        return yx;
    }

    public void setYx(List<ProductNormalCartEntity> yx) {
        this.yx = yx;
    }

    public List<ProductNormalCartEntity> getWx() {
        return wx;
    }

    public void setWx(List<ProductNormalCartEntity> wx) {
        this.wx = wx;
    }
}
