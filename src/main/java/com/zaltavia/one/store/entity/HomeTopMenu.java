/*
 * Holds one menu entry's six string fields (color, an id, icon and image references, a name and a
 * type) and implements Parcelable so entries can move between Android components. writeToParcel
 * and the parcel constructor handle all six fields in the same fixed order. CREATOR lets the
 * platform rebuild single entries or arrays.
 */
package com.zaltavia.one.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeTopMenu implements Parcelable {

    private String color;
    private String special_id;
    private String icon;
    private String special_img;
    private String special_name;
    private String type;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSpecial_img() {
        return special_img;
    }

    public void setSpecial_img(String special_img) {
        this.special_img = special_img;
    }

    public String getSpecial_name() {
        return special_name;
    }

    public void setSpecial_name(String special_name) {
        this.special_name = special_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field is a string, so a slip in order would not fail loudly. Values would simply land
     * in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.color);
        dest.writeString(this.special_id);
        dest.writeString(this.icon);
        dest.writeString(this.special_img);
        dest.writeString(this.special_name);
        dest.writeString(this.type);
    }

    /**
     * Leaves all six fields null for the setters to fill.
     */
    public HomeTopMenu() {
    }

    /**
     * Mirrors writeToParcel field for field. Null strings written there come back as null.
     */
    protected HomeTopMenu(Parcel in) {
        this.color = in.readString();
        this.special_id = in.readString();
        this.icon = in.readString();
        this.special_img = in.readString();
        this.special_name = in.readString();
        this.type = in.readString();
    }

    public static final Creator<HomeTopMenu> CREATOR = new Creator<HomeTopMenu>() {
        @Override
        public HomeTopMenu createFromParcel(Parcel source) {
            return new HomeTopMenu(source);
        }

        @Override
        public HomeTopMenu[] newArray(int size) {
            return new HomeTopMenu[size];
        }
    };
}
