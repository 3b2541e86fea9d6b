/*
 * Shows a dialog that loads the coupons available to the stored user, lists them in a two-column
 * grid and lets the user claim every listed coupon with one button. The fetch starts in onCreate,
 * and the submit listener is attached only when that fetch returns code 200, so until then, or
 * after a failed fetch, the button does nothing. Claiming requires a stored user id; without one
 * the dialog opens LoginActivity and closes.
 */
package com.zaltavia.one.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.coupon.GetCouponEntity;
import com.zaltavia.one.store.coupon.NewUserCouponAdapter;
import com.zaltavia.one.store.coupon.NewUserEntity;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.login.LoginActivity;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;

public class MainCouponDialog extends Dialog {
    @BindView(R.id.dialog_main_close)
    ImageView dialogMainClose;
    @BindView(R.id.coupon_list)
    RecyclerView couponList;
    @BindView(R.id.dialog_main_time)
    TextView dialogMainTime;
    @BindView(R.id.onSubmit)
    Button onSubmit;

    public MainCouponDialog(@NonNull Context context) {
        super(context, R.style.MainCustomDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main);// 这行一定要写在前面
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);// 点击外部区域不关闭
        couponList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Read once when the dialog is created, and sent as is even when nothing is stored.
        String userId = Hawk.get("user_id");
        // The spacing of 5 is passed unconverted, while PayDialog converts its own spacing with
        // dip2px.
        couponList.addItemDecoration(new GridSpacingItemDecoration(2, 5, true));
        ApiMethodFactory.getInstance().getNewUserCoupon(userId, new HttpHandler() {
            @Override
            public void requestSuccess(String value) {
                // The TypeReference keeps the nested generic types, so getData().getOrderList()
                // comes back as typed NewUserEntity items.
                BaseEntity<BaseTotalEntity<NewUserEntity>> entity = JSONObject.parseObject(value, new TypeReference<BaseEntity<BaseTotalEntity<NewUserEntity>>>() {
                });
                if (entity.getCode() == 200) {
                    NewUserCouponAdapter newUserCouponAdapter = new NewUserCouponAdapter(R.layout.item_new_user_coupon, entity.getData().getOrderList());
                    couponList.setAdapter(newUserCouponAdapter);
                    // The listener captures this response, so the claim request sends exactly the
                    // list that is on screen.
                    onSubmit.setOnClickListener(view -> {
                        GetCouponEntity getCouponEntity = new GetCouponEntity();
                        // Read again at click time, so a login that happened while the dialog was
                        // open is picked up.
                        String uid = Hawk.get("user_id");
                        if (TextUtils.isEmpty(uid)) {
                            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                            dismiss();
                            return;
                        }
                        getCouponEntity.setUid(uid);
                        getCouponEntity.setGoodsCartVos(entity.getData().getOrderList());
                        ApiMethodFactory.getInstance().addCouponUser(JSONObject.toJSONString(getCouponEntity), new HttpHandler() {
                            @Override
                            public void requestSuccess(String value) {
                                BaseEntity<String> baseEntity = JSONObject.parseObject(value, new TypeReference<BaseEntity<String>>() {
                                });
                                // Only a 200 response closes the dialog, but the server message is
                                // shown as a toast in both cases.
                                if (baseEntity.getCode() == 200) {
                                    dismiss();
                                }
                                ToastUtils.show(baseEntity.getMessage());
                            }
                        });

                    });

                }
            }

        });
        dialogMainClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
