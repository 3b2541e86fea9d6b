/*
 * Holds one activity's display data (title, detail text, color, two counts and a home-show flag)
 * and lets it travel between Android components as a Parcelable. Setters fill it after the
 * no-argument constructor. writeToParcel and the parcel constructor move five of the fields
 * through a Parcel in one fixed order, and CREATOR is how the platform rebuilds instances.
 */
package com.zaltavia.one.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityDetailEntity implements Parcelable {

    private int homeShow;
    private int number;
    private String color;
    private String activity_detail;
    private int people;
    private String activity_title;

    public int getHomeShow() {
        return homeShow;
    }

    public void setHomeShow(int homeShow) {
        this.homeShow = homeShow;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getActivity_detail() {
        return activity_detail;
    }

    public void setActivity_detail(String activity_detail) {
        this.activity_detail = activity_detail;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

    public String getActivity_title() {
        return activity_title;
    }

    public void setActivity_title(String activity_title) {
        this.activity_title = activity_title;
    }

    public ActivityDetailEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is color, detail, people, title, number, and it is the layout the parcel
     * constructor reads back. Changing one side without the other shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.color);
        dest.writeString(this.activity_detail);
        dest.writeInt(this.people);
        dest.writeString(this.activity_title);
        dest.writeInt(this.number);
    }

    /**
     * Rebuilds an instance from a Parcel. Any field not in the write sequence keeps its Java
     * default here.
     */
    protected ActivityDetailEntity(Parcel in) {
        this.color = in.readString();
        this.activity_detail = in.readString();
        this.people = in.readInt();
        this.activity_title = in.readString();
        this.number = in.readInt();
    }

    /**
     * Android looks up this public static field by name when unparcelling. newArray backs
     * typed-array reads.
     */
    public static final Parcelable.Creator<ActivityDetailEntity> CREATOR = new Parcelable.Creator<ActivityDetailEntity>() {
        @Override
        public ActivityDetailEntity createFromParcel(Parcel source) {
            return new ActivityDetailEntity(source);
        }

        @Override
        public ActivityDetailEntity[] newArray(int size) {
            return new ActivityDetailEntity[size];
        }
    };
}
