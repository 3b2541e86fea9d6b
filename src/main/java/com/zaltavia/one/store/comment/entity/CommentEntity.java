/*
 * Plain data holder for one review as the server returns it, with a getter and setter for each
 * field and no logic of its own.
 */
package com.zaltavia.one.store.comment.entity;

/**
 * Product review. pics is a list-like string such as "[a.jpg,b.jpg]".
 */
public class CommentEntity {

    private String nickname;
    private String phone;
    private String comment;
    /**
     * The score is kept as a String, so callers that need a number must parse it themselves.
     */
    private String product_score;
    private String avatar;
    /**
     * add_time is the only numeric field and is stored as a long; this class does not convert it.
     */
    private long add_time;
    /**
     * The whole list is held as one raw string; splitting it into image names is left to whoever
     * reads it.
     */
    private String pics;

    public CommentEntity() {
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getProduct_score() {
        return product_score;
    }

    public void setProduct_score(String product_score) {
        this.product_score = product_score;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }
}
