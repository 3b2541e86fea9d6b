/*
 * Holds one shopping-cart line, with product id, price, quantity, postage, selection state and
 * some identifiers, exposed through getters and setters and able to travel as a Parcelable.
 * writeToParcel and the Parcel constructor, reached through CREATOR, handle the fields in one
 * shared order, and that order is the parcel layout. Unlike ProductEntity, it keeps pid as an int
 * and its postage flag as a boolean.
 */
package com.zaltavia.one.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Des 普通商品中购物车中的数据 -- 配合商品一起使用
 */
public class ProductNormalCartEntity implements Parcelable {
    /**
     * Starts false and is parcelled as a byte, so the checked state survives a round trip.
     */
    private boolean selected = false;
    private String image;
    private int uid;
    private String product_attr_unique;
    private double price;
    private int pid;  //商品ID
    private String title;
    private int cart_num;
    private int carId;   //保存购物车中的ID
    private boolean is_postage;  //是否有邮费
    private double postage;
    private String mer_id;
    private String sku_id;

    private String bv;
    private String tplId;
    private String weight;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTplId() {
        return tplId;
    }

    public void setTplId(String tplId) {
        this.tplId = tplId;
    }

    public String getBv() {
        return bv;
    }

    public void setBv(String bv) {
        this.bv = bv;
    }

    public String getMer_id() {
        return mer_id;
    }

    public void setMer_id(String mer_id) {
        this.mer_id = mer_id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public boolean isIs_postage() {
        return is_postage;
    }

    public void setIs_postage(boolean is_postage) {
        this.is_postage = is_postage;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getProduct_attr_unique() {
        return product_attr_unique;
    }

    public void setProduct_attr_unique(String product_attr_unique) {
        this.product_attr_unique = product_attr_unique;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCart_num() {
        return cart_num;
    }

    /**
     * Accepts any int, including zero or negative values; nothing in this class checks the range.
     */
    public void setCart_num(int cart_num) {
        this.cart_num = cart_num;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    /**
     * Leaves selected and is_postage false, the numbers at zero and the strings null until setters
     * run.
     */
    public ProductNormalCartEntity() {

    }

    /**
     * Reads in writeToParcel's order, which puts selected after carId and postage before
     * is_postage, not the order of the field declarations.
     */
    protected ProductNormalCartEntity(Parcel in) {
        image = in.readString();
        uid = in.readInt();
        product_attr_unique = in.readString();
        price = in.readDouble();
        pid = in.readInt();
        title = in.readString();
        cart_num = in.readInt();
        carId = in.readInt();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        selected = in.readByte() != 0;
        postage = in.readDouble();
        is_postage = in.readByte() != 0;
        mer_id = in.readString();
        sku_id = in.readString();
        bv = in.readString();
        tplId = in.readString();
        weight = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild cart lines from a Parcel; newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<ProductNormalCartEntity> CREATOR = new Creator<ProductNormalCartEntity>() {
        @Override
        public ProductNormalCartEntity createFromParcel(Parcel in) {
            return new ProductNormalCartEntity(in);
        }

        @Override
        public ProductNormalCartEntity[] newArray(int size) {
            return new ProductNormalCartEntity[size];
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
     * Writes each field at the position the Parcel constructor reads it, with matching types; a
     * new field needs a write here and a read there in the same place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeInt(uid);
        dest.writeString(product_attr_unique);
        dest.writeDouble(price);
        dest.writeInt(pid);
        dest.writeString(title);
        dest.writeInt(cart_num);
        dest.writeInt(carId);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeDouble(postage);
        // is_postage is written as byte 1 or 0 and read back by the byte check in the constructor.
        dest.writeByte((byte) (is_postage ? 1 : 0));
        dest.writeString(mer_id);
        dest.writeString(sku_id);
        dest.writeString(bv);
        dest.writeString(tplId);
        // weight is the last item in the layout; the constructor reads it last as well.
        dest.writeString(weight);
    }
}
