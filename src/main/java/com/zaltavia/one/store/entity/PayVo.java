/*
 * Immutable after construction because there are no setters. The no-argument constructor leaves
 * name and subName null and payIcon 0, while the three-argument one sets all fields at once.
 */
package com.zaltavia.one.store.entity;

/**
 * Pay-method row (name, sub-name, icon); also posted on the Bus when a WeChat payment succeeds.
 */
public class PayVo {

    private String name;
    private String subName;
    private int payIcon;

    public PayVo() {
    }

    public PayVo(String name, String subName, int payIcon) {
        this.name = name;
        this.subName = subName;
        this.payIcon = payIcon;
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public int getPayIcon() {
        return payIcon;
    }
}
