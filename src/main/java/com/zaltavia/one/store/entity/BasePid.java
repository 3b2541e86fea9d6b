/*
 * Plain holder pairing a total postage int with a list of PidListEntity. It has no logic, and
 * pidList stays null until it is set.
 */
package com.zaltavia.one.store.entity;

import java.util.List;

public class BasePid {

    private int totalPostage;
    private List<PidListEntity> pidList;

    public int getTotalPostage() {
        return totalPostage;
    }

    public void setTotalPostage(int totalPostage) {
        this.totalPostage = totalPostage;
    }

    public List<PidListEntity> getPidList() {
        return pidList;
    }

    public void setPidList(List<PidListEntity> pidList) {
        this.pidList = pidList;
    }
}
