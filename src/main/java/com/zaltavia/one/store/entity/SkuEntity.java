/*
 * Holds a value name and a click flag; here click is only read, through isClick, and it starts
 * false.
 */
package com.zaltavia.one.store.entity;

/**
 * One attribute value chip of the SKU dialog.
 */
public class SkuEntity {

    private String name;
    private boolean click;

    public SkuEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isClick() {
        return click;
    }
}
