/*
 * Represents a category node whose children are of the same type, so one class serves both levels
 * and the whole subtree is Parcelable. Parceling writes three strings and then the child list.
 * Each child is written through its own writeToParcel, so the tree is flattened depth-first and
 * the constructor rebuilds it the same way.
 */
package com.zaltavia.one.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Second-level category with its third-level children in three.
 */
public class CategoryTwoAndThreeEntity implements Parcelable {

    private String id;
    private String cate_name;
    private String pic;
    /**
     * A self-typed list. A node read from a Parcel gets null here if null was written, because
     * writeTypedList and createTypedArrayList pass null through.
     */
    private List<CategoryTwoAndThreeEntity> three;

    public CategoryTwoAndThreeEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public List<CategoryTwoAndThreeEntity> getThree() {
        return three;
    }

    public void setThree(List<CategoryTwoAndThreeEntity> three) {
        this.three = three;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.cate_name);
        dest.writeString(this.pic);
        dest.writeTypedList(this.three);
    }

    protected CategoryTwoAndThreeEntity(Parcel in) {
        this.id = in.readString();
        this.cate_name = in.readString();
        this.pic = in.readString();
        // createTypedArrayList uses this class's CREATOR for each element, which runs this
        // constructor again for every child at every depth.
        this.three = in.createTypedArrayList(CategoryTwoAndThreeEntity.CREATOR);
    }

    public static final Creator<CategoryTwoAndThreeEntity> CREATOR = new Creator<CategoryTwoAndThreeEntity>() {
        @Override
        public CategoryTwoAndThreeEntity createFromParcel(Parcel source) {
            return new CategoryTwoAndThreeEntity(source);
        }

        @Override
        public CategoryTwoAndThreeEntity[] newArray(int size) {
            return new CategoryTwoAndThreeEntity[size];
        }
    };
}
