/*
 * Holds one order line with its product, SKU, merchant and price data as a plain bean with no
 * logic, so the caller must set every value. The fields come in three kinds: num and carId are
 * ints, price and postage are doubles, and the rest are strings that stay null until set. This
 * includes weight, pv, bv and ratio, which are numbers held as strings.
 */
package com.zaltavia.one.store.entity;

/**
 * Order line sent as JSON for postage and order submission; postage comes back from the server.
 */
public class PidListEntity {

    /**
     * Defaults to 0, so a line built without calling setNum carries num 0.
     */
    private int num;
    private String pid;
    private String specs;
    private String tplId;
    private String weight;
    private double price;
    private String title;
    private String image;
    private String cid;
    private String merId;
    private String skuId;
    private String ratio;
    private String activityId;
    private String pv;
    /**
     * An int, unlike the other ids here, which are strings; it reads 0 when not set.
     */
    private int carId;
    private String bv;
    /**
     * A primitive double, so before any value is set it reads 0.0, not null.
     */
    private double postage;

    public PidListEntity() {
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getTplId() {
        return tplId;
    }

    public void setTplId(String tplId) {
        this.tplId = tplId;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getBv() {
        return bv;
    }

    public void setBv(String bv) {
        this.bv = bv;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }
}
