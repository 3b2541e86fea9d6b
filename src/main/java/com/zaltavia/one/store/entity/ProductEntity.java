/*
 * Holds one product, with its prices, images, attribute lists, SKU list and cart details, both as
 * a row for a sectioned list and as a Parcelable. It extends JSectionEntity so that a row can be
 * marked as a section header; isHeader() returns this class's own field, which setHeader sets.
 * writeToParcel and the Parcel constructor, reached through CREATOR, handle the fields in one
 * shared order, and that order is the parcel layout. Each list field goes through
 * writeTypedList/createTypedArrayList with its element type's CREATOR. Fields left unset stay null
 * or zero, except num and mark, which have their own defaults.
 */
package com.zaltavia.one.store.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.JSectionEntity;
import com.wuhenzhizao.sku.bean.Sku;

import java.util.List;

public class ProductEntity extends JSectionEntity implements Parcelable {
    private String image;
    private String store_info;
    private String slider_image;
    private double yprice;
    private String pid;   //商品ID
    private String sales;
    private String unit_name;
    private String store_name;
    private int is_combination;
    private int stock;
    private double price;
    private double postage;
    private double fprice;
    private String description;
    private String title;
    /**
     * attrList and cattrList hold Attrs, while attrValueList, dattrValueList and cattrValueList
     * hold AttrValues. Each is stored and parcelled on its own, so setting one leaves the others
     * untouched.
     */
    private List<Attrs> attrList;
    private String cid;
    /**
     * num starts at 1 and mark at an empty string for objects from the no-argument constructor;
     * the Parcel constructor overwrites both with the parcelled values.
     */
    private int num = 1;
    private String mark = "";
    private List<AttrValues> attrValueList;
    private List<AttrValues> dattrValueList;
    private boolean collection = false;
    private String mer_id;
    private double cost;
    private String activity_id;   //商品活动ID
    private String ficti;
    /**
     * Backs the isHeader() override; only setHeader and the Parcel constructor change it.
     */
    private boolean isHeader = false;
    private String attr;
    private String sku_id;
    /**
     * Parcelled with Sku.CREATOR, so this list depends on the sku library's Sku being Parcelable.
     */
    private List<Sku> skuList;
    private String ratio;
    private int number;
    private String keyword;

    private String pv;
    private String bv;
    private String image520;
    private String image645;
    private String image312;
    private String weight;
    private String tplId;



    private double ot_price;
    /**
     * Int tags, 0 for header and 1 for normal; an instance's own header state is the isHeader
     * field, not these constants.
     */
    public static final int Product_Header = 0;
    public static final int Product_Normal = 1;

    private List<AttrValues> cattrValueList;
    private int carId;   //保存购物车中的ID
    /**
     * isPostage is an int here, while ProductNormalCartEntity keeps is_postage as a boolean;
     * nothing in this class converts between them.
     */
    private int isPostage;
    private List<Attrs> cattrList;

    private String images;
    private int people;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getPeople() {
        return people;
    }

    public void setPeople(int people) {
        this.people = people;
    }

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



    public List<AttrValues> getDattrValueList() {
        return dattrValueList;
    }

    public void setDattrValueList(List<AttrValues> dattrValueList) {
        this.dattrValueList = dattrValueList;
    }

    public String getImage520() {
        return image520;
    }

    public void setImage520(String image520) {
        this.image520 = image520;
    }

    public String getImage645() {
        return image645;
    }

    public void setImage645(String image645) {
        this.image645 = image645;
    }

    public String getImage312() {
        return image312;
    }

    public void setImage312(String image312) {
        this.image312 = image312;
    }

    public String getBv() {
        return bv;
    }

    public void setBv(String bv) {
        this.bv = bv;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    /**
     * Returns the stored list itself, not a copy; edits made by the caller show up in this
     * product.
     */
    public List<Sku> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public double getOt_price() {
        return ot_price;
    }

    public void setOt_price(double ot_price) {
        this.ot_price = ot_price;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getFicti() {
        return ficti;
    }

    public void setFicti(String ficti) {
        this.ficti = ficti;
    }

    public String getMer_id() {
        return mer_id;
    }

    public void setMer_id(String mer_id) {
        this.mer_id = mer_id;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public List<AttrValues> getCattrValueList() {
        return cattrValueList;
    }

    public void setCattrValueList(List<AttrValues> cattrValueList) {
        this.cattrValueList = cattrValueList;
    }

    public List<Attrs> getCattrList() {
        return cattrList;
    }

    public void setCattrList(List<Attrs> cattrList) {
        this.cattrList = cattrList;
    }

    public int getIsPostage() {
        return isPostage;
    }

    public void setIsPostage(int isPostage) {
        this.isPostage = isPostage;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public List<AttrValues> getAttrValueList() {
        return attrValueList;
    }

    public void setAttrValueList(List<AttrValues> attrValueList) {
        this.attrValueList = attrValueList;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Attrs> getAttrList() {
        return attrList;
    }

    public void setAttrList(List<Attrs> attrList) {
        this.attrList = attrList;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public double getFprice() {
        return fprice;
    }

    public void setFprice(double fprice) {
        this.fprice = fprice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getIs_combination() {
        return is_combination;
    }

    public void setIs_combination(int is_combination) {
        this.is_combination = is_combination;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStore_info() {
        return store_info;
    }

    public void setStore_info(String store_info) {
        this.store_info = store_info;
    }

    public String getSlider_image() {
        return slider_image;
    }

    public void setSlider_image(String slider_image) {
        this.slider_image = slider_image;
    }

    public double getYprice() {
        return yprice;
    }

    public void setYprice(double yprice) {
        this.yprice = yprice;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    /**
     * Leaves the lists null, num at 1, mark empty and isHeader false until setters run.
     */
    public ProductEntity() {

    }

    /**
     * The only setter for the header flag; the parcel carries the flag, so a header row stays a
     * header after a round trip.
     */
    public void setHeader(boolean header) {
        isHeader = header;
    }

    /**
     * Overrides the base class, so callers of JSectionEntity.isHeader() get this object's own
     * flag.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    /**
     * The read order differs from the field declaration order, since images and people follow
     * store_info. All that matters is that it mirrors writeToParcel call for call, with matching
     * types.
     */
    protected ProductEntity(Parcel in) {
        image = in.readString();
        store_info = in.readString();
        images = in.readString();
        people = in.readInt();
        slider_image = in.readString();
        yprice = in.readDouble();
        pid = in.readString();
        sales = in.readString();
        unit_name = in.readString();
        store_name = in.readString();
        is_combination = in.readInt();
        stock = in.readInt();
        price = in.readDouble();
        postage = in.readDouble();
        fprice = in.readDouble();
        description = in.readString();
        title = in.readString();
        // A null list is read back as null, not as an empty list, because writeTypedList writes a
        // null marker for it.
        attrList = in.createTypedArrayList(Attrs.CREATOR);
        cid = in.readString();
        num = in.readInt();
        mark = in.readString();
        attrValueList = in.createTypedArrayList(AttrValues.CREATOR);
        dattrValueList = in.createTypedArrayList(AttrValues.CREATOR);
        // There is no boolean call here: byte 0 reads as false and any other byte as true, and
        // writeToParcel writes 1 or 0.
        collection = in.readByte() != 0;
        mer_id = in.readString();
        cost = in.readDouble();
        activity_id = in.readString();
        ficti = in.readString();
        isHeader = in.readByte() != 0;
        attr = in.readString();
        sku_id = in.readString();
        // Builds each element with Sku.CREATOR; this only works if writeToParcel wrote skuList
        // with writeTypedList at this same position.
        skuList = in.createTypedArrayList(Sku.CREATOR);
        ratio = in.readString();
        number = in.readInt();
        keyword = in.readString();
        pv = in.readString();
        bv = in.readString();
        image520 = in.readString();
        image645 = in.readString();
        image312 = in.readString();
        weight = in.readString();
        tplId = in.readString();
        // ot_price sits between tplId and cattrValueList. Moving it on one side only would make
        // the typed lists that follow read from the wrong bytes.
        ot_price = in.readDouble();
        cattrValueList = in.createTypedArrayList(AttrValues.CREATOR);
        carId = in.readInt();
        isPostage = in.readInt();
        cattrList = in.createTypedArrayList(Attrs.CREATOR);
    }

    /**
     * Android finds this static field by name to rebuild products from a Parcel; newArray returns
     * an array whose slots are all null.
     */
    public static final Creator<ProductEntity> CREATOR = new Creator<ProductEntity>() {
        @Override
        public ProductEntity createFromParcel(Parcel in) {
            return new ProductEntity(in);
        }

        @Override
        public ProductEntity[] newArray(int size) {
            return new ProductEntity[size];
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
     * Mirrors the Parcel constructor call for call, using writeInt for readInt, writeDouble for
     * readDouble, writeTypedList for createTypedArrayList, and byte writes for the two booleans.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(store_info);
        dest.writeString(images);
        dest.writeInt(people);
        dest.writeString(slider_image);
        dest.writeDouble(yprice);
        dest.writeString(pid);
        dest.writeString(sales);
        dest.writeString(unit_name);
        dest.writeString(store_name);
        dest.writeInt(is_combination);
        dest.writeInt(stock);
        dest.writeDouble(price);
        dest.writeDouble(postage);
        dest.writeDouble(fprice);
        dest.writeString(description);
        dest.writeString(title);
        dest.writeTypedList(attrList);
        dest.writeString(cid);
        dest.writeInt(num);
        dest.writeString(mark);
        dest.writeTypedList(attrValueList);
        dest.writeTypedList(dattrValueList);
        // collection is written as byte 1 or 0, which the constructor turns back into a boolean by
        // comparing with 0.
        dest.writeByte((byte) (collection ? 1 : 0));
        dest.writeString(mer_id);
        dest.writeDouble(cost);
        dest.writeString(activity_id);
        dest.writeString(ficti);
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeString(attr);
        dest.writeString(sku_id);
        dest.writeTypedList(skuList);
        dest.writeString(ratio);
        dest.writeInt(number);
        dest.writeString(keyword);
        dest.writeString(pv);
        dest.writeString(bv);
        dest.writeString(image520);
        dest.writeString(image645);
        dest.writeString(image312);
        dest.writeString(weight);
        dest.writeString(tplId);
        dest.writeDouble(ot_price);
        dest.writeTypedList(cattrValueList);
        dest.writeInt(carId);
        dest.writeInt(isPostage);
        // cattrList is the last item in the layout; the constructor reads it last as well.
        dest.writeTypedList(cattrList);
    }
}
