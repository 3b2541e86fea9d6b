/*
 * Holds the data for one ordinary order submission and lets Android pass it between components as
 * a Parcelable. The constructor and setters fill five fields, writeToParcel flattens them, and the
 * protected Parcel constructor rebuilds them through CREATOR. The write and read sequences must
 * stay in the same order: int, double, then three strings.
 */
package com.zaltavia.one.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The postage field is a String here. Callers of this type must parse it themselves if they need a
 * number.
 */
public class SubmitNormalOrderEntity implements Parcelable {
    private int num;
    private double price;
    private String postage;
    private String mark;
    private String pid;


    public SubmitNormalOrderEntity(int num, double price, String postage, String mark, String pid) {
        this.num = num;
        this.price = price;
        this.postage = postage;
        this.mark = mark;
        this.pid = pid;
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

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }


    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor below reads values back by position, not by name. Adding or
     * reordering a write without the matching read corrupts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.num);
        dest.writeDouble(this.price);
        dest.writeString(this.postage);
        dest.writeString(this.mark);
        dest.writeString(this.pid);
    }

    /**
     * This constructor is reached only through CREATOR.createFromParcel. Its reads mirror
     * writeToParcel exactly.
     */
    protected SubmitNormalOrderEntity(Parcel in) {
        this.num = in.readInt();
        this.price = in.readDouble();
        this.postage = in.readString();
        this.mark = in.readString();
        this.pid = in.readString();

    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the type. Renaming it or
     * making it non-static breaks unparceling.
     */
    public static final Creator<SubmitNormalOrderEntity> CREATOR = new Creator<SubmitNormalOrderEntity>() {
        @Override
        public SubmitNormalOrderEntity createFromParcel(Parcel source) {
            return new SubmitNormalOrderEntity(source);
        }

        @Override
        public SubmitNormalOrderEntity[] newArray(int size) {
            return new SubmitNormalOrderEntity[size];
        }
    };
}
