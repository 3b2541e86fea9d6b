/*
 * Carries the seven payment parameters as strings, timestamp included, so they pass through
 * unchanged with no numeric conversion. Every field is a reference that stays null until its
 * setter runs, and no value is derived from another here.
 */
package com.zaltavia.one.store.entity;

/**
 * WeChat Pay parameters; pay_package is WeChat's "package".
 */
public class WeChatPayEntity {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named with a suffix because package is a reserved word in Java and cannot be used as a field
     * name.
     */
    private String pay_package;
    private String noncestr;
    private String timestamp;
    private String sign;

    public WeChatPayEntity() {
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPay_package() {
        return pay_package;
    }

    public void setPay_package(String pay_package) {
        this.pay_package = pay_package;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
