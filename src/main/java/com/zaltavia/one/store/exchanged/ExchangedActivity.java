/*
 * Lists an order's products and the after-sale options, and opens ApplyRefund for the option
 * tapped. The order's products, detail object and id arrive as intent extras and are forwarded
 * unchanged. The tapped position decides which type ApplyRefund receives.
 */
package com.zaltavia.one.store.exchanged;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.ProductOrderAdapter;
import com.zaltavia.one.store.entity.OrderDetailEntity;
import com.zaltavia.one.store.entity.OrderProduct;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.ItemDecorationDivider;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The keys "extras", "orderDetail" and "orderId" are the same ones that ApplyRefund reads back.
 */
public class ExchangedActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.exchanged_type_list)
    RecyclerView exchangedTypeList;
    private ProductOrderAdapter orderAdapter;
    private ArrayList<OrderProduct> products;
    private OrderDetailEntity orderDetail;
    private String orderId;

    @Override
    public void initView() {
        // If the caller leaves out "extras", products is null, and ProductOrderAdapter receives
        // that null as its data.
        products = getIntent().getParcelableArrayListExtra("extras");
        orderDetail = getIntent().getParcelableExtra("orderDetail");
        orderId = getIntent().getStringExtra("orderId");
        productList.setLayoutManager(new LinearLayoutManager(this));
        exchangedTypeList.setLayoutManager(new LinearLayoutManager(this));
        productList.addItemDecoration(new GridSpacingItemDecoration(1, Util.dip2px(this, 10), true));
        // The option list uses thin dividers in the line color, while the product list uses the
        // 10dp spacing decoration.
        exchangedTypeList.addItemDecoration(new ItemDecorationDivider(this, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(this, R.color.line_color)));
        orderAdapter = new ProductOrderAdapter(R.layout.item_order_product, products);
        productList.setAdapter(orderAdapter);

        // Only one option is added. Its title and subtitle describe returning goods that were
        // already received.
        List<ExchangedTypeEntity> entities = new ArrayList<>();
        entities.add(new ExchangedTypeEntity("我要退货退款", "已收到货,需要退还收到的货物"));
        ExchangedAdapter exchangedAdapter = new ExchangedAdapter(R.layout.item_exchanged_type, entities);
        exchangedTypeList.setAdapter(exchangedAdapter);

        // The same three extras received here are passed on to ApplyRefund.
        exchangedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(ExchangedActivity.this, ApplyRefund.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("extras", products);
                bundle.putParcelable("orderDetail", orderDetail);
                intent.putExtras(bundle);
                intent.putExtra("orderId", orderId);
                // Position 0 maps to type 2 (return and refund, with the shipping-number row), and
                // any other position maps to 3 (exchange). With the single entry, a tap always
                // sends 2.
                intent.putExtra("type", position == 0 ? 2 :  3 );
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_exchanged;
    }
}
