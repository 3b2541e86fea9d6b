/*
 * Order confirmation screen: it copies the products passed in the intent into order lines, loads
 * the default address and postage, and redraws the total whenever a coupon, address or quantity
 * event arrives on the bus. Submitting posts either a normal order or a group order, depending on
 * the "product" extra. It then starts Alipay, WeChat or balance payment according to the selected
 * pay row. The fields addressId, couponid, coupon, totalPostage and pidList are shared between the
 * handlers, allPrice() and the submit calls, so handlers that change them call getProductPrice()
 * afterwards. Successful payment routes by is_combination and finishes the screen.
 */
package com.zaltavia.one.store.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.toast.ToastUtils;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.EditorPWDActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.ConfirmProductAdapter;
import com.zaltavia.one.store.adapter.PayAdapter;
import com.zaltavia.one.store.alipay.AliPayHandler;
import com.zaltavia.one.store.alipay.AliPayUtils;
import com.zaltavia.one.store.coupon.CanUserCoupon;
import com.zaltavia.one.store.entity.AddressEntity;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BasePid;
import com.zaltavia.one.store.entity.CouponEntity;
import com.zaltavia.one.store.entity.PayError;
import com.zaltavia.one.store.entity.PayVo;
import com.zaltavia.one.store.entity.PidListEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.entity.WeChatPayEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.route.LoginNavigationCallbackImpl;
import com.zaltavia.one.store.util.ItemDecorationDivider;
import com.zaltavia.one.store.util.Util;
import com.zaltavia.one.store.util.WXPayUtil;
import com.zaltavia.one.store.weight.PayPasswordView;
import com.zrq.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 确认订单 V1
 */
public class ConfirmProductActivity_V1 extends BaseActivity {

    @BindView(R.id.address)
    SuperTextView address;
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.submit_order)
    SuperButton submitOrder;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.pay_list)
    RecyclerView payList;
    @BindView(R.id.choose_coupon)
    SuperTextView chooseCoupon;
    /**
     * Empty until the default address or a chosen address is accepted; it is sent as-is with the
     * postage and order requests.
     */
    private String addressId = "";
    private AliPayHandler aliPayHandler;
    private List<ProductEntity> list;
    private int is_combination;
    /**
     * Index of the chosen pay row: -1 blocks submission, and 0, 1, 2 select Alipay, WeChat and
     * balance payment in the order callbacks.
     */
    private int mPosition = -1;
    private int pinId;
    private BottomSheetDialog bottomSheetDialog;
    private PayPasswordView payPasswordView;
    /**
     * Order lines built from the intent products; getCount() and allPrice() sum this list, and its
     * JSON form is the payload for the postage and normal-order requests.
     */
    private List<PidListEntity> pidList = new ArrayList<>();
    private ConfirmProductAdapter confirmProductAdapter;
    /**
     * Null until a coupon event arrives; set to "" when the goods total drops below the coupon's
     * minimum.
     */
    private String couponid;
    private CouponEntity coupon;
    /**
     * Last total postage returned by the server; allPrice() adds it to every total.
     */
    private double totalPostage = 0;
    private int isPostage;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, so the stored "result" code is refreshed after the
        // user leaves to set a pay password; onViewClicked() reads it.
        ApiMethodFactory.getInstance().onCheckPayPwd(response -> {
            BaseEntity<String> data = JSONObject.parseObject(response, new TypeReference<BaseEntity<String>>() {
            });
            Hawk.put("result", data.getCode());
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_confirm_product;
    }

    @Override
    public void initView() {
        payPasswordView = new PayPasswordView(this);
        bottomSheetDialog = new BottomSheetDialog(this);
        // The sheet hosts the pay-password view; closing it, including by an outside touch, fires
        // the dismiss listener set in openPayPasswordDialog().
        bottomSheetDialog.setContentView(payPasswordView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // Each ProductEntity is copied field by field into a PidListEntity, with mark becoming
        // specs; the loop needs the "extras" list to be present.
        list = getIntent().getParcelableArrayListExtra("extras");
        for (int i = 0; i < list.size(); i++) {
            PidListEntity entity = new PidListEntity();
            entity.setNum(list.get(i).getNum());
            entity.setPid(list.get(i).getPid());
            entity.setSpecs(list.get(i).getMark());
            entity.setTplId(list.get(i).getTplId());
            entity.setWeight(list.get(i).getWeight());
            entity.setPrice(list.get(i).getPrice());
            entity.setTitle(list.get(i).getTitle());
            entity.setImage(list.get(i).getImage());
            entity.setCid(list.get(i).getCid());
            entity.setMerId(list.get(i).getMer_id());
            entity.setSkuId(list.get(i).getSku_id());
            entity.setRatio(list.get(i).getRatio());
            entity.setActivityId(list.get(i).getActivity_id());
            entity.setPv(list.get(i).getPv());
            entity.setCarId(list.get(i).getCarId());
            entity.setBv(list.get(i).getBv());
            pidList.add(entity);
        }
        //设置是否包邮
        isPostage = getIntent().getIntExtra("isPostage", 0);
        //用于判断购买类型（拼团、秒杀）
        pinId = getIntent().getIntExtra("pinId", 0);
        // Controls both the submit path (0 normal, 1 group, 2 join group pinId) and the success route. 0 opens the
        // order list at tab 1, 1 opens the group page at tab 0, and 2 opens the group page at tab
        // 1.
        is_combination = getIntent().getIntExtra("product", 0);
        productList.setLayoutManager(new LinearLayoutManager(this));
        productList.addItemDecoration(new ItemDecorationDivider(this, LinearLayoutManager.VERTICAL, 1,
                ContextCompat.getColor(this, R.color.window_color)));
        // The adapter starts on pidList; postage responses later replace its rows with the
        // server's list of lines.
        confirmProductAdapter = new ConfirmProductAdapter(R.layout.item_confirm_product, pidList);
        productList.setAdapter(confirmProductAdapter);

        //获取默认收货地址
        ApiMethodFactory.getInstance().getDefaultAddress(Util.getUserId(), new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                BaseEntity<AddressEntity> data = JSONObject.parseObject(response, new TypeReference<BaseEntity<AddressEntity>>() {
                });
                // Code 200 means a default address exists, so the row is filled and postage is
                // requested for it; any other code shows the "select address" prompt with no icon.
                if (data.getCode() == 200) {
                    addressId = data.getData().getId();
                    address.setLeftIcon(ContextCompat.getDrawable(ConfirmProductActivity_V1.this, R.mipmap.ic_choose_address));
                    address.setLeftTopString(Spans.builder()
                            .text(data.getData().getRealName() + "\t\t", 12, ContextCompat.getColor(ConfirmProductActivity_V1.this, R.color.home_text_color))
                            .text(data.getData().getPhone(), 10, ContextCompat.getColor(ConfirmProductActivity_V1.this, R.color.color_FFA0A0A0))
                            .build());
                    address.setLeftBottomString(data.getData().getProvince() + data.getData().getCity() + data.getData().getDistrict() + data.getData().getDetail());
                    //获取邮费
                    ApiMethodFactory.getInstance().getPostage(addressId, JSONObject.toJSONString(pidList), new HttpHandler() {
                        @Override
                        public void requestSuccess(String response) {
                            BaseEntity<BasePid> data = JSONObject.parseObject(response, new TypeReference<BaseEntity<BasePid>>() {
                            });
                            // On 200 the server's lines replace the adapter rows and its total
                            // postage replaces totalPostage before the redraw; on failure the
                            // toast is shown and the total keeps its old postage.
                            if (data.getCode() == 200) {
                                confirmProductAdapter.setList(data.getData().getPidList());
                                totalPostage = data.getData().getTotalPostage();
                                getProductPrice();
                            } else {
                                ToastUtils.show(data.getMessage());
                            }
                        }
                    });
                } else {
                    // Without an address no postage is fetched, so the total shown is goods minus
                    // any coupon, with totalPostage still 0.
                    getProductPrice();
                    address.setLeftTopString("选择地址");
                    address.setLeftIcon(null);
                }
            }
        });

        //选择收货地址
        address.setOnClickListener(v -> ARouter.getInstance().build("/address/address").navigation(ConfirmProductActivity_V1.this, new LoginNavigationCallbackImpl()));
        // 选择优惠券
        chooseCoupon.setOnClickListener(v -> {
            // The coupon screen gets allPrice(), which at this point already includes postage and
            // any coupon picked earlier.
            Intent intent = new Intent(ConfirmProductActivity_V1.this, CanUserCoupon.class);
            intent.putExtra("totalPrice", allPrice());
            ConfirmProductActivity_V1.this.startActivity(intent);
        });

        payList.setLayoutManager(new LinearLayoutManager(this));
        // Rows come from Util.getPay(); a click highlights the row and stores its index for
        // onViewClicked().
        PayAdapter payAdapter = new PayAdapter(R.layout.item_pay, Util.getPay());
        payList.setAdapter(payAdapter);
        payAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                payAdapter.setPosition(position);
                mPosition = position;
            }
        });


        // Alipay results come back through this handler, which is passed to AliPayUtils in
        // OnPay().
        aliPayHandler = new AliPayHandler() {
            @Override
            protected void onSuccess() {
                //支付完成跳转到订单列表
                switch (is_combination) {
                    // Same routing as onMainThread(PayVo) and the balance path in OnPay().
                    case 0:
                        ARouter.getInstance().build("/order/order").withInt("position", 1).navigation(ConfirmProductActivity_V1.this, new LoginNavigationCallbackImpl());
                        break;
                    case 1:
                        ARouter.getInstance().build("/app/group").withInt("position", 0).navigation(ConfirmProductActivity_V1.this, new LoginNavigationCallbackImpl());
                        break;
                    case 2:
                        ARouter.getInstance().build("/app/group").withInt("position", 1).navigation(ConfirmProductActivity_V1.this, new LoginNavigationCallbackImpl());
                        break;
                    default:
                        break;
                }
                finish();
            }

            @Override
            protected void onFail() {
                // Failure opens the order list at tab 0 but leaves this screen open.
                ToastUtils.show("支付失败");
                ARouter.getInstance().build("/order/order").withInt("position", 0).navigation(ConfirmProductActivity_V1.this, new LoginNavigationCallbackImpl());
            }

            @Override
            protected void onChecking() {
                //支付检测时
            }
        };
    }


    @BusReceiver
    public void onMainThread(CouponEntity entity) {
        //选择优惠券
        couponid = entity.getCouponId();
        chooseCoupon.setRightString(entity.getCoupon_title());
        coupon = entity;
        getProductPrice();
    }


    /**
     * Unlike the success events, this opens the order list at tab 0 without finishing the screen.
     */
    @BusReceiver
    public void onMainThread(PayError entity) {
        //支付失败
        ARouter.getInstance().build("/order/order").withInt("position", 0).navigation(ConfirmProductActivity_V1.this, new LoginNavigationCallbackImpl());
    }

    @BusReceiver
    public void onMainThread(PayVo entity) {
        //支付完成
        switch (is_combination) {
            case 0:
                ARouter.getInstance().build("/order/order").withInt("position", 1).navigation(ConfirmProductActivity_V1.this, new LoginNavigationCallbackImpl());
                break;
            case 1:
                ARouter.getInstance().build("/app/group").withInt("position", 0).navigation(ConfirmProductActivity_V1.this, new LoginNavigationCallbackImpl());
                break;
            case 2:
                ARouter.getInstance().build("/app/group").withInt("position", 1).navigation(ConfirmProductActivity_V1.this, new LoginNavigationCallbackImpl());
                break;
            default:
                break;
        }
        ConfirmProductActivity_V1.this.finish();
    }

    @BusReceiver
    public void onMainThread(AddressEntity event) {
        //选择收货地址
        //获取邮费
        ApiMethodFactory.getInstance().getPostage(event.getId(), JSONObject.toJSONString(pidList), new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                BaseEntity<BasePid> data = JSONObject.parseObject(response, new TypeReference<BaseEntity<BasePid>>() {
                });
                if (data.getCode() == 200) {
                    addressId = event.getId();
                    address.setLeftIcon(ContextCompat.getDrawable(ConfirmProductActivity_V1.this, R.mipmap.ic_choose_address));
                    address.setLeftTopString(Spans.builder()
                            .text(event.getRealName() + "\t\t", 12, ContextCompat.getColor(ConfirmProductActivity_V1.this, R.color.home_text_color))
                            .text(event.getPhone(), 10, ContextCompat.getColor(ConfirmProductActivity_V1.this, R.color.color_FFA0A0A0))
                            .build());
                    address.setLeftBottomString(event.getProvince() + event.getCity() + event.getDistrict() + event.getDetail());
                    confirmProductAdapter.setList(data.getData().getPidList());
                    totalPostage = data.getData().getTotalPostage();
                    getProductPrice();
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }
        });

    }

    @BusReceiver
    public void onMainThread(List<PidListEntity> event) {
        // Redrawn straight away with the old postage; the reply below redraws it again with the
        // new postage.
        getProductPrice();
        //获取邮费
        ApiMethodFactory.getInstance().getPostage(addressId, JSONObject.toJSONString(event), new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                BaseEntity<BasePid> data = JSONObject.parseObject(response, new TypeReference<BaseEntity<BasePid>>() {
                });
                if (data.getCode() == 200) {
                    confirmProductAdapter.setList(data.getData().getPidList());
                    totalPostage = data.getData().getTotalPostage();
                    getProductPrice();
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }
        });

        // Compared against the goods total, without the coupon and postage that allPrice() holds.
        // Clearing couponid and coupon stops the coupon from being sent with the order and from
        // being subtracted from the total.
        if (coupon != null && (allPrice() + coupon.getCoupon_price() - totalPostage < coupon.getUse_min_price())) {//如果达不到优惠券 使用 要求
            // Example: goods 80, coupon worth 10, postage 5 give allPrice() 75; 75 + 10 - 5 = 80,
            // which is below a minimum of 100, so the coupon is dropped. The check runs before the
            // postage reply arrives, so it uses the previous totalPostage.
            couponid = "";
            coupon = null;
            chooseCoupon.setRightString("暂无可用优惠券");
            getProductPrice();
        }
    }

    @OnClick(R.id.submit_order)
    public void onViewClicked() {//提交订单
        // -1 means no pay row has been tapped yet.
        if (mPosition == -1) {
            ToastUtils.show("请选择支付方式");
            return;
        }
        // Code 400 from the pay-password check, combined with balance payment, sends the user to
        // set a password instead of ordering. Until the check has answered the code counts as 0.
        if ((int) Hawk.get("result", 0) == 400 && mPosition == 2) {
            startActivity(new Intent(ConfirmProductActivity_V1.this, EditorPWDActivity.class));
            return;
        }

        // The loading view is closed in the order callbacks once the server answers.
        ld.setLoadingText("正在拉起支付...");
        showLoading();
        // Group orders use the first line's activity id and send only that line; pinId 0 becomes
        // "", which opens a new group instead of joining one.
        String activityId = pidList.get(0).getActivityId();
        // A value other than 0, 1 or 2 sends no request.
        switch (is_combination){
            case 0:
                onSubmitNormalOrder_V1(addressId,couponid,JSONObject.toJSONString(pidList));
                break;
            case 1:
            case 2:
                onSubmitGroupOrder_V1(activityId,addressId,couponid,JSONObject.toJSONString(pidList.get(0)),pinId == 0 ? "" : String.valueOf(pinId));
                break;
        }
    }


    /**
     * 普通商品提交订单
     */
    private void onSubmitNormalOrder_V1 (String addressId ,String couponid,String jsonString){
        // On 200 the data field is the order number, which is passed on to payment; the loading
        // view is dismissed whatever the code.
        ApiMethodFactory.getInstance().onSubmitNormalOrder_V1(addressId,couponid,jsonString, new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                BaseEntity<String> data = JSONObject.parseObject(response, new TypeReference<BaseEntity<String>>() {
                });

                // Pay rows map to server pay types: row 0 is type 1, row 1 is type 2, and row 2
                // asks for the password before type 3.
                if (data.getCode() == 200) {
                    //下单完成，拉起支付
                    switch (mPosition) {
                        case 0://支付宝支付
                            OnPay(data.getData(), 1, "");
                            break;
                        case 1://微信支付
                            OnPay(data.getData(), 2, "");
                            break;
                        case 2://余额支付
                            openPayPasswordDialog(data.getData());
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastUtils.show(data.getMessage());
                }
                dismissLoading();
            }
        });
    }

    /**
     * @param activityId 活动ID
     * @param addressId 地址ID
     * @param couponid 优惠券ID
     * @param jsonString 下单参数集合
     * @param pinkId 参团ID, 开团时为空
     */
    private void onSubmitGroupOrder_V1(String activityId,String addressId,String couponid,String jsonString,String pinkId ){
        // Same reply handling as onSubmitNormalOrder_V1; only the request differs.
        ApiMethodFactory.getInstance().onSubmitGroupOrder_V1(activityId,addressId,couponid,jsonString,pinkId, new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                BaseEntity<String> data = JSONObject.parseObject(response, new TypeReference<BaseEntity<String>>() {
                });

                if (data.getCode() == 200) {
                    //下单完成，拉起支付
                    switch (mPosition) {
                        case 0://支付宝支付
                            OnPay(data.getData(), 1, "");
                            break;
                        case 1://微信支付
                            OnPay(data.getData(), 2, "");
                            break;
                        case 2://余额支付
                            openPayPasswordDialog(data.getData());
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastUtils.show(data.getMessage());
                }
                dismissLoading();
            }
        });
    }

    private void openPayPasswordDialog(String orderId) {
        // Each call replaces the listener, so the password is always paid against the latest order
        // number.
        payPasswordView.setmOnPayListener(pwd -> {
            //余额支付
            OnPay(orderId, 3, pwd);
        });
        bottomSheetDialog.show();
        // Any dismissal of the sheet, including after a successful balance payment, opens the
        // order list at tab 0.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ARouter.getInstance().build("/order/order").withInt("position", 0).navigation(ConfirmProductActivity_V1.this, new LoginNavigationCallbackImpl());
            }
        });
    }

    private void OnPay(String orderno, int type, String pwd) {
        // The reply is parsed according to the pay type: 1 gives an Alipay order string, 2 gives
        // WeChat parameters, and any other value, such as 3 for balance, is a direct result.
        ApiMethodFactory.getInstance().onPay(orderno, type, pwd, new HttpHandler() {
            @Override
            public void requestSuccess(String response) {
                switch (type) {
                    case 1://支付宝
                        BaseEntity<String> data = JSONObject.parseObject(response, new TypeReference<BaseEntity<String>>() {
                        });
                        if (data.getCode() != 200) {
                            ToastUtils.show(data.getMessage());
                            break;
                        }
                        // The outcome is reported through aliPayHandler's onSuccess() or onFail().
                        new AliPayUtils(ConfirmProductActivity_V1.this, aliPayHandler).pay(data.getData());
                        break;
                    case 2://微信
                        BaseEntity<WeChatPayEntity> weChatPayEntityBaseEntity = JSONObject.parseObject(response, new TypeReference<BaseEntity<WeChatPayEntity>>() {
                        });
                        if (weChatPayEntityBaseEntity.getCode() != 200) {
                            ToastUtils.show(weChatPayEntityBaseEntity.getMessage());
                            break;
                        }
                        // The seven prepay fields from the server are passed to WXPayUtil in the
                        // order shown.
                        WXPayUtil.Pay(ConfirmProductActivity_V1.this, weChatPayEntityBaseEntity.getData().getAppid(), weChatPayEntityBaseEntity.getData().getPartnerid(),
                                weChatPayEntityBaseEntity.getData().getPrepayid(), weChatPayEntityBaseEntity.getData().getPay_package(), weChatPayEntityBaseEntity.getData().getNoncestr(),
                                weChatPayEntityBaseEntity.getData().getTimestamp(), weChatPayEntityBaseEntity.getData().getSign());
                        break;
                    default:
                        //余额支付
                        BaseEntity<String> entity = JSONObject.parseObject(response, new TypeReference<BaseEntity<String>>() {
                        });
                        // A code other than 200 shows the server's message, as for Alipay and
                        // WeChat above.
                        if (entity.getCode() == 200) {
                            // Balance payment finishes here without any third-party app, using the
                            // same routing by is_combination as the other success paths.
                            switch (is_combination) {
                                case 0:
                                    ARouter.getInstance().build("/order/order").withInt("position", 1).navigation(ConfirmProductActivity_V1.this, new LoginNavigationCallbackImpl());
                                    break;
                                case 1:
                                    ARouter.getInstance().build("/app/group").withInt("position", 0).navigation(ConfirmProductActivity_V1.this, new LoginNavigationCallbackImpl());
                                    break;
                                case 2:
                                    ARouter.getInstance().build("/app/group").withInt("position", 1).navigation(ConfirmProductActivity_V1.this, new LoginNavigationCallbackImpl());
                                    break;
                                default:
                                    break;
                            }
                            ConfirmProductActivity_V1.this.finish();
                        } else {
                            ToastUtils.show(entity.getMessage());
                        }
                        break;

                }
                // Runs for every pay type and every reply code.
                dismissLoading();
            }
        });
    }

    /**
     * 获取商品价格
     */
    private void getProductPrice() {
        // Example: 3 items totalling 58 give "共3件," followed by "合计:" and 58 formatted by
        // Util.decimalFormatMoney.
        price.setText(Spans.builder()
                .text("共" + getCount() + "件,", 12, ContextCompat.getColor(this, R.color.color_FFA0A0A0))
                .text("合计:", 14, ContextCompat.getColor(this, R.color.home_text_color))
                .text(Util.decimalFormatMoney(allPrice(), true), 14, ContextCompat.getColor(this, R.color.price_color))
                .build());
    }

    /**
     * 获取商品件数
     */
    private int getCount() {
        // Sums num over pidList, not over the adapter rows; an empty list gives 0.
        int count = 0;
        for (int i = 0; i < pidList.size(); i++) {
            count = count + pidList.get(i).getNum();
        }
        return count;
    }

    /**
     * 获取所有商品价格
     */
    private double allPrice() {
        double price = 0;
        for (int i = 0; i < pidList.size(); i++) {
            price = price + pidList.get(i).getPrice() * pidList.get(i).getNum();
        }
        if (coupon != null) {//选择 优惠券
            return price - coupon.getCoupon_price() + totalPostage;
        }

        return price + totalPostage;
    }
}
