/*
 * Holds a nickname and a phone number as two strings that stay null until set; the class has no
 * other data or logic.
 */
package com.zaltavia.one.store.entity;

/**
 * A member referred by the user.
 */
public class UserLowerInfo {

    private String nickname;
    private String phone;

    public UserLowerInfo() {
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
