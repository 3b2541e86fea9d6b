/*
 * Holds one order as plain fields with getters and setters, and lets it pass between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Together the two
 * sequences define the parcel layout. A field added, removed or retyped on one side must change at
 * the same position on the other, or every later value is read from the wrong bytes. The product
 * lines travel inside the parcel as a typed list of OrderProduct.
 */
package com.zaltavia.one.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Des 我的订单的订单
 */
public class OrderEntity implements Parcelable {
    /**
     * Money amounts are doubles; they pass through the parcel exactly as stored, with no rounding
     * or currency handling here.
     */
    private double pay_price;
    private double total_price;
    private double deduction_price;
    private String user_address;
    private String real_name;
    private String title;
    /**
     * pay_time and add_time are longs moved with writeLong/readLong; nothing in this class gives
     * them a unit or time zone.
     */
    private long pay_time;
    private long add_time;
    private String status;
    private String order_id;
    private String id;
    private double coupon_price;
    private double pay_postage;
    private String user_phone;
    private int total_num;
    private String mark;
    private double total_postage;
    private double refund_price;
    private double gain_integral;
    private String refund_status;
    private String pink_id;
    private String cid;
    private String activity_id;
    private String refund_type;
    /**
     * Starts as an empty string only for objects built with the no-argument constructor; the
     * Parcel constructor replaces it with whatever was written, which is null if a caller stored
     * null.
     */
    private String refund_reason = "";
    private String delivery_id;
    private String delivery_name;
    /**
     * May be null. A null list comes back from a parcel round trip as null, not as an empty list,
     * because writeTypedList writes a null marker and createTypedArrayList returns null for it.
     */
    private List<OrderProduct> proList;

    public String getDelivery_name() {
        return delivery_name;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(String refund_type) {
        this.refund_type = refund_type;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPink_id() {
        return pink_id;
    }

    public void setPink_id(String pink_id) {
        this.pink_id = pink_id;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public double getGain_integral() {
        return gain_integral;
    }

    public void setGain_integral(double gain_integral) {
        this.gain_integral = gain_integral;
    }

    public double getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(double refund_price) {
        this.refund_price = refund_price;
    }

    public double getTotal_postage() {
        return total_postage;
    }

    public void setTotal_postage(double total_postage) {
        this.total_postage = total_postage;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this order too.
     */
    public List<OrderProduct> getProList() {
        return proList;
    }

    /**
     * Keeps the caller's list by reference; later edits to that list show up here.
     */
    public void setProList(List<OrderProduct> proList) {
        this.proList = proList;
    }

    public double getPay_price() {
        return pay_price;
    }

    public void setPay_price(double pay_price) {
        this.pay_price = pay_price;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public double getDeduction_price() {
        return deduction_price;
    }

    public void setDeduction_price(double deduction_price) {
        this.deduction_price = deduction_price;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(double coupon_price) {
        this.coupon_price = coupon_price;
    }

    public double getPay_postage() {
        return pay_postage;
    }

    public void setPay_postage(double pay_postage) {
        this.pay_postage = pay_postage;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * Leaves refund_reason as an empty string, the numbers at zero and the other fields null;
     * values come only from the setters after this.
     */
    public OrderEntity() {

    }

    /**
     * Rebuilds an order from a parcel written by writeToParcel. Each read must match the type and
     * position of its write: reading a double where an int was written shifts every later field.
     */
    protected OrderEntity(Parcel in) {
        pay_price = in.readDouble();
        total_price = in.readDouble();
        deduction_price = in.readDouble();
        user_address = in.readString();
        real_name = in.readString();
        title = in.readString();
        pay_time = in.readLong();
        add_time = in.readLong();
        status = in.readString();
        order_id = in.readString();
        id = in.readString();
        coupon_price = in.readDouble();
        pay_postage = in.readDouble();
        user_phone = in.readString();
        total_num = in.readInt();
        mark = in.readString();
        // Reads the product list between mark and total_postage, the same slot writeToParcel uses;
        // OrderProduct.CREATOR builds each element.
        proList = in.createTypedArrayList(OrderProduct.CREATOR);
        total_postage = in.readDouble();
        refund_price = in.readDouble();
        gain_integral = in.readDouble();
        refund_status = in.readString();
        pink_id = in.readString();
        cid = in.readString();
        activity_id = in.readString();
        refund_type = in.readString();
        // Overwrites the empty-string default with the parcelled value, which may be null.
        refund_reason = in.readString();
        delivery_id = in.readString();
        delivery_name = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild orders from a Parcel; newArray only
     * allocates, so every slot of the returned array starts null.
     */
    public static final Creator<OrderEntity> CREATOR = new Creator<OrderEntity>() {
        @Override
        public OrderEntity createFromParcel(Parcel in) {
            return new OrderEntity(in);
        }

        @Override
        public OrderEntity[] newArray(int size) {
            return new OrderEntity[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in exactly the order the Parcel constructor reads them; a new field needs
     * a write here and a read there at the same place with matching types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(pay_price);
        dest.writeDouble(total_price);
        dest.writeDouble(deduction_price);
        dest.writeString(user_address);
        dest.writeString(real_name);
        dest.writeString(title);
        dest.writeLong(pay_time);
        dest.writeLong(add_time);
        dest.writeString(status);
        dest.writeString(order_id);
        dest.writeString(id);
        dest.writeDouble(coupon_price);
        dest.writeDouble(pay_postage);
        dest.writeString(user_phone);
        dest.writeInt(total_num);
        dest.writeString(mark);
        // A null proList is written as a marker, so the reader gets null back rather than an empty
        // list.
        dest.writeTypedList(proList);
        dest.writeDouble(total_postage);
        dest.writeDouble(refund_price);
        dest.writeDouble(gain_integral);
        dest.writeString(refund_status);
        dest.writeString(pink_id);
        dest.writeString(cid);
        dest.writeString(activity_id);
        dest.writeString(refund_type);
        dest.writeString(refund_reason);
        dest.writeString(delivery_id);
        // delivery_name is the last item in the layout; the constructor reads it last as well.
        dest.writeString(delivery_name);
    }
}
