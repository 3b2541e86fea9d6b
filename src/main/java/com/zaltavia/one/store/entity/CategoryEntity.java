/*
 * Holds a category's id, name and picture as three strings and makes them Parcelable.
 * writeToParcel writes id, cateName and pic in that order, and the Parcel constructor reads them
 * back in the same order. That shared order is the only contract between the two methods.
 */
package com.zaltavia.one.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Top-level product category.
 */
public class CategoryEntity implements Parcelable {

    private String id;
    private String cateName;
    private String pic;

    public CategoryEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reordering these writes without reordering the reads would swap values silently, since all
     * three are strings and no type check can catch it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.cateName);
        dest.writeString(this.pic);
    }

    protected CategoryEntity(Parcel in) {
        this.id = in.readString();
        this.cateName = in.readString();
        this.pic = in.readString();
    }

    public static final Creator<CategoryEntity> CREATOR = new Creator<CategoryEntity>() {
        @Override
        public CategoryEntity createFromParcel(Parcel source) {
            return new CategoryEntity(source);
        }

        @Override
        public CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    };
}
