/*
 * Declares the store's server requests as one method each, covering sign-up and login, home
 * listings, categories, WeChat binding, addresses, cart, orders and payment, group orders,
 * coupons, withdrawals, collections and comments. Every method returns void and takes an
 * HttpHandler as its last argument, so a caller gets the reply only through requestSuccess, as a
 * string it must parse itself, as GroupProductListActivity does with fastjson. Paged lists take a
 * page number and some also a limit; that activity starts at page 1 with a limit of 10. Only
 * modifyUser, onUploadFile and applyRefundAmount take File arguments.
 */
package com.zaltavia.one.store.http;

import com.zaltavia.one.store.entity.OrderProduct;

import java.io.File;
import java.util.List;

/**
 * Parameter types differ for similar values: money is a double in addCart and onAddGroupOrder but
 * a String in applyWithDraw and in onOpenGroupOrder's pay_price, and ids are mostly Strings but
 * ints in getChildCategoryProduct, getHomeActivityList and getCouponList, so callers convert to
 * match each signature. onRegister takes code before inviteCode and onRegisterWeChat takes code
 * last; the compiler cannot catch two swapped String arguments, so order must follow each
 * declaration exactly.
 */
public interface HttpService {

    /**
     * 注册获取验证码
     * @param phone 手机号码
     * @param callback 回调
     */
    void getRegisterCode(String phone, HttpHandler callback);

    /**
     * 注册
     *
     * @param phone      手机号码
     * @param password   密码
     * @param inviteCode 邀请码
     * @param code       验证码
     * @param callback   回调
     */
    void onRegister(String phone, String password, String code, String inviteCode, HttpHandler callback);
    /**
     *登录
     * @param account
     * @param password
     */

    void onLogin(String account, String password, HttpHandler http);
    /**
     *首页头部菜单接口
     */

    void getHomeTopMenuList( HttpHandler http);

    /**
     *首页banner接口
     */

    void getHomeBanner( HttpHandler http);

    /**
     *首页商品列表
     */
    void getProductList(int page, int limit, HttpHandler http);
    /**
     * 首页商品详情接口
     * */
    void getProductDetail(String id,HttpHandler http);

    /**
     *首页商品上下架列表
     */
    void getNewProductList(int page,int limit, HttpHandler http);
    /**
     *首页热卖商品列表
     */
    void getHotProductList(int page,int limit, HttpHandler http);
    /**
     *首页商品好评列表
     */
    void getGoodProductList(int page,int limit, HttpHandler http);
    /**
     *首页商品搜索商品分类
     */
    void getCategory(String pid,String grade, HttpHandler http);
    /**
     *首页商品搜索商品二级分类列表
     */
    void getTwoCategory(String pid,String grade, HttpHandler http);
    /**
     *首页商品搜索商品父级分类列表
     */
    void getParentCategory(HttpHandler http);

    /**
     *首页商品搜索查询分类商品列表
     */
    void getChildCategoryProduct(int cid,String order_by, HttpHandler http);

    /**
     *首页商品搜索查询分类商品列表根据二级分类获取商品列表姐告
     */
    void getChildCategory(String pid,String grade, HttpHandler http);

    /**
     *微信登录的code
     */
    void onWeChatLogin(String code, HttpHandler http);

    /**
     * 微信登录绑定手机
     */
    void onRegisterWeChat(String openId,String phone, String avatar,String nickname,String code, HttpHandler http);
    /**
     * 微信绑定
     */
    void onBindWeChat(String openId,String phone, String avatar,String nickname, HttpHandler http);


    /**
     * 获取用户信息
     */
    void getUserInfo(String uid,HttpHandler http);
    /**
     * 获取地址列表
     */
    void getAddressList(HttpHandler http);
    /**
     * 获取默认地址
     */
    void getDefaultAddress(String uid,HttpHandler http);
    /**
     * 保存地址
     */
    void saveAddress(String name,String value,String is_default,String real_name,String phone,String detail,boolean defaultChecked,HttpHandler http);
    /**
     * 更改地址
     */
    void onModifyAddress(String id,String name,String value,String is_default,String real_name,String phone,String detail,boolean defaultChecked,HttpHandler http);
    /**
     * 删除地址列表
     */
    void onDeleteAddress(String id,HttpHandler http);
    /**
     * 获取活动列表
     */
    void getHomeActivityList(int id, int limit,String type, HttpHandler http);

    /**
     * 获取优惠券
     */
    void getCouponList(int id, String type, HttpHandler http);

    /**
     * 获取会员等级详情
     */
    void getUserPower(HttpHandler http);
    /**
     * 添加购物车
     */
    void addCart(String cart_num,int uid, String attr, String pid,double price,String type,String unique,  HttpHandler http);
    /**
     * 购买商品
     */
    void onAddGroupOrder(String store_id,String product_id,int pay_num, double price,String type,String attr,int number,double pay_price,String address_id,String remark,int is_true,  HttpHandler http);
    /**
     * 购买直接商品
     */
    void onSubmitGroupOrder_V1(String store_id,String cart_id,String address_id,String remark,String pinkId,  HttpHandler http);
    /**
     * 购买直接商品
     */
    void onSubmitNormalOrder_V1(String cart_id,String address_id,String remark,  HttpHandler http);

    /**
     * 购买获取随机组团订单
     */
    void onOpenGroupOrder(String pink_id,int is_pink,double product_attr_unique,String door_remark,String pay_price,String code,
                          String uid,String id,double price,String team_id,String store_id,int cart_id,String mer_id, String reserve_time,String remark,  HttpHandler http);
    /**
     * 取消
     */
    void onCancel(String uni,  HttpHandler http);
    /**
     * 商品拼团推荐
     */
    void getGroupRecommend(String product_id,  HttpHandler http);
    /**
     * 商品拼团列表
     */
    void getGroupProductList(int page, int limit,  HttpHandler http);
    /**
     * 商品拼团列表精选
     */
    void getGroupProductPick(int page, int limit,String is_best,  HttpHandler http);
    /**
     * 获取拼团商品详情
     */
    void getGroupProductDetail(String product_id,String is_pink,String uid,  HttpHandler http);
    /**
     * 商品搜索
     */
    void searchGroup(int page,String search,String product_id,  HttpHandler http);
    /**
     * 拼团数据
     */
    void getHomeGroupActivity(int page,int limit,  HttpHandler http);
    /**
     * 优惠券领取
     */
    void addCouponUser(String id, HttpHandler http);
    /**
     * 优惠券领取--暂时暂时不用
     */
    void getNewUserCoupon(String uid, HttpHandler http);

    /**
     * 订单
     */
    void getOrderList(int page,String status,String is_answer  ,HttpHandler http);


    /**
     * 订单确认
     */
    void onSubmitOrder(String uid  ,HttpHandler http);



    /**
     * 订单详情
     */
    void getOrderDetail(String unique  ,HttpHandler http);

    /**
     * 支付
     */
    void onPay(String uni,int paytype,String from  ,HttpHandler http);

    /**
     * 取消
     */
    void onCancelOrderRefund(String uni  ,HttpHandler http);

    /**
     * 删除订单
     */
    void onOrderDelete(String uni  ,HttpHandler http);


    /**
     * 支付参团
     */
    void onPayAlone(String uni,int paytype,String from  ,HttpHandler http);

    /**
     * 修改用户信息
     */
    void modifyUser(String image, File img,HttpHandler http);
    /**
     * 修改用户信息
     */
    void onUploadFile( File img,HttpHandler http);
    /**
     * 获取验证码
     */
    void getCode( String phone,HttpHandler http);

    /**
     * 物流查询
     */
    void getExpressInfo(String uni,String code,HttpHandler http);

    /**
     * 确认订单 order_id
     */
    void onConfirmOrder(String order_id,HttpHandler http);

    /**
     *修改密码
     */
    void onModifyPassWord(String ohwn_paswd,String new_paswd,String captcha,HttpHandler http);

    /**
     *页面表示
     */
    void getNumberBadge(HttpHandler http);

    /**
     *用户提现金额
     */
    void applyWithDraw(String extract_price,HttpHandler http);
    /**
     *用户提现详情
     */
    void getUserExtractList(int page,HttpHandler http);
    /**
     *用户退款
     */
    void applyRefundAmount(String uni, List<File> file,HttpHandler http);
    /**
     *用户管理信息
     */
    void getPosterInfo(HttpHandler http);
    /**
     *用户管理信息
     */
    void getShareImage(HttpHandler http);
    /**
     *收藏商品
     */
    void onCollection(String id,HttpHandler http);
    /**
     *收藏商品
     */
    void onCollectionState(String id,String strCategory,HttpHandler http);
    /**
     *收藏商品取消
     */
    void collectionProduct(String productId,String category,HttpHandler http);

    /**
     *设置密码是否存在
     */
    void onCheckPayPwd(HttpHandler http);

    /**
     *设置编辑暂新密码
     */
    void onEditorPayPwd(String code,String pwd,String pwdTwo,String phone,HttpHandler http);
    /**
     *首页砍价商品列表
     */
    void getActivityProductList(String id,String name,int page,int limit,HttpHandler http);
    /**
     *首页砍价商品时间状态修改
     */
    void getActivityStatus(String id,HttpHandler http);
    /**
     *砍价活动详情
     */
    void getActivityDetail(String id,HttpHandler http);
    /**
     *购物车信息
     */
    void getCartNum(HttpHandler http);
    /**
     *获取购物车列表
     */
    void getCartList(String isValid,HttpHandler http);
    /**
     *修改购物车数量
     */
    void onModifyCartNumber(int number,String id,HttpHandler http);
    /**
     *删除购物车列表
     */
    void onDeleteCart(String ids,String uid,HttpHandler http);
    /**
     *获取运费
     */
    void getPostage(String addressId,String cityId,HttpHandler http);
    /**
     *砍价用户信息
     */
    void getPinkUserInfo(String ids,HttpHandler http);
    /**
     *用户返佣
     */
    void getRebateList(int page,HttpHandler http);
    /**
     *用户收藏列表
     */
    void getCollectionList(int page,HttpHandler http);
    /**
     *用户下级列表
     */
    void getUserLowerLevel(HttpHandler http);
    /**
     *用户下级提现列表
     */
    void getUserRecordedList(int page,HttpHandler http);
    /**
     *提交评论商品
     */
    void onSubmitComment(String uni, List<OrderProduct> fiveImg,HttpHandler http);
    /**
     *商家专属二级页面接口
     */
    void getStoreSpecialProList(int page, String type,String type2,HttpHandler http);
    /**
     *商家商品评论
     */
    void getComments(int page,int limit, String type,HttpHandler http);
    /**
     *判断是否绑定
     */
    void onMobileCheckWeChat(String phone,String open,HttpHandler http);
    /**
     *获取组合商品组合
     */
    void getCombinationProduct(int page,String is_recommend,String type,String order_by,String keyword,String pid,HttpHandler http);
}
