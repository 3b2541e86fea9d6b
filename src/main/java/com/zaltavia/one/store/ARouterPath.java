/*
 * Route path strings for ARouter navigation, shared by the @Route annotation on a screen and by
 * the code that builds a route to it: ExpressInfo registers under Delivery, and BaseActivity opens
 * ActivityUrl and LoginPath. Most paths are BasePath plus a suffix, so ActivityUrl is
 * "/app/activity". A few sit in groups of their own, such as "/user/center", "/login/login",
 * "/coupon/coupon" and "/order/refund".
 */
package com.zaltavia.one.store;

/**
 * Paths are used exactly as written and keep their case, so VideoPath is "/app/VideoPath" and
 * Level is "/app/Level".
 */
public class ARouterPath {
    //基础模块
    public final static String BasePath = "/app/";
    //我的
    public final static String UserCenterPath = "/user/center";
    //登录
    public final static String LoginPath = "/login/login";
    //视频播放
    public final static String VideoPath = BasePath + "VideoPath";
    //活动寻情
    public final static String ActivityUrl = BasePath + "activity";
    //商品列表
    public final static String Product = BasePath + "product";
    //活动商品列表
    public final static String ActivityGroupProduct = BasePath + "product_activity";
    //分组商品列表
    public final static String Group = BasePath + "group";
    //地址管理
    public final static String Address = "/address/address";
    //二级分类
    public final static String ChildCategory = BasePath + "child_category";
    //三级分类
    public final static String ThreeCategory = BasePath + "three_category";
    //特惠列表
    public final static String Special_Home = BasePath + "special_activity";
    //红包
    public final static String Coupon = "/coupon/coupon";
    //优惠券
    public final static String RECODE = BasePath + "recode";
    //消息
    public final static String Message = BasePath + "message";
    //会员等级
    public final static String Level = BasePath + "Level";
    //我的收藏
    public final static String Collection = BasePath + "collection";
    //订单管理
    public final static String OrderManager = "/order/order";
    //分类
    public final static String Category = BasePath + "category";
    //e扫
    public final static String Delivery = BasePath + "delivery";
    //返利
    public final static String Rebate = BasePath + "rebate";
    //意见反馈
    public final static String FeedBack = BasePath + "feedback";
    //提现
    public  final static  String WithDraw = BasePath + "with";
    //web JS
    public final static String WebUrl = BasePath + "web_url";
    //退款详情
    public  final static  String Refund = "/order/refund";
}
