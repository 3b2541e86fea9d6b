/*
 * Shows a checkout screen for the products passed in the intent and turns a submit tap into an
 * order request followed by a payment. initView reads the intent, fills the product rows and loads
 * the default address. Bus receivers for coupons, addresses, quantities and payment results update
 * the shared fields addressId, coupon and couponid and redraw the total. onViewClicked needs a
 * payment row in mPosition, then picks one of three order requests by is_combination. Each order
 * handler maps mPosition to an OnPay type or to the balance password sheet, and after a successful
 * payment is_combination also decides which list screen opens before the activity finishes.
 */
package com.zaltavia.one.store.order;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.zaltavia.one.store.entity.CouponEntity;
import com.zaltavia.one.store.entity.PayError;
import com.zaltavia.one.store.entity.PayVo;
import com.zaltavia.one.store.entity.PidListEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.entity.SubmitOrder;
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

public class ConfirmProductActivity extends BaseActivity {


    @BindView(R.id.address)
    SuperTextView address;
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.submit_order)
    SuperButton submitOrder;
    /**
     * Stays -1 until a row in pay_list is tapped. In the order handlers row 0 pays with type 1,
     * row 1 with type 2, and row 2 opens the password sheet for type 3.
     */
    private int mPosition = -1;
    private ConfirmProductAdapter confirmProductAdapter;
    private List<ProductEntity> list;//购物车产品list
    @BindView(R.id.price)
    TextView price;
    /**
     * Stays empty until the default address request or an AddressEntity event supplies an id;
     * every order request sends it as it stands.
     */
    private String addressId = "";
    private CouponEntity coupon;//选择的优惠券
    /**
     * Read from the intent with default 0; onViewClicked maps 1 to 2 and any other value to 1 for
     * the group requests.
     */
    private int isPostage;
    @BindView(R.id.pay_list)
    RecyclerView payList;
    @BindView(R.id.choose_coupon)
    SuperTextView chooseCoupon;
    private AliPayHandler aliPayHandler;
    private BottomSheetDialog bottomSheetDialog;
    private PayPasswordView payPasswordView;
    /**
     * Read from the "pinId" extra with default 0; it is sent, as a string, only when joining a
     * group (is_combination 1).
     */
    private int pinId;
    //0:立即购买,1:拼团下单,2:开团下单
    private int is_combination;
    //优惠券id
    private String couponid;

    @Override
    protected void onResume() {
        super.onResume();
        // Asks the server whether a payment password exists and caches the response code in Hawk
        // under "result" for onViewClicked. The request runs asynchronously, so a tap right after
        // resume can still read the earlier or default value.
        ApiMethodFactory.getInstance().onCheckPayPwd(
                result -> Hawk.put("result", JSONObject.parseObject(result,
                        new TypeReference<BaseEntity<String>>() {
                        }).getCode()));
    }

    @Override
    public void initView() {
        payPasswordView = new PayPasswordView(this);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(payPasswordView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The intent must carry the product list under "extras": the loop below, every total and
        // onViewClicked read it, and the group paths use only its first item.
        list = getIntent().getParcelableArrayListExtra("extras");
        isPostage = getIntent().getIntExtra("isPostage", 0);
        pinId = getIntent().getIntExtra("pinId", 0);
        is_combination = getIntent().getIntExtra("product", 0);
        productList.setLayoutManager(new LinearLayoutManager(this));
        productList.addItemDecoration(new ItemDecorationDivider(this, LinearLayoutManager.VERTICAL, 1,
                ContextCompat.getColor(this, R.color.window_color)));
        // Copies the display fields of each product into a PidListEntity row for the adapter; the
        // product mark is shown as the specs text.
        List<PidListEntity> pidList = new ArrayList<>();
        for (ProductEntity product : list) {
            PidListEntity entity = new PidListEntity();
            entity.setTitle(product.getTitle());
            entity.setImage(product.getImage());
            entity.setPrice(product.getPrice());
            entity.setNum(product.getNum());
            entity.setSpecs(product.getMark());
            pidList.add(entity);
        }
        confirmProductAdapter = new ConfirmProductAdapter(R.layout.item_confirm_product, pidList);
        productList.setAdapter(confirmProductAdapter);
        // Draws the first count and total before any coupon has been chosen.
        getProductPrice();
        // Loads the default address asynchronously. Only a 200 code stores an id and fills the
        // address row; any other code shows the prompt with no icon and leaves addressId as it
        // was.
        ApiMethodFactory.getInstance().getDefaultAddress(Util.getUserId(), new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                BaseEntity<AddressEntity> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<AddressEntity>>() {
                });
                if (baseEntity.getCode() == 200) {
                    //有默认地址
                    addressId = baseEntity.getData().getId();
                    address.setLeftIcon(ContextCompat.getDrawable(ConfirmProductActivity.this, R.mipmap.ic_choose_address));
                    address.setLeftTopString(Spans.builder()
                            .text(baseEntity.getData().getRealName() + "\t\t", 12, ContextCompat.getColor(ConfirmProductActivity.this, R.color.home_text_color))
                            .text(baseEntity.getData().getPhone(), 10, ContextCompat.getColor(ConfirmProductActivity.this, R.color.color_FFA0A0A0))
                            .build());
                    // The full address is province, city, district and detail joined with no
                    // separator.
                    address.setLeftBottomString(baseEntity.getData().getProvince() + baseEntity.getData().getCity() + baseEntity.getData().getDistrict() + baseEntity.getData().getDetail());
                } else {
                    address.setLeftTopString("选择地址");
                    address.setLeftIcon(null);
                }
            }
        });
        // Opens the address screen through the router with the login callback. The AddressEntity
        // receiver below applies an address when one is posted.
        address.setOnClickListener(v -> ARouter.getInstance()
                .build("/address/address")
                .navigation(this, new LoginNavigationCallbackImpl()));
        chooseCoupon.setOnClickListener(v -> {
            Intent intent = new Intent(ConfirmProductActivity.this, CanUserCoupon.class);
            // Passes the current total, which already has any chosen coupon taken off: items worth
            // 26 with a 5 coupon send 21.
            intent.putExtra("totalPrice", allPrice());
            startActivity(intent);
        });
        payList.setLayoutManager(new LinearLayoutManager(this));
        PayAdapter payAdapter = new PayAdapter(R.layout.item_pay, Util.getPay());
        payList.setAdapter(payAdapter);
        // Records the tapped row; onViewClicked refuses to submit while mPosition is still -1.
        payAdapter.setOnItemClickListener((adapter, view, position) -> {
            payAdapter.setPosition(position);
            mPosition = position;
        });
        // Result callbacks for the Alipay flow that OnPay starts for type 1.
        aliPayHandler = new AliPayHandler() {
            @Override
            protected void onChecking() {

            }

            @Override
            protected void onSuccess() {
                // Joining a group (1) opens the group screen at position 0, plain purchase (0) the
                // order list at position 1, and opening a group (2) the group screen at position
                // 1; any other kind only finishes.
                switch (is_combination) {
                    case 1:
                        ARouter.getInstance()
                                .build("/app/group")
                                .withInt("position", 0)
                                .navigation(ConfirmProductActivity.this, new LoginNavigationCallbackImpl());
                        break;
                    case 0:
                        ARouter.getInstance()
                                .build("/order/order")
                                .withInt("position", 1)
                                .navigation(ConfirmProductActivity.this, new LoginNavigationCallbackImpl());
                        break;
                    case 2:
                        ARouter.getInstance()
                                .build("/app/group")
                                .withInt("position", 1)
                                .navigation(ConfirmProductActivity.this, new LoginNavigationCallbackImpl());
                        break;
                    default:
                        break;
                }
                ConfirmProductActivity.this.finish();
            }

            @Override
            protected void onFail() {
                // Failure leaves this screen open underneath and shows the order list at position
                // 0.
                ToastUtils.show("支付失败");
                ARouter.getInstance()
                        .build("/order/order")
                        .withInt("position", 0)
                        .navigation(ConfirmProductActivity.this, new LoginNavigationCallbackImpl());
            }
        };

    }

    @BusReceiver
    public void onMainThread(CouponEntity couponEntity) {
        // The id goes into the order requests and the entity into allPrice, so both must be set
        // before the redraw.
        couponid = couponEntity.getCouponId();
        chooseCoupon.setRightString(couponEntity.getCoupon_title());
        coupon = couponEntity;
        // Redraws the total with the coupon price deducted.
        getProductPrice();
    }


    @BusReceiver
    public void onMainThread(PayError error) {
        ARouter.getInstance()
                .build("/order/order")
                .withInt("position", 0)
                .navigation(ConfirmProductActivity.this, new LoginNavigationCallbackImpl());
    }

    @BusReceiver
    public void onMainThread(PayVo payVo) {
        switch (is_combination) {
            case 1:
                ARouter.getInstance()
                        .build("/app/group")
                        .withInt("position", 0)
                        .navigation(ConfirmProductActivity.this, new LoginNavigationCallbackImpl());
                break;
            case 0:
                ARouter.getInstance()
                        .build("/order/order")
                        .withInt("position", 1)
                        .navigation(ConfirmProductActivity.this, new LoginNavigationCallbackImpl());
                break;
            case 2:
                ARouter.getInstance()
                        .build("/app/group")
                        .withInt("position", 1)
                        .navigation(ConfirmProductActivity.this, new LoginNavigationCallbackImpl());
                break;
            default:
                break;
        }
        ConfirmProductActivity.this.finish();
    }

    @BusReceiver
    public void onMainThread(AddressEntity addressEntity) {
        // Replaces the address shown and sent with the posted one, formatted the same way as the
        // default address.
        addressId = addressEntity.getId();
        address.setLeftIcon(ContextCompat.getDrawable(ConfirmProductActivity.this, R.mipmap.ic_choose_address));
        address.setLeftTopString(Spans.builder()
                .text(addressEntity.getRealName() + "\t\t", 12, ContextCompat.getColor(ConfirmProductActivity.this, R.color.home_text_color))
                .text(addressEntity.getPhone(), 10, ContextCompat.getColor(ConfirmProductActivity.this, R.color.color_FFA0A0A0))
                .build());
        address.setLeftBottomString(addressEntity.getProvince() + addressEntity.getCity() + addressEntity.getDistrict() + addressEntity.getDetail());
    }

    /**
     * Quantity changes recompute the total. If the total before the coupon falls below the
     * coupon's minimum, the coupon is dropped and the total is shown again without it.
     */
    @BusReceiver
    public void onMainThread(ProductEntity productEntity) {
        // Redraws first so that the coupon test below sees the new quantities.
        getProductPrice();
        if (coupon == null)
            return;
        // Adding the coupon price back gives the total before the coupon. Example: use_min_price
        // 30, coupon_price 5, lines now summing to 26 give allPrice() 21; 21 + 5 = 26 is below 30,
        // so the coupon is dropped. The first redraw showed 21 and the second shows 26.
        if (allPrice() + coupon.getCoupon_price() < coupon.getUse_min_price()) {
            // Set to an empty string, not null, so later requests send an empty coupon id.
            couponid = "";
            coupon = null;
            chooseCoupon.setRightString("暂无可用优惠券");
            getProductPrice();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_confirm_product;
    }


    @OnClick(R.id.submit_order)
    public void onViewClicked() {//创建订单
        if (mPosition == -1) {
            ToastUtils.show("请选择支付方式");
            return;
        }
        // The code cached by onResume is compared here; until the check has answered it counts as
        // 0. 400 together with balance payment opens password setup instead of creating an order.
        // Because the check reruns on every resume, a password set there is seen on return.
        if ((int) Hawk.get("result", 0) == 400 && mPosition == 2) {
            startActivity(new Intent(this, EditorPWDActivity.class));
            return;
        }
        // The loading dialog stays up until an order or pay handler calls dismissLoading.
        ld.setLoadingText("正在拉起支付...");
        showLoading();
        // These fields come only from the first cart item and feed the two group requests; the
        // plain purchase path sends the whole list instead.
        int num = list.get(0).getNum();
        double prise = list.get(0).getPrice();
        String cartId = list.get(0).getCid();
        String pid = list.get(0).getPid();
        String activity_id = list.get(0).getActivity_id();
        String sku_id = list.get(0).getSku_id();
        String mer_id = list.get(0).getMer_id();
        double postage = list.get(0).getPostage();
        String mark = list.get(0).getMark();
        String cost = String.valueOf(list.get(0).getCost());
        String ratio = list.get(0).getRatio();
        // Maps the intent flag for the server: 1 becomes 2, and 0 or any other value becomes 1.
        int is_postage = isPostage == 1 ? 2 : 1;
        String pv = list.get(0).getPv();
        switch (is_combination) {
            case 1:
                // pinId is sent as a string and the group size comes from the first item.
                onAddGroupOrder(String.valueOf(pinId), num, prise, cartId, pid, list.get(0).getPeople(), postage, addressId, mark, is_postage);
                break;
            case 0:
                onSubmitOrder();
                break;
            case 2:
                onSubmitGroupOrder(num, prise, cartId, pid, activity_id, sku_id, mer_id, postage, addressId, mark, is_postage, cost, ratio, pv);
                break;
            default:
                break;
        }
    }

    /**
     * Joins group pinkId: sends the coupon id with the group order fields, then pays like the
     * other order paths.
     */
    private void onAddGroupOrder(String pinkId, int num, double prise, String cid, String pid, int people, double postage, String addressId, String mark, int is_postage) {
        ApiMethodFactory.getInstance().onAddGroupOrder(
                couponid, pinkId, num, prise, cid, pid, people, postage, addressId, mark, is_postage,
                new HttpHandler() {
                    @Override
                    public void requestSuccess(String result) {
                        BaseEntity<String> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<String>>() {
                        });
                        // A 200 response carries the new order id in data, which the chosen
                        // payment path then uses.
                        if (baseEntity.getCode() == 200) {
                            switch (mPosition) {
                                case 0:
                                    OnPay(baseEntity.getData(), 1, "");
                                    break;
                                case 1:
                                    OnPay(baseEntity.getData(), 2, "");
                                    break;
                                case 2:
                                    openPayPasswordDialog(baseEntity.getData());
                                    break;
                                default:
                                    break;
                            }
                        } else {//服务器返回错误
                            ToastUtils.show(baseEntity.getMessage());
                        }
                        // Called on both outcomes, once the payment request has been started, not
                        // after it has finished.
                        dismissLoading();
                    }
                });

    }

    /**
     * 提交拼团订单
     */
    private void onSubmitGroupOrder(int num, double prise, String cartId, String pid, String activity_id, String sku_id, String mer_id, double postage, String addressId, String mark, int is_postage, String cost, String ratio, String pv) {
        // Opens a new group with the first item's activity, SKU, merchant, cost, ratio and pv
        // fields plus the coupon id.
        ApiMethodFactory.getInstance().onOpenGroupOrder(
                couponid,
                num, prise, cartId, pid, activity_id, sku_id, mer_id, postage, addressId, mark, is_postage, cost, ratio, pv, new HttpHandler() {
                    @Override
                    public void requestSuccess(String result) {
                        BaseEntity<String> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<String>>() {
                        });
                        // The response is handled the same way as when joining a group: the order
                        // id in data goes to the payment chosen by mPosition.
                        if (baseEntity.getCode() == 200) {
                            switch (mPosition) {
                                case 0:
                                    OnPay(baseEntity.getData(), 1, "");
                                    break;
                                case 1:
                                    OnPay(baseEntity.getData(), 2, "");
                                    break;
                                case 2:
                                    openPayPasswordDialog(baseEntity.getData());
                                    break;
                                default:
                                    break;
                            }
                        } else {//服务器返回错误
                            ToastUtils.show(baseEntity.getMessage());
                        }
                        dismissLoading();
                    }
                });

    }

    /**
     * Entering a password in the sheet calls OnPay with type 3 for orderId. The listener is
     * replaced on each call, so only the latest order id is paid. Any dismissal, including a tap
     * outside the sheet, opens the order list at position 0.
     */
    private void openPayPasswordDialog(String orderId) {
        payPasswordView.setmOnPayListener(pwd -> OnPay(orderId, 3, pwd));
        bottomSheetDialog.show();
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ARouter.getInstance()
                        .build("/order/order")
                        .withInt("position", 0)
                        .navigation(ConfirmProductActivity.this, new LoginNavigationCallbackImpl());
            }
        });
    }

    /**
     * Plain purchase: builds a SubmitOrder from the address, the stored user id, the coupon id and
     * every cart item, and posts it as a JSON string.
     */
    private void onSubmitOrder() {
        SubmitOrder submitOrder = new SubmitOrder();
        // The user id is read from Hawk under "user_id" and not from Util.getUserId as the address
        // request does.
        String uid = Hawk.get("user_id");
        submitOrder.setAddressId(addressId);
        submitOrder.setUid(uid);
        submitOrder.setCouponId(couponid);
        // Rewrites each item's flag in place for serializing (1 becomes 2, anything else becomes
        // 1), then puts the stored values back, so a second submit sends the same flags.
        int[] flags = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ProductEntity productEntity = list.get(i);
            flags[i] = productEntity.getIsPostage();
            productEntity.setIsPostage(list.get(i).getIsPostage() == 1 ? 2 : 1);
        }
        submitOrder.setGoodsCartVos(list);
        // Serialization has to happen while the rewritten flags are in place, so the restore loop
        // must follow this line.
        String json = JSONObject.toJSONString(submitOrder);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setIsPostage(flags[i]);
        }
        ApiMethodFactory.getInstance().onSubmitOrder(json,
                new HttpHandler() {
                    @Override
                    public void requestSuccess(String result) {
                        BaseEntity<String> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<String>>() {
                        });
                        // On a 200 code data holds the order id, which is paid with the method
                        // chosen by mPosition as in the group paths.
                        if (baseEntity.getCode() == 200) {
                            switch (mPosition) {
                                case 0:
                                    OnPay(baseEntity.getData(), 1, "");
                                    break;
                                case 1:
                                    OnPay(baseEntity.getData(), 2, "");
                                    break;
                                case 2:
                                    openPayPasswordDialog(baseEntity.getData());
                                    break;
                                default:
                                    break;
                            }
                        } else {//服务器返回错误
                            ToastUtils.show(baseEntity.getMessage());
                        }
                        dismissLoading();
                    }
                });
    }

    /**
     * Type 1 pays with Alipay, type 2 with WeChat, and any other type with balance, using
     * payPwd as the password. A code other than 200 shows the server's message. Only the
     * balance branch navigates from here.
     */
    private void OnPay(String orderId, int type, String payPwd) {
        ApiMethodFactory.getInstance().onPay(orderId, type, payPwd, new HttpHandler() {
            @Override
            public void requestSuccess(String result) {
                // Each branch parses the response with its own data type: WeChat returns a set of
                // signed fields, the other types a plain string.
                switch (type) {
                    case 1://支付宝
                        BaseEntity<String> aliPayBaseEntity = JSONObject.parseObject(result,
                                new TypeReference<BaseEntity<String>>() {
                                });
                        if (aliPayBaseEntity.getCode() != 200) {
                            ToastUtils.show(aliPayBaseEntity.getMessage());
                            break;
                        }
                        // The string from the server goes to AliPayUtils unchanged, and its result
                        // arrives in aliPayHandler.
                        new AliPayUtils(ConfirmProductActivity.this, aliPayHandler).pay(aliPayBaseEntity.getData());
                        break;
                    case 2://wechat
                        BaseEntity<WeChatPayEntity> wechatPayBaseEntity = JSONObject.parseObject(result,
                                new TypeReference<BaseEntity<WeChatPayEntity>>() {
                                });
                        if (wechatPayBaseEntity.getCode() != 200) {
                            ToastUtils.show(wechatPayBaseEntity.getMessage());
                            break;
                        }
                        // Starts the WeChat payment with the server's appid, partner id, prepay
                        // id, package, nonce, timestamp and sign, all passed through unchanged.
                        WXPayUtil.Pay(ConfirmProductActivity.this,
                                wechatPayBaseEntity.getData().getAppid(),
                                wechatPayBaseEntity.getData().getPartnerid(),
                                wechatPayBaseEntity.getData().getPrepayid(),
                                wechatPayBaseEntity.getData().getPay_package(),
                                wechatPayBaseEntity.getData().getNoncestr(),
                                wechatPayBaseEntity.getData().getTimestamp(),
                                wechatPayBaseEntity.getData().getSign());
                        break;
                    default://余额支付
                        BaseEntity<String> baseEntity = JSONObject.parseObject(result,
                                new TypeReference<BaseEntity<String>>() {
                                });
                        // On success the balance path opens the same screens as a successful
                        // Alipay payment, then finishes.
                        if (baseEntity.getCode() == 200) {
                            switch (is_combination) {
                                case 1:
                                    ARouter.getInstance()
                                            .build("/app/group")
                                            .withInt("position", 0)
                                            .navigation(ConfirmProductActivity.this, new LoginNavigationCallbackImpl());
                                    break;
                                case 0:
                                    ARouter.getInstance()
                                            .build("/order/order")
                                            .withInt("position", 1)
                                            .navigation(ConfirmProductActivity.this, new LoginNavigationCallbackImpl());
                                    break;
                                case 2:
                                    ARouter.getInstance()
                                            .build("/app/group")
                                            .withInt("position", 1)
                                            .navigation(ConfirmProductActivity.this, new LoginNavigationCallbackImpl());
                                    break;
                                default:
                                    break;
                            }
                            ConfirmProductActivity.this.finish();
                        } else {
                            ToastUtils.show(baseEntity.getMessage());
                        }
                        break;
                }
                // Runs for every type and outcome, including error codes.
                dismissLoading();
            }
        });
    }

    /**
     * Redraws the summary line as item count, label and allPrice() formatted by
     * Util.decimalFormatMoney; callers run it after any change to quantities or the coupon.
     */
    private void getProductPrice() {//得到产品合计金额
        price.setText(Spans.builder()
                .text("共" + getCount() + "件,", 12, ContextCompat.getColor(ConfirmProductActivity.this, R.color.color_FFA0A0A0))
                .text("合计:", 14, ContextCompat.getColor(ConfirmProductActivity.this, R.color.home_text_color))
                .text(Util.decimalFormatMoney(allPrice(), true), 14, ContextCompat.getColor(ConfirmProductActivity.this, R.color.price_color))
                .build());
    }

    /**
     * Sums the quantities of all lines: lines with 2 and 3 units give 5, and an empty list gives
     * 0.
     */
    private int getCount() {
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            count += list.get(i).getNum();
        }
        return count;
    }

    /**
     * Each line adds price times quantity plus postage times quantity, so postage is charged per
     * unit; the coupon price comes off the sum. Example: price 10, num 2, postage 3 gives 20 + 6 =
     * 26, and a 5 coupon leaves 21.
     */
    private double allPrice() {
        double allPrice = 0d;
        for (int i = 0; i < list.size(); i++) {
            allPrice += list.get(i).getPrice() * list.get(i).getNum() + list.get(i).getPostage() * list.get(i).getNum();
        }
        if (coupon == null)
            return allPrice;
        return allPrice - coupon.getCoupon_price();
    }
}
