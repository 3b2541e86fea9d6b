/*
 * Plain mutable holder for the string values of one refund request, set together by the
 * constructor and read or changed one at a time through getters and setters.
 */
package com.zaltavia.one.store.exchanged;

public class RefundEntity {
    /**
     * oid
     */
    private String oid;
    /**
     * type
     */
    private String type;
    /**
     * explain
     */
    private String refundExplain;
    /**
     * refundReasonWap
     */
    private String refundReasonWap;
    /**
     * delivery_id
     */
    private String delivery_id;

    // The second argument is accepted but not stored.
    public RefundEntity(String oid, String ignored, String type, String explain, String reason, String delivery_id) {
        // Parameter names differ from field names: explain goes to refundExplain and reason to
        // refundReasonWap, so argument order matters. For new RefundEntity(a, b, c, d, e, f), type
        // is c, refundExplain is d and delivery_id is f.
        this.oid = oid;
        this.type = type;
        this.refundExplain = explain;
        this.refundReasonWap = reason;
        this.delivery_id = delivery_id;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRefundExplain() {
        return refundExplain;
    }

    public void setRefundExplain(String refundExplain) {
        this.refundExplain = refundExplain;
    }

    public String getRefundReasonWap() {
        return refundReasonWap;
    }

    public void setRefundReasonWap(String refundReasonWap) {
        this.refundReasonWap = refundReasonWap;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }
}
