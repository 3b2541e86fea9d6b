/*
 * Holds one withdrawal row: add_time as a long, extract_price as a string amount and status as a
 * primitive int. status reads 0 until set, which is outside the listed states.
 */
package com.zaltavia.one.store.entity;

/**
 * Withdrawal record; status 1, 2 or 3.
 */
public class WithDrawEntity {

    private long add_time;
    private String extract_price;
    private int status;

    public WithDrawEntity() {
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getExtract_price() {
        return extract_price;
    }

    public void setExtract_price(String extract_price) {
        this.extract_price = extract_price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
