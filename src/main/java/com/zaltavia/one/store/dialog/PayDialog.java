/*
 * Lists the payment methods from Util.getPay() in a two-column grid and pays the order whose id
 * was given with setOrderId. A tap turns the list position into a pay type, and OnPay either
 * fetches Alipay or WeChat payment data from the server and hands it to the matching helper, or,
 * for type 3, opens a password sheet and sends the password with the same request. If orderId is
 * still null, taps are ignored and the dialog stays open.
 */
package com.zaltavia.one.store.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.toast.ToastUtils;
import com.mcxiaoke.bus.Bus;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.DialogPayAdapter;
import com.zaltavia.one.store.alipay.AliPayHandler;
import com.zaltavia.one.store.alipay.AliPayUtils;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.CategoryEntity;
import com.zaltavia.one.store.entity.WeChatPayEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;
import com.zaltavia.one.store.util.WXPayUtil;
import com.zaltavia.one.store.weight.PayPasswordView;

public class PayDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pay_list)
    RecyclerView payList;
    private DialogPayAdapter payAdapter;
    private String orderId;
    /**
     * Kept apart from the context because AliPayUtils is given an Activity.
     */
    private Activity activity;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public PayDialog(@NonNull Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_pay);
        ButterKnife.bind(this);


        payList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // A spacing of 10 dp, converted to pixels for the decoration.
        payList.addItemDecoration(new GridSpacingItemDecoration(2, Util.dip2px(getContext(), 10), true));
        payAdapter = new DialogPayAdapter(R.layout.item_dialog_pay, Util.getPay());
        payList.setAdapter(payAdapter);

        payAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (orderId != null) {
                    // The mapping depends on the order of Util.getPay(): position 0 gives type 1,
                    // position 1 gives type 2, and position 2 or any later one gives type 3, which
                    // opens the password sheet.
                    switch (position) {
                        case 0:
                            OnPay(orderId, 1);
                            break;
                        case 1:
                            OnPay(orderId, 2);
                            break;
                        default:
                            OnPay(orderId, 3);
                            break;
                    }
                    // Closes the dialog as soon as payment starts, before any server response
                    // arrives.
                    dismiss();
                }
            }
        });
        title.setOnClickListener(view -> dismiss());
    }

    /**
     * Reached only from OnPay with type 3; the sheet collects a password and sends it with the
     * order id and type.
     */
    private void openPayPasswordDialog(final String orderid, int type) {
        final PayPasswordView payPsdInputView = new PayPasswordView(getContext());
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(payPsdInputView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        payPsdInputView.setmOnPayListener(new PayPasswordView.onPayListener() {
            @Override
            public void onPaySuccess(String psw) {
                ApiMethodFactory.getInstance().onPayAlone(orderid, type, psw, new HttpHandler() {
                    @Override
                    public void requestSuccess(String resp) {
                        BaseEntity<String> entity = JSONObject.parseObject(resp, new TypeReference<BaseEntity<String>>() {
                        });
                        // On 200 the sheet closes and an empty CategoryEntity is posted on the Bus
                        // for subscribers; on any other code the sheet stays open and shows the
                        // server message.
                        if (entity.getCode() == 200) {
                            bottomSheetDialog.dismiss();
                            bottomSheetDialog.cancel();

                            Bus.getDefault().post(new CategoryEntity());
                        } else {
                            ToastUtils.show(entity.getMessage());
                        }
                    }
                });
            }
        });
    }

    private void OnPay(String orderId, int type) {
        if (type == 3) {
            openPayPasswordDialog(orderId, type);
        } else {
            // Types 1 and 2 send an empty password.
            ApiMethodFactory.getInstance().onPayAlone(orderId, type, "", new HttpHandler() {
                @Override
                public void requestSuccess(String resp) {
                    // The captured type decides how the reply is parsed: Alipay expects a string
                    // in data, and WeChat expects a WeChatPayEntity.
                    switch (type) {
                        case 1:
                            BaseEntity<String> aliEntity = JSONObject.parseObject(resp, new TypeReference<BaseEntity<String>>() {
                            });
                            if (aliEntity.getCode() == 200) {
                                // The Alipay helper runs on the stored activity; success closes
                                // this dialog, a pending check does nothing, and failure shows a
                                // toast.
                                new AliPayUtils(activity, new AliPayHandler() {
                                    @Override
                                    protected void onSuccess() {
                                        dismiss();

                                    }

                                    @Override
                                    protected void onChecking() {

                                    }

                                    @Override
                                    protected void onFail() {
                                        ToastUtils.show("支付失败");
                                    }
                                }).pay(aliEntity.getData());
                            } else {
                                ToastUtils.show(aliEntity.getMessage());
                            }
                            break;
                        case 2:
                            BaseEntity<WeChatPayEntity> weChatPayEntityBaseEntity = JSONObject.parseObject(resp, new TypeReference<BaseEntity<WeChatPayEntity>>() {
                            });
                            if (weChatPayEntityBaseEntity.getCode() == 200) {
                                // Passes the seven fields of WeChatPayEntity to WXPayUtil.Pay;
                                // nothing here handles the payment's outcome.
                                WXPayUtil.Pay(getContext(), weChatPayEntityBaseEntity.getData().getAppid(), weChatPayEntityBaseEntity.getData().getPartnerid(), weChatPayEntityBaseEntity.getData().getPrepayid(), weChatPayEntityBaseEntity.getData().getPay_package(), weChatPayEntityBaseEntity.getData().getNoncestr(), weChatPayEntityBaseEntity.getData().getTimestamp(), weChatPayEntityBaseEntity.getData().getSign());
                            } else {
                                ToastUtils.show(weChatPayEntityBaseEntity.getMessage());
                            }
                            break;


                    }

                }
            });

        }
    }
}
