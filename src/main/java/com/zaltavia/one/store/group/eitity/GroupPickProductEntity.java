/*
 * Plain holder for one group buy's starter and price, with no logic beyond getters and setters;
 * the no-argument constructor lets it be created empty and filled field by field.
 */
package com.zaltavia.one.store.group.eitity;

/**
 * A running group buy started by a user; status "1" can still be joined.
 */
public class GroupPickProductEntity {

    private int id;
    private String phone;
    private String nickname;
    private String avatar;
    /**
     * Price and status are strings, not numbers, so checking a status value such as "1" needs
     * equals, not ==.
     */
    private String totalPrice;
    private String status;

    public GroupPickProductEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
