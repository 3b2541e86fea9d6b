/*
 * Holds one rebate history row: a title, an add_time kept as a long, the pm flag and an amount
 * kept as the string number. pm is a primitive boolean, so it reads false until set.
 */
package com.zaltavia.one.store.entity;

/**
 * Rebate history row; pm true is income.
 */
public class RebateEntity {

    private String title;
    private long add_time;
    private boolean pm;
    private String number;

    public RebateEntity() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public boolean isPm() {
        return pm;
    }

    public void setPm(boolean pm) {
        this.pm = pm;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
