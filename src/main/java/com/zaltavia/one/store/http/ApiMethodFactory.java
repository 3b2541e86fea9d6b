/*
 * Wraps each server endpoint the app uses in one method that packs its arguments into an OkGo
 * HttpParams form and posts it, under a path relative to whatever base HttpUtil uses, through the
 * shared HttpUtil instance. No method returns data: the reply, or the failure, reaches the caller
 * only through the HttpHandler passed last, so callers must do their follow-up work inside that
 * handler. Many methods do not take the user id as an argument but read it from Hawk storage under
 * "user_id", so those calls depend on that key having been saved earlier. Apart from its single
 * instance the class keeps no state, and each call builds its own form from scratch.
 */
package com.zaltavia.one.store.http;

import com.lzy.okgo.model.HttpParams;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.entity.OrderProduct;
import com.zaltavia.one.store.util.ImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method follows one pattern: a fresh HttpParams, keys spelled as the server expects them,
 * then a single post. The server keys often differ from the Java parameter names, for example area
 * is sent as "district". Because each form is a local object, concurrent calls never share fields.
 */
public class ApiMethodFactory implements HttpService {
    /**
     * Private, so getInstance is the only way to obtain an object of this class.
     */
    private ApiMethodFactory() {

    }

    /**
     * Created lazily by getInstance on the first call and then shared. It stays null until that
     * first call.
     */
    private static ApiMethodFactory instance;

    /**
     * The method itself is synchronized on the class, so only one thread at a time runs this body.
     * The first caller finds null and creates the instance, and every later caller receives that
     * same object.
     */
    public static synchronized ApiMethodFactory getInstance() {
        if (instance == null) {
            synchronized (ApiMethodFactory.class) {
                if (instance == null)
                    instance = new ApiMethodFactory();
            }
        }
        return instance;
    }

    /**
     * Endpoints without arguments use the post overload that takes only a path and a handler, so
     * no form fields are sent at all.
     */
    @Override
    public void getParentCategory(HttpHandler handler) {
        HttpUtil.getInstance().post("ebCategory/getCategoryList", handler);
    }

    /**
     * The second argument is sent under the key "homeShow". getCategory and getTwoCategory build
     * the identical two-field form and differ only in the path they post to.
     */
    @Override
    public void getChildCategory(String id, String type, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("homeShow", type);
        HttpUtil.getInstance().post("ebCategory/selectCategoryTwo", params, handler);
    }

    /**
     * All four values are sent as given, with passWord under the key "pwd". Nothing is validated
     * or trimmed here, so whatever the caller passes reaches the server unchanged.
     */
    @Override
    public void onRegister(String phone, String passWord, String code, String memberPhone, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("pwd", passWord);
        params.put("code", code);
        params.put("memberPhone", memberPhone);
        HttpUtil.getInstance().post("ebUser/registerUser", params, handler);
    }

    /**
     * getCode and getRegisterCode both send a single "mobile" field. Only the endpoint path tells
     * the two requests apart.
     */
    @Override
    public void getCode(String phone, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        HttpUtil.getInstance().post("ebUser/getYzm", params, handler);
    }

    @Override
    public void getRegisterCode(String phone, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("mobile", phone);
        HttpUtil.getInstance().post("ebUser/getRegisterYzm", params, handler);
    }

    /**
     * Same "phone" and "pwd" keys that onRegister uses. No user id is involved, because this call
     * precedes having one.
     */
    @Override
    public void onLogin(String phone, String passWord, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("pwd", passWord);
        HttpUtil.getInstance().post("ebUser/userLogin", params, handler);
    }

    /**
     * The user id comes from the caller here, not from storage, so this works for any uid the
     * caller holds.
     */
    @Override
    public void getUserInfo(String uid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        HttpUtil.getInstance().post("ebUser/getUserInfo", params, handler);
    }

    @Override
    public void getHomeBanner(HttpHandler handler) {
        HttpUtil.getInstance().post("ebBanner/getBannerList", handler);
    }

    /**
     * Unlike getProductList, this list request also carries the stored user id alongside the
     * paging fields.
     */
    @Override
    public void getNewProductList(int pageNum, int pageSize, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // The cast fixes the generic return type of Hawk.get to String, so the String overload of
        // HttpParams.put is chosen. Methods that first assign Hawk.get to a String local get the
        // same effect without a cast.
        params.put("uid", (String) Hawk.get("user_id"));
        HttpUtil.getInstance().post("ebProduct/getNewArrivalProductList", params, handler);
    }

    /**
     * Despite the product-list name, this posts to an ebBanner path. The form carries paging only,
     * with no user id.
     */
    @Override
    public void getGroupProductList(int pageNum, int pageSize, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        HttpUtil.getInstance().post("ebBanner/getProductList", params, handler);
    }

    @Override
    public void getProductList(int pageNum, int pageSize, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        HttpUtil.getInstance().post("ebProduct/getShouProductList", params, handler);
    }

    /**
     * The detail request is keyed by "pid" alone and goes to a newEbOrder path rather than an
     * ebProduct one.
     */
    @Override
    public void getProductDetail(String pid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("pid", pid);
        HttpUtil.getInstance().post("newEbOrder/getOrdinaryInfo", params, handler);
    }

    @Override
    public void getGroupProductPick(int pageNum, int pageSize, String cid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("cid", cid);
        HttpUtil.getInstance().post("ebCombination/pinkOrderList", params, handler);
    }

    /**
     * The three ids are sent as separate fields, and none of them is derived from another here.
     */
    @Override
    public void getGroupProductDetail(String cid, String pid, String activityId, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("cid", cid);
        params.put("pid", pid);
        params.put("activityId", activityId);
        HttpUtil.getInstance().post("newEbOrder/getCombinationById", params, handler);
    }

    /**
     * Paging values are put as ints alongside the product id string, and each goes through its own
     * put overload.
     */
    @Override
    public void getComments(int pageNum, int pageSize, String productId, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("productId", productId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        HttpUtil.getInstance().post("ebReply/getProductReplyList", params, handler);
    }

    /**
     * The user id comes from the caller, whereas getAddressList reads it from storage.
     */
    @Override
    public void getDefaultAddress(String uid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        HttpUtil.getInstance().post("ebAddress/getDeftAddress", params, handler);
    }

    /**
     * The uid is taken from storage rather than from the caller, and fields are renamed for the
     * server: name becomes "realName", area becomes "district" and address becomes "detail".
     * isDefault goes out through the boolean overload of put.
     */
    @Override
    public void saveAddress(String name, String phone, String province, String city, String area, String address, boolean isDefault, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", (String) Hawk.get("user_id"));
        params.put("realName", name);
        params.put("phone", phone);
        params.put("province", province);
        params.put("city", city);
        params.put("district", area);
        params.put("detail", address);
        params.put("isDefault", isDefault);
        HttpUtil.getInstance().post("ebAddress/addAddress", params, handler);
    }

    @Override
    public void getAddressList(HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", (String) Hawk.get("user_id"));
        HttpUtil.getInstance().post("ebAddress/getAddress", params, handler);
    }

    /**
     * Uses the same field mapping as saveAddress plus the "id" of the address to change. Only that
     * id and the path differ from saveAddress.
     */
    @Override
    public void onModifyAddress(String id, String name, String phone, String province, String city, String area, String address, boolean isDefault, HttpHandler handler) {
        HttpParams params = new HttpParams();
        String uid = Hawk.get("user_id");
        params.put("id", id);
        params.put("uid", uid);
        params.put("realName", name);
        params.put("phone", phone);
        params.put("province", province);
        params.put("city", city);
        params.put("district", area);
        params.put("detail", address);
        params.put("isDefault", isDefault);
        HttpUtil.getInstance().post("ebAddress/updateAddress", params, handler);
    }

    /**
     * Only the address id is sent. No user id is attached, unlike saveAddress and onModifyAddress.
     */
    @Override
    public void onDeleteAddress(String id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtil.getInstance().post("ebAddress/deleteAddress", params, handler);
    }

    @Override
    public void getOrderDetail(String id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtil.getInstance().post("ebOrder/getOrderInfo", params, handler);
    }

    /**
     * The order id goes out under "orderId" here but under "id" in onPayAlone. The payment type
     * int and the payment password are sent as given, together with the stored user id.
     */
    @Override
    public void onPay(String id, int type, String payPwd, HttpHandler handler) {
        String userId = Hawk.get("user_id");
        HttpParams params = new HttpParams();
        params.put("orderId", id);
        params.put("type", type);
        params.put("uid", userId);
        params.put("payPwd", payPwd);
        HttpUtil.getInstance().post("payManage/payType", params, handler);
    }

    /**
     * Page size is fixed at 10, so callers page only through pageNum. For example, pageNum 3
     * requests the block that starts after 20 items if the server counts pages from 1. status and
     * type are passed through as strings.
     */
    @Override
    public void getOrderList(int pageNum, String status, String type, HttpHandler handler) {
        String uid = Hawk.get("user_id");
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("status", status);
        params.put("type", type);
        params.put("uid", uid);
        HttpUtil.getInstance().post("newEbOrder/getOrderList", params, handler);
    }

    /**
     * The whole order is built by the caller as one JSON string and sent as the single field
     * "goodsOrder". No other field is added here, not even the stored user id.
     */
    @Override
    public void onSubmitOrder(String json, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("goodsOrder", json);
        HttpUtil.getInstance().post("newEbOrder/addOrdinaryOrder", params, handler);
    }

    /**
     * num is put as an int and price as a double, each through its own overload, while bv and
     * weight stay strings. The stored user id is added, so the caller supplies only product data.
     */
    @Override
    public void addCart(String pid, int num, String mark, String image, double price, String bv, String weight, HttpHandler handler) {
        String uid = Hawk.get("user_id");
        HttpParams params = new HttpParams();
        params.put("pid", pid);
        params.put("num", num);
        params.put("mark", mark);
        params.put("uid", uid);
        params.put("image", image);
        params.put("price", price);
        params.put("bv", bv);
        params.put("weight", weight);
        HttpUtil.getInstance().post("ebCart/addCart", params, handler);
    }

    /**
     * Takes uid as an argument, whereas getCartNum reads it from storage.
     */
    @Override
    public void getCartList(String uid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        HttpUtil.getInstance().post("ebCart/getGoodsCardList", params, handler);
    }

    /**
     * The cart id is sent under the key "carId", and type is passed through unchanged.
     */
    @Override
    public void onModifyCartNumber(int cartId, String type, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("carId", cartId);
        params.put("type", type);
        HttpUtil.getInstance().post("ebCart/updateCarNum", params, handler);
    }

    /**
     * cartIds is a single string sent under "goodsCarIdList". Any list must already be joined by
     * the caller in the form the server parses.
     */
    @Override
    public void onDeleteCart(String type, String cartIds, HttpHandler handler) {
        String uid = Hawk.get("user_id");
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("uid", uid);
        params.put("goodsCarIdList", cartIds);
        HttpUtil.getInstance().post("ebCart/delCar", params, handler);
    }

    /**
     * The widest form in the class, with sixteen fields. productId goes out as "pid", and cid and
     * activityId are sent as two separate fields. cost, ratio and pv arrive as strings and are
     * passed through unconverted, while price and postage are doubles and isPostage is an int.
     */
    @Override
    public void onOpenGroupOrder(String couponId, int totalNum, double price, String cid, String productId, String activityId, String skuId, String merId, double postage, String addressId, String mark, int isPostage, String cost, String ratio, String pv, HttpHandler handler) {
        String uid = Hawk.get("user_id");
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("totalNum", totalNum);
        params.put("price", price);
        params.put("cid", cid);
        params.put("pid", productId);
        params.put("activityId", activityId);
        params.put("skuId", skuId);
        params.put("merId", merId);
        params.put("postage", postage);
        params.put("addressId", addressId);
        params.put("mark", mark);
        params.put("isPostage", isPostage);
        params.put("couponId", couponId);
        params.put("cost", cost);
        params.put("ratio", ratio);
        params.put("pv", pv);
        HttpUtil.getInstance().post("newEbOrder/insertCombinationOrder", params, handler);
    }

    /**
     * Here activityId is sent under "cid", type under "people" and remark under "mark". The server
     * keys therefore do not line up with those of onOpenGroupOrder for similarly named arguments.
     * pinkId and couponId are passed through.
     */
    @Override
    public void onAddGroupOrder(String couponId, String pinkId, int num, double price, String activityId, String productId, int type, double postage, String addressId, String remark, int isPostage, HttpHandler handler) {
        String uid = Hawk.get("user_id");
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("totalNum", num);
        params.put("price", price);
        params.put("cid", activityId);
        params.put("pid", productId);
        params.put("people", type);
        params.put("postage", postage);
        params.put("addressId", addressId);
        params.put("mark", remark);
        params.put("pinkId", pinkId);
        params.put("isPostage", isPostage);
        params.put("couponId", couponId);
        HttpUtil.getInstance().post("ebCombination/insertCombinationJoinOrder", params, handler);
    }

    /**
     * Page size is fixed at 10. All five filter strings are put whatever their values, so the
     * server decides which filters apply.
     */
    @Override
    public void getCombinationProduct(int pageNum, String cateId, String searchName, String sort, String isCombination, String priceSort, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("cateId", cateId);
        params.put("searchName", searchName);
        params.put("sort", sort);
        params.put("isCombination", isCombination);
        params.put("priceSort", priceSort);
        HttpUtil.getInstance().post("ebProduct/searchProductList", params, handler);
    }

    /**
     * Flattens a list of per-product reviews into indexed form fields, because a flat form cannot
     * nest. Entry i gets the keys "comments"+i+"pid", "score", "comment" and "images", and "size"
     * gives the entry count. Two entries, for example, produce size 2 and the keys comments0pid
     * through comments1images.
     */
    @Override
    public void onSubmitComment(String orderId, List<OrderProduct> comment, HttpHandler handler) {
        HttpParams params = new HttpParams();
        String uid = Hawk.get("user_id");
        params.put("oid", orderId);
        params.put("uid", uid);
        // comment must not be null, because size() is called on it directly here and again in the
        // loop condition.
        params.put("size", comment.size());
        for (int i = 0; i < comment.size(); i++) {
            params.put("comments" + i + "pid", comment.get(i).getPid());
            params.put("comments" + i + "score", comment.get(i).getScore());
            params.put("comments" + i + "comment", comment.get(i).getText_content());
            // A fresh list for each entry keeps each product's images under that entry's own key.
            List<File> files = new ArrayList<>();
            // A null image path list leaves files empty, so the images key is still put, just with
            // no files. An empty path list gives the same result.
            if (comment.get(i).getImagePath() != null) {
                for (int j = 0; j < comment.get(i).getImagePath().size(); j++) {
                    // Each path is wrapped in a File and passed through ImageUtil.scal. The file
                    // that scal returns is what gets attached, not the original file.
                    files.add(ImageUtil.scal(new File(comment.get(i).getImagePath().get(j))));
                }
            }
            params.putFileParams("comments" + i + "images", files);
        }
        HttpUtil.getInstance().post("fileMenger/addProductReplyList", params, handler);
    }

    /**
     * pic is added only when a file is given, so a nickname-only change sends just uid and
     * nickname.
     */
    @Override
    public void modifyUser(String name, File file, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", (String) Hawk.get("user_id"));
        params.put("nickname", name);
        if (file != null)
            params.put("pic", file);
        HttpUtil.getInstance().post("fileMenger/updateUserInfo", params, handler);
    }

    /**
     * The stored uid and the order id, sent as "id", identify the order.
     */
    @Override
    public void onConfirmOrder(String orderId, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", (String) Hawk.get("user_id"));
        params.put("id", orderId);
        HttpUtil.getInstance().post("ebOrder/confirmOrder", params, handler);
    }

    /**
     * Logs in by the WeChat openId alone, with no password field.
     */
    @Override
    public void onWeChatLogin(String id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("openId", id);
        HttpUtil.getInstance().post("ebUser/weiLogin", params, handler);
    }

    /**
     * Sends the phone and its verification code before binding, with mobile as "mobile".
     */
    @Override
    public void onMobileCheckWeChat(String mobile, String code, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("code", code);
        HttpUtil.getInstance().post("ebUser/weiBindCheck", params, handler);
    }

    /**
     * Maps the external profile to server keys: wechatId becomes "openId", nickName becomes
     * "disName", pic stays "pic" and phone becomes "mobile".
     */
    @Override
    public void onBindWeChat(String wechatId, String nickName, String pic, String phone, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("openId", wechatId);
        params.put("disName", nickName);
        params.put("pic", pic);
        params.put("mobile", phone);
        HttpUtil.getInstance().post("ebUser/weiBind", params, handler);
    }

    /**
     * Same mapping as onBindWeChat plus "pwd". Only the extra password field and the path differ.
     */
    @Override
    public void onRegisterWeChat(String openId, String nick, String icon, String phone, String password, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("openId", openId);
        params.put("disName", nick);
        params.put("pic", icon);
        params.put("mobile", phone);
        params.put("pwd", password);
        HttpUtil.getInstance().post("ebUser/weiBindFail", params, handler);
    }

    /**
     * refund is a prebuilt string sent as "goodsOrder", the same key onSubmitOrder uses. files are
     * attached as one list under "pics".
     */
    @Override
    public void applyRefundAmount(String refund, List<File> files, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("goodsOrder", refund);
        params.putFileParams("pics", files);
        HttpUtil.getInstance().post("fileMenger/refundOrder", params, handler);
    }

    /**
     * Uses the key "oid", whereas onCancel and onOrderDelete send the order id as "id".
     */
    @Override
    public void onCancelOrderRefund(String orderId, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("oid", orderId);
        HttpUtil.getInstance().post("ebOrder/cancelRefundOrder", params, handler);
    }

    @Override
    public void onCancel(String orderId, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        HttpUtil.getInstance().post("ebOrder/cancelOrder", params, handler);
    }

    @Override
    public void getNewUserCoupon(String uid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        HttpUtil.getInstance().post("ebCoupon/newCouponList", params, handler);
    }

    /**
     * The coupon selection is one prebuilt string under "couponList". No user id is added here.
     */
    @Override
    public void addCouponUser(String coupon, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("couponList", coupon);
        HttpUtil.getInstance().post("ebCoupon/addCouponUser", params, handler);
    }

    /**
     * Page size is fixed at 10. status is passed through to filter the list.
     */
    @Override
    public void getCouponList(int pageNum, String status, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", (String) Hawk.get("user_id"));
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("status", status);
        HttpUtil.getInstance().post("ebCoupon/userCouponList", params, handler);
    }

    @Override
    public void onOrderDelete(String orderId, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", orderId);
        HttpUtil.getInstance().post("ebOrder/delOrder", params, handler);
    }

    /**
     * Carries the same three fields as onRegister minus memberPhone, and no user id.
     */
    @Override
    public void onModifyPassWord(String phone, String password, String code, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("pwd", password);
        params.put("code", code);
        HttpUtil.getInstance().post("ebUser/updateUserPwd", params, handler);
    }

    @Override
    public void getPinkUserInfo(String pinkId, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("pinkId", pinkId);
        HttpUtil.getInstance().post("ebCombination/pinkUserInfo", params, handler);
    }

    /**
     * Page size is fixed at 10, and the user id comes from storage.
     */
    @Override
    public void getRebateList(int pageNum, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("pageSize", 10);
        params.put("pageNum", pageNum);
        params.put("uid", (String) Hawk.get("user_id"));
        HttpUtil.getInstance().post("userBill/getUserRebateList", params, handler);
    }

    /**
     * The amount stays a string under "extractPrice", so any number formatting is the caller's.
     */
    @Override
    public void applyWithDraw(String balance, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("extractPrice", balance);
        params.put("uid", (String) Hawk.get("user_id"));
        HttpUtil.getInstance().post("userExtractBanner/addEbUserExtract", params, handler);
    }

    @Override
    public void getUserExtractList(int pageNum, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("uid", (String) Hawk.get("user_id"));
        params.put("pageSize", 10);
        HttpUtil.getInstance().post("userExtractBanner/getUserExtractList", params, handler);
    }

    /**
     * getHotProductList and getGoodProductList build identical forms and differ only in path.
     */
    @Override
    public void getHotProductList(int pageNum, int pageSize, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("uid", (String) Hawk.get("user_id"));
        params.put("pageSize", pageSize);
        HttpUtil.getInstance().post("ebProduct/getHotProductList", params, handler);
    }

    @Override
    public void getGoodProductList(int pageNum, int pageSize, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("uid", (String) Hawk.get("user_id"));
        params.put("pageSize", pageSize);
        HttpUtil.getInstance().post("ebProduct/getGoodProductList", params, handler);
    }

    /**
     * isShow is passed through as a string filter beside the paging fields.
     */
    @Override
    public void getHomeActivityList(int pageNum, int pageSize, String isShow, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("isShow", isShow);
        HttpUtil.getInstance().post("ebActivity/getActivityList", params, handler);
    }

    /**
     * Posts to the same path as onCollectionState but takes the user id from the caller and sends
     * no type field.
     */
    @Override
    public void collectionProduct(String productId, String uid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("pid", productId);
        params.put("uid", uid);
        HttpUtil.getInstance().post("productRelation/addProductRelation", params, handler);
    }

    /**
     * cateId is sent under the key "id", and activityId under its own name.
     */
    @Override
    public void getActivityProductList(String cateId, String activityId, int pageNum, int pageSize, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("activityId", activityId);
        params.put("id", cateId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        HttpUtil.getInstance().post("ebCategory/selectOneCategoryListPink", params, handler);
    }

    @Override
    public void getActivityDetail(String activityId, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("activityId", activityId);
        HttpUtil.getInstance().post("ebActivity/getActivityInfo", params, handler);
    }

    /**
     * Differs from onPay in the order key, which is "id" instead of "orderId", and in the
     * alonePayType path.
     */
    @Override
    public void onPayAlone(String id, int type, String payPwd, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("type", type);
        params.put("uid", (String) Hawk.get("user_id"));
        params.put("payPwd", payPwd);
        HttpUtil.getInstance().post("payManage/alonePayType", params, handler);
    }

    @Override
    public void getHomeTopMenuList(HttpHandler handler) {
        HttpUtil.getInstance().post("ebBanner/getStoreSpecialList", handler);
    }

    /**
     * The category id goes out as "id", with page size fixed at 10.
     */
    @Override
    public void getChildCategoryProduct(int pageNum, String id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        HttpUtil.getInstance().post("ebCategory/selectOneCategoryList", params, handler);
    }

    /**
     * topId is sent as "specialId" and pid as "id", with page size fixed at 10.
     */
    @Override
    public void getStoreSpecialProList(int pageNum, String pid, String topId, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("specialId", topId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("id", pid);
        HttpUtil.getInstance().post("ebCategory/selectOneCategoryListSpecial", params, handler);
    }

    /**
     * Only the stored user id is sent, so the counts returned are for whoever that key names.
     */
    @Override
    public void getNumberBadge(HttpHandler handler) {
        String uid = Hawk.get("user_id");
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        HttpUtil.getInstance().post("ebUser/getOrderNum", params, handler);
    }

    /**
     * name and number go out as "deliveryName" and "deliveryId".
     */
    @Override
    public void getExpressInfo(String name, String number, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("deliveryName", name);
        params.put("deliveryId", number);
        HttpUtil.getInstance().post("newEbOrder/getExpressInfo", params, handler);
    }

    @Override
    public void getCategory(String id, String type, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("homeShow", type);
        HttpUtil.getInstance().post("ebCategory/selectCategoryTwoAndThree", params, handler);
    }

    @Override
    public void getTwoCategory(String id, String type, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("homeShow", type);
        HttpUtil.getInstance().post("ebCategory/newSelectCategoryTwo", params, handler);
    }

    @Override
    public void getPosterInfo(HttpHandler handler) {
        HttpUtil.getInstance().post("ebBanner/getPosterInfo", handler);
    }

    /**
     * Unlike most user-scoped calls here, uid comes from the caller rather than from storage.
     * payPassword is sent as "payPwd".
     */
    @Override
    public void onEditorPayPwd(String phone, String uid, String code, String payPassword, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("uid", uid);
        params.put("code", code);
        params.put("payPwd", payPassword);
        HttpUtil.getInstance().post("ebUser/updateUserPayPwd", params, handler);
    }

    @Override
    public void onCheckPayPwd(HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", (String) Hawk.get("user_id"));
        HttpUtil.getInstance().post("ebUser/checkPayPwd", params, handler);
    }

    @Override
    public void getUserRecordedList(int pageNum, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", (String) Hawk.get("user_id"));
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        HttpUtil.getInstance().post("userBill/getUserRecordedList", params, handler);
    }

    @Override
    public void getCartNum(HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", (String) Hawk.get("user_id"));
        HttpUtil.getInstance().post("ebCart/getGoodsCardNum", params, handler);
    }

    @Override
    public void getShareImage(HttpHandler handler) {
        HttpUtil.getInstance().post("ebBanner/getShareImg", handler);
    }

    /**
     * Sends a page size of 10 and a homeShow of 1 with pageNum.
     */
    @Override
    public void getHomeGroupActivity(int pageNum, int pageSize, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("homeShow", 1);
        HttpUtil.getInstance().post("ebActivity/getActivityHomeList", params, handler);
    }

    /**
     * The activity id is the only field sent to the end-check path.
     */
    @Override
    public void getActivityStatus(String id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("activityId", id);
        HttpUtil.getInstance().post("ebActivity/checkActivityEnd", params, handler);
    }

    /**
     * As in modifyUser, pic is attached only when a file is given, so a null file still posts the
     * uid alone.
     */
    @Override
    public void onUploadFile(File file, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", (String) Hawk.get("user_id"));
        if (file != null) {
            params.put("pic", file);
        }
        HttpUtil.getInstance().post("fileMenger/addPvImage", params, handler);
    }

    @Override
    public void searchGroup(int pageNum, String productName, String activityId, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("searchName", productName);
        params.put("activityId", activityId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        HttpUtil.getInstance().post("ebActivity/searchActivityIdProduct", params, handler);
    }

    /**
     * Posts uid and pid to the checkRelation path. onCollectionState instead sends a type to
     * addProductRelation.
     */
    @Override
    public void onCollection(String pid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", (String) Hawk.get("user_id"));
        params.put("pid", pid);
        HttpUtil.getInstance().post("productRelation/checkRelation", params, handler);
    }

    @Override
    public void onCollectionState(String pid, String type, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", (String) Hawk.get("user_id"));
        params.put("pid", pid);
        params.put("type", type);
        HttpUtil.getInstance().post("productRelation/addProductRelation", params, handler);
    }

    @Override
    public void getCollectionList(int pageNumber, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", (String) Hawk.get("user_id"));
        params.put("pageNum", pageNumber);
        params.put("pageSize", 10);
        HttpUtil.getInstance().post("productRelation/productRelationList", params, handler);
    }

    @Override
    public void getUserPower(HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", (String) Hawk.get("user_id"));
        HttpUtil.getInstance().post("ebUser/getUserPower", params, handler);
    }

    @Override
    public void getUserLowerLevel(HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("uid", (String) Hawk.get("user_id"));
        HttpUtil.getInstance().post("ebUser/getUserlowerLevel", params, handler);
    }

    /**
     * pidList is one prebuilt string, so joining the product ids is the caller's job.
     */
    @Override
    public void getPostage(String addressId, String pidList, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("addressId", addressId);
        params.put("pidList", pidList);
        HttpUtil.getInstance().post("postageBanner/getPostage", params, handler);
    }

    /**
     * The coupon id goes out as "couponId", and pidList is one prebuilt string. The stored user id
     * is added.
     */
    @Override
    public void onSubmitGroupOrder_V1(String activityId, String addressId, String coupId, String pidList, String pinkId, HttpHandler handler) {
        String uid = Hawk.get("user_id");
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("activityId", activityId);
        params.put("addressId", addressId);
        params.put("couponId", coupId);
        params.put("pidList", pidList);
        params.put("pinkId", pinkId);
        HttpUtil.getInstance().post("postageBanner/addCombinationOrder", params, handler);
    }

    /**
     * Builds the same form as onSubmitGroupOrder_V1 without activityId and pinkId, and posts to
     * its own path.
     */
    @Override
    public void onSubmitNormalOrder_V1(String addressId, String coupId, String pidList, HttpHandler httpHandler) {
        String uid = Hawk.get("user_id");
        HttpParams params = new HttpParams();
        params.put("uid", uid);
        params.put("addressId", addressId);
        params.put("couponId", coupId);
        params.put("pidList", pidList);
        HttpUtil.getInstance().post("postageBanner/addOrdinaryOrder", params, httpHandler);
    }

    /**
     * The pid argument is sent under the key "activityId".
     */
    @Override
    public void getGroupRecommend(String pid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("activityId", pid);
        HttpUtil.getInstance().post("ebActivity/activityRecommendProduct", params, handler);
    }
}
