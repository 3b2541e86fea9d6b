/*
 * Holds a count, a numeric pv value and a list of UserLowerInfo entries, with plain getters and
 * setters and no other logic.
 */
package com.zaltavia.one.store.entity;

import java.util.List;

public class UserLowerEntity {

    private int totalPeo;
    private double pv;

    private List<UserLowerInfo> lowerList;

    public int getTotalPeo() {
        return totalPeo;
    }

    public void setTotalPeo(int totalPeo) {
        this.totalPeo = totalPeo;
    }

    public double getPv() {
        return pv;
    }

    public void setPv(double pv) {
        this.pv = pv;
    }

    /**
     * Returns the stored list reference itself, so callers that modify it change this entity's
     * list.
     */
    public List<UserLowerInfo> getLowerList() {
        return lowerList;
    }

    public void setLowerList(List<UserLowerInfo> lowerList) {
        this.lowerList = lowerList;
    }
}
