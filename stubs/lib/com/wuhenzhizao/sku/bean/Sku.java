// Stand-in for the wuhenzhizao sku library's Sku bean: one product variant, filled from JSON and parcelable.
package com.wuhenzhizao.sku.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Sku implements Parcelable {
    private String suk;
    private String image;
    private double price;
    private String bv;
    private String sku_id;
    private String pv;
    private String cost;

    public Sku() {
    }

    protected Sku(Parcel in) {
        suk = in.readString();
        image = in.readString();
        price = in.readDouble();
        bv = in.readString();
        sku_id = in.readString();
        pv = in.readString();
        cost = in.readString();
    }

    public static final Creator<Sku> CREATOR = new Creator<Sku>() {
        @Override
        public Sku createFromParcel(Parcel in) {
            return new Sku(in);
        }

        @Override
        public Sku[] newArray(int size) {
            return new Sku[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(suk);
        dest.writeString(image);
        dest.writeDouble(price);
        dest.writeString(bv);
        dest.writeString(sku_id);
        dest.writeString(pv);
        dest.writeString(cost);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSuk() {
        return suk;
    }

    public void setSuk(String suk) {
        this.suk = suk;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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
}
