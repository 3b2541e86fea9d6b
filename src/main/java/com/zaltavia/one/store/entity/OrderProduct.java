/*
 * Carries one order line plus the comment the user writes for it, and makes both Parcelable so
 * they can move between screens together. writeToParcel and the Parcel constructor share one fixed
 * order of eleven values of four kinds: strings, ints, doubles and a string list. Several
 * neighbouring fields share a type, so a reordering on one side only would not fail; it would put
 * values into the wrong fields.
 */
package com.zaltavia.one.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One product line of an order; score, text_content and imagePath hold the user's comment input.
 */
public class OrderProduct implements Parcelable {

    private String pid;
    private String title;
    /**
     * num and score are primitive ints, so both read 0 until set; score reads 0 when no rating has
     * been given.
     */
    private int num;
    private double price;
    private double postage;
    private String cart_info;
    private String image;
    private String type;
    private int score;
    private String text_content;
    /**
     * May be null. writeStringList and createStringArrayList carry null through, so an unset list
     * comes back null rather than empty.
     */
    private List<String> imagePath;

    public OrderProduct() {
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public String getCart_info() {
        return cart_info;
    }

    public void setCart_info(String cart_info) {
        this.cart_info = cart_info;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getText_content() {
        return text_content;
    }

    public void setText_content(String text_content) {
        this.text_content = text_content;
    }

    public List<String> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<String> imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every read in the constructor must match these writes in kind and position: writeInt pairs
     * with readInt, writeDouble with readDouble and writeStringList with createStringArrayList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pid);
        dest.writeString(this.title);
        dest.writeInt(this.num);
        dest.writeDouble(this.price);
        dest.writeDouble(this.postage);
        dest.writeString(this.cart_info);
        dest.writeString(this.image);
        dest.writeString(this.type);
        dest.writeInt(this.score);
        dest.writeString(this.text_content);
        dest.writeStringList(this.imagePath);
    }

    protected OrderProduct(Parcel in) {
        this.pid = in.readString();
        this.title = in.readString();
        this.num = in.readInt();
        this.price = in.readDouble();
        this.postage = in.readDouble();
        this.cart_info = in.readString();
        this.image = in.readString();
        this.type = in.readString();
        this.score = in.readInt();
        this.text_content = in.readString();
        this.imagePath = in.createStringArrayList();
    }

    /**
     * Android finds this field by name to rebuild the class from a Parcel.
     */
    public static final Creator<OrderProduct> CREATOR = new Creator<OrderProduct>() {
        @Override
        public OrderProduct createFromParcel(Parcel source) {
            return new OrderProduct(source);
        }

        @Override
        public OrderProduct[] newArray(int size) {
            return new OrderProduct[size];
        }
    };
}
