/*
 * Carries six int counters with plain getters and setters and no logic. The class neither
 * validates nor sums them, so any value, negative included, is stored as given.
 */
package com.zaltavia.one.store.entity;

public class BadgeNumber {
    /**
     * Each counter is 0 until it is set.
     */
    private int dfk;
    private int dfh;
    private int sh;
    private int dfx;
    private int dpj;
    private int dsh;

    public int getDfk() {
        return dfk;
    }

    public void setDfk(int dfk) {
        this.dfk = dfk;
    }

    public int getDfh() {
        return dfh;
    }

    public void setDfh(int dfh) {
        this.dfh = dfh;
    }

    public int getDfx() {
        return dfx;
    }

    public void setDfx(int dfx) {
        this.dfx = dfx;
    }

    public int getSh() {
        return sh;
    }

    public void setSh(int sh) {
        this.sh = sh;
    }

    public int getDpj() {
        return dpj;
    }

    public void setDpj(int dpj) {
        this.dpj = dpj;
    }

    public int getDsh() {
        return dsh;
    }

    public void setDsh(int dsh) {
        this.dsh = dsh;
    }
}
