/*
 * Wraps product data as one row of a multi-type list. getItemType, required by MultiItemEntity,
 * returns the type fixed at construction, so an adapter can pick a layout for each row. One
 * constructor stores a single ProductEntity and the other stores a list. Whichever field the
 * chosen constructor skips stays null until its setter is called.
 */
package com.zaltavia.one.store.entity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BaseItemMulitEntity<P extends JSectionEntity, B extends RecyclerView.ViewHolder> implements MultiItemEntity {
    /**
     * These are the expected values for itemType. Nothing here checks that the type passed in is
     * one of them.
     */
    public static final int HEADER = 1;
    public static final int DEFAULT = 2;

    private int itemType;
    private ProductEntity productEntity;
    private List<ProductEntity> productEntities;

    public ProductEntity getProductEntity() {
        return productEntity;
    }

    public void setProductEntity(ProductEntity productEntity) {
        this.productEntity = productEntity;
    }

    public BaseItemMulitEntity(int itemType, ProductEntity productEntity) {
        this.itemType = itemType;
        this.productEntity = productEntity;
    }

    public BaseItemMulitEntity(int itemType, List<ProductEntity> productEntities) {
        this.itemType = itemType;
        this.productEntities = productEntities;
    }


    public List<ProductEntity> getProductEntities() {
        return productEntities;
    }

    public void setProductEntities(List<ProductEntity> productEntities) {
        this.productEntities = productEntities;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
