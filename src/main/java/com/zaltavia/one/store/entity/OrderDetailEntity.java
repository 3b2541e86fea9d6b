/*
 * Holds the full detail of one order: identifiers, buyer name, phone and address, counts, price
 * and postage amounts, payment and delivery data, status strings and a list of OrderProduct lines.
 * Setters fill it after the no-argument constructor. It is Parcelable so it can cross Android
 * component boundaries. writeToParcel and the parcel constructor carry every field, with the
 * product list nested through OrderProduct.CREATOR, and CREATOR rebuilds instances.
 */
package com.zaltavia.one.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderDetailEntity implements Parcelable {

    private String pid;
    private String order_id;
    private String real_name;
    private String user_phone;
    private int total_num;
    /**
     * Amounts are doubles, and the class does no rounding, summing or cross-checking. For example,
     * pay_price is not derived here from total_price, postage and coupon_price.
     */
    private double total_price;
    private double total_postage;
    private double pay_price;
    /**
     * pay_postage and total_postage are separate values. Nothing here makes one follow from the
     * other.
     */
    private double pay_postage;
    private double coupon_price;
    private String pay_type;
    /**
     * pay_time and add_time are longs stored as given. No unit conversion happens in this class.
     */
    private long pay_time;
    /**
     * Order and refund states are free strings, not enums, so any value the source sends is kept
     * and parcelled unchanged.
     */
    private String status;
    private String refund_status;
    private String delivery_name;
    private String delivery_id;
    private double gain_integral;
    private long add_time;
    /**
     * A numeric id kept apart from the string order_id. Both are parcelled.
     */
    private int id;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    /**
     * Declared mid-class between accessors, as are pink_id, cid, proList, orderType and
     * user_address. Where a field sits in the source has no effect on the parcel layout, which
     * only the write and read sequences define.
     */
    private String activity_id;

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public String getPink_id() {
        return pink_id;
    }

    public void setPink_id(String pink_id) {
        this.pink_id = pink_id;
    }

    private String pink_id;
    private String cid;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * This may be null. A null list round-trips through writeTypedList and createTypedArrayList as
     * null, while an empty list comes back as a new empty list.
     */
    private List<OrderProduct> proList;

    public double getGain_integral() {
        return gain_integral;
    }

    public void setGain_integral(double gain_integral) {
        this.gain_integral = gain_integral;
    }

    private String orderType;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public List<OrderProduct> getProList() {
        return proList;
    }

    public void setProList(List<OrderProduct> proList) {
        this.proList = proList;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(long pay_time) {
        this.pay_time = pay_time;
    }

    public double getPay_postage() {
        return pay_postage;
    }

    public void setPay_postage(double pay_postage) {
        this.pay_postage = pay_postage;
    }

    public double getTotal_postage() {
        return total_postage;
    }

    public void setTotal_postage(double total_postage) {
        this.total_postage = total_postage;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    private String user_address;

    public double getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(double coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    /**
     * Leaves strings and the list null and numbers zero until setters run.
     */
    public OrderDetailEntity() {
    }

    /**
     * Returns 0 because the parcel holds primitives, strings and a typed list, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the parcel layout. The parcel constructor must read the same types in the
     * same order. A mismatch makes every later value misread. For example, reading a long where a
     * double was written corrupts that value and all the fields after it. New fields must be
     * appended to both methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order follows neither declaration order nor getter order. Starting with
        // pay_price and ending with pid is simply the agreed layout.
        dest.writeDouble(this.pay_price);
        dest.writeDouble(this.total_price);
        dest.writeString(this.user_address);
        // Writes the list size, then each element through OrderProduct's own writeToParcel, so
        // that class's layout is nested inside this one.
        dest.writeTypedList(this.proList);
        dest.writeString(this.real_name);
        dest.writeLong(this.pay_time);
        dest.writeDouble(this.pay_postage);
        dest.writeDouble(this.total_postage);
        dest.writeInt(this.total_num);
        dest.writeString(this.user_phone);
        dest.writeDouble(this.coupon_price);
        dest.writeString(this.status);
        dest.writeLong(this.add_time);
        dest.writeString(this.order_id);
        dest.writeString(this.pay_type);
        dest.writeString(this.delivery_name);
        dest.writeString(this.delivery_id);
        dest.writeInt(this.id);
        dest.writeString(this.orderType);
        // gain_integral is a double sitting between strings, so the reader must use readDouble at
        // exactly this step.
        dest.writeDouble(this.gain_integral);
        dest.writeString(this.pink_id);
        dest.writeString(this.cid);
        dest.writeString(this.activity_id);
        dest.writeString(this.refund_status);
        dest.writeString(this.pid);
    }

    /**
     * Reads must stay in step with writeToParcel, one for one.
     */
    protected OrderDetailEntity(Parcel in) {
        // Each read consumes the bytes of the matching write. This first readDouble takes
        // pay_price because writeDouble(pay_price) came first.
        this.pay_price = in.readDouble();
        this.total_price = in.readDouble();
        this.user_address = in.readString();
        // Needs OrderProduct.CREATOR so each element is rebuilt by OrderProduct's own parcel
        // constructor. A change to OrderProduct's layout affects this read too.
        this.proList = in.createTypedArrayList(OrderProduct.CREATOR);
        this.real_name = in.readString();
        this.pay_time = in.readLong();
        this.pay_postage = in.readDouble();
        this.total_postage = in.readDouble();
        this.total_num = in.readInt();
        this.user_phone = in.readString();
        this.coupon_price = in.readDouble();
        this.status = in.readString();
        this.add_time = in.readLong();
        this.order_id = in.readString();
        this.pay_type = in.readString();
        this.delivery_name = in.readString();
        this.delivery_id = in.readString();
        this.id = in.readInt();
        this.orderType = in.readString();
        this.gain_integral = in.readDouble();
        this.pink_id = in.readString();
        this.cid = in.readString();
        this.activity_id = in.readString();
        this.refund_status = in.readString();
        this.pid = in.readString();
    }

    /**
     * Android finds this public static field by name when unparcelling an OrderDetailEntity,
     * including from a Bundle or Intent extra. newArray supports typed-array reads.
     */
    public static final Creator<OrderDetailEntity> CREATOR = new Creator<OrderDetailEntity>() {
        @Override
        public OrderDetailEntity createFromParcel(Parcel source) {
            return new OrderDetailEntity(source);
        }

        @Override
        public OrderDetailEntity[] newArray(int size) {
            return new OrderDetailEntity[size];
        }
    };

}
