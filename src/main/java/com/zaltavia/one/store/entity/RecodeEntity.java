/*
 * Holds one recorded rebate row as a plain bean. nickname, reason and money are strings that stay
 * null until set, and createtime is a primitive long that reads 0 until set. No field is derived
 * from another.
 */
package com.zaltavia.one.store.entity;

/**
 * Recorded (pending) rebate row.
 */
public class RecodeEntity {

    private String nickname;
    private String reason;
    private long createtime;
    private String money;

    public RecodeEntity() {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
