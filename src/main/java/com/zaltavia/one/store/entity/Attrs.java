/*
 * Pairs an attribute name with its values, both held as single strings, and makes the pair
 * Parcelable so it can be passed between Android components.
 */
package com.zaltavia.one.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Attrs implements Parcelable {

    private String attr_name;
    private String attr_values;

    public String getAttr_name() {
        return attr_name;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }

    public String getAttr_values() {
        return attr_values;
    }

    public void setAttr_values(String attr_values) {
        this.attr_values = attr_values;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, then values. The parcel constructor reads them in the same order, and a null
     * string comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.attr_name);
        dest.writeString(this.attr_values);
    }

    public Attrs() {
    }

    protected Attrs(Parcel in) {
        this.attr_name = in.readString();
        this.attr_values = in.readString();
    }

    /**
     * Android uses this to rebuild Attrs from a Parcel, and typed-list reads such as
     * createTypedArrayList use it too.
     */
    public static final Parcelable.Creator<Attrs> CREATOR = new Parcelable.Creator<Attrs>() {
        @Override
        public Attrs createFromParcel(Parcel source) {
            return new Attrs(source);
        }

        @Override
        public Attrs[] newArray(int size) {
            return new Attrs[size];
        }
    };
}
