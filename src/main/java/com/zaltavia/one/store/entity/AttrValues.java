/*
 * Holds one SKU combination as a Parcelable bean. Only price is numeric, a double; bv, weight, pv,
 * cost and the rest stay strings, so any arithmetic on them needs parsing by the caller. Parceling
 * writes and reads the eight fields in one fixed order that writeToParcel and the Parcel
 * constructor share.
 */
package com.zaltavia.one.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One SKU combination: the joined attribute values (suk) with its price, image and stock data.
 */
public class AttrValues implements Parcelable {

    private String suk;
    /**
     * A primitive double, so an unset price reads as 0.0 rather than null, also after a round trip
     * through a Parcel.
     */
    private double price;
    private String image;
    private String bv;
    private String sku_id;
    private String weight;
    private String pv;
    private String cost;

    public AttrValues() {
    }

    public String getSuk() {
        return suk;
    }

    public void setSuk(String suk) {
        this.suk = suk;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBv() {
        return bv;
    }

    public void setBv(String bv) {
        this.bv = bv;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The writeDouble for price sits second. The constructor must read it second with readDouble,
     * since mixing it with the string reads would misalign every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.suk);
        dest.writeDouble(this.price);
        dest.writeString(this.image);
        dest.writeString(this.bv);
        dest.writeString(this.sku_id);
        dest.writeString(this.weight);
        dest.writeString(this.pv);
        dest.writeString(this.cost);
    }

    /**
     * Mirrors writeToParcel: one string, one double, then six strings.
     */
    protected AttrValues(Parcel in) {
        this.suk = in.readString();
        this.price = in.readDouble();
        this.image = in.readString();
        this.bv = in.readString();
        this.sku_id = in.readString();
        this.weight = in.readString();
        this.pv = in.readString();
        this.cost = in.readString();
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected constructor.
     */
    public static final Creator<AttrValues> CREATOR = new Creator<AttrValues>() {
        @Override
        public AttrValues createFromParcel(Parcel source) {
            return new AttrValues(source);
        }

        @Override
        public AttrValues[] newArray(int size) {
            return new AttrValues[size];
        }
    };
}
