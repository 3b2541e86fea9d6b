/*
 * Data holder for one home banner that can travel between screens as a Parcelable, as
 * VideoActivity receives it under the "video" extra. Its fields are plain strings with getters and
 * setters. The parcel form writes them in a fixed order, and the Parcel constructor reads them
 * back in that same order.
 */
package com.zaltavia.one.store.banner;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Home banner item; type "1" product/activity/video by name, "2" web page, "3" video.
 */
public class BannerEntity implements Parcelable {

    private String type;
    private String name;
    private String activi_id;
    /**
     * Destination address; VideoActivity plays it as the video source.
     */
    private String target_url;
    /**
     * Image address; VideoActivity shows it as the player cover.
     */
    private String banner_url;

    public BannerEntity() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActivi_id() {
        return activi_id;
    }

    public void setActivi_id(String activi_id) {
        this.activi_id = activi_id;
    }

    public String getTarget_url() {
        return target_url;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public void setBanner_url(String banner_url) {
        this.banner_url = banner_url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the returned flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in BannerEntity(Parcel); a new field has to be
        // added at the same position in both, or later fields are read into the wrong slots.
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.activi_id);
        dest.writeString(this.target_url);
        dest.writeString(this.banner_url);
    }

    protected BannerEntity(Parcel in) {
        this.type = in.readString();
        this.name = in.readString();
        this.activi_id = in.readString();
        this.target_url = in.readString();
        this.banner_url = in.readString();
    }

    /**
     * CREATOR is the static field the Parcelable machinery looks up to rebuild instances, as
     * happens when getParcelableExtra reads a banner.
     */
    public static final Creator<BannerEntity> CREATOR = new Creator<BannerEntity>() {
        @Override
        public BannerEntity createFromParcel(Parcel source) {
            return new BannerEntity(source);
        }

        @Override
        public BannerEntity[] newArray(int size) {
            return new BannerEntity[size];
        }
    };
}
