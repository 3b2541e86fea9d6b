/*
 * Holds the profile fields as a plain bean. isShare is a primitive int, so it reads 0 until set.
 * nowMoney is a string rather than a number, so any arithmetic on it needs parsing by the caller.
 * avatar, nickname and phone stay null until set.
 */
package com.zaltavia.one.store.entity;

/**
 * Logged-in user profile; isShare 0 hides the share entry.
 */
public class UserInfo {

    private int isShare;
    private String nowMoney;
    private String avatar;
    private String nickname;
    private String phone;

    public UserInfo() {
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public String getNowMoney() {
        return nowMoney;
    }

    public void setNowMoney(String nowMoney) {
        this.nowMoney = nowMoney;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
