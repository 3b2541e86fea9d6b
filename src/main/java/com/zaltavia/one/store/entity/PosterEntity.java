/*
 * Carries a single image string, img, which stays null until set.
 */
package com.zaltavia.one.store.entity;

/**
 * Poster / share image.
 */
public class PosterEntity {

    private String img;

    public PosterEntity() {
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
