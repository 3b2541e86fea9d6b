/*
 * Shows the coupons that can be applied to an order whose total arrives in the "totalPrice" intent
 * extra. initView sets up the list and fetches page 1 of coupons with status "0". It keeps only
 * the coupons whose minimum spend the total reaches, and shows an empty layout if none remain.
 * Tapping a row's use button posts that CouponEntity on the default Bus and closes the page, so
 * the screen that started it receives the choice as a bus event.
 */
package com.zaltavia.one.store.coupon;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.mcxiaoke.bus.Bus;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.CouponEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;
import java.util.List;

//可用优惠券页面
public class CanUserCoupon extends BaseActivity {
    @BindView(R.id.coupon_list)
    RecyclerView couponList;
    /**
     * Order total from the intent, or -1 when the extra is missing; -1 fails every non-negative
     * minimum-spend check, so the list comes out empty.
     */
    private double totalPrice;
    private List<CouponEntity> list = new ArrayList<>();
    private CanUserCouponAdapter canUserCouponAdapter;

    @Override
    public void initView() {
        totalPrice = getIntent().getDoubleExtra("totalPrice", -1);
        couponList.setLayoutManager(new LinearLayoutManager(this));
        couponList.addItemDecoration(new GridSpacingItemDecoration(1, Util.dip2px(this, 10), true));
        canUserCouponAdapter = new CanUserCouponAdapter(R.layout.item_can_user_coupon,new ArrayList<>());
        couponList.setAdapter(canUserCouponAdapter);
        // The adapter gets the same total so its row styling matches the filter below; since only
        // coupons that pass the filter are added, every row here takes the usable branch.
        canUserCouponAdapter.setTotalPrice(totalPrice);
        canUserCouponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
               // position indexes the adapter's current data, which is the filtered list set in
               // the callback.
               Bus.getDefault().post(canUserCouponAdapter.getData().get(position));
                finish();
            }
        });
        // Requests page 1 with status "0" once; no further pages are asked for.
        ApiMethodFactory.getInstance().getCouponList(1,"0",new HttpHandler() {
            @Override
            public void requestSuccess(String json) {
                BaseEntity<BaseTotalEntity<CouponEntity>> couponEntityBaseEntity = JSONObject.parseObject(json, new TypeReference<BaseEntity<BaseTotalEntity<CouponEntity>>>(){});
                if (couponEntityBaseEntity.getCode() == 200) {
                    for (int i = 0; i < couponEntityBaseEntity.getData().getOrderList().size(); i++) {
                        // Example: with totalPrice 80, a coupon with minimum 100 is dropped and
                        // one with minimum 50 is kept; a minimum of exactly 80 also counts as
                        // usable.
                        if(totalPrice >= couponEntityBaseEntity.getData().getOrderList().get(i).getUse_min_price()){
                            list.add(couponEntityBaseEntity.getData().getOrderList().get(i));
                        }
                    }
                    canUserCouponAdapter.setList(list);
                }
                // Runs whatever the response code was, so a non-200 reply also leaves the empty
                // view showing.
                if (canUserCouponAdapter.getData().size() == 0) {
                    canUserCouponAdapter.setEmptyView(R.layout.coupon_empty);
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_can_user_coupon;
    }
}
