/*
 * Shows the refund form for a set of ordered products, capping a number picker at their total
 * quantity and showing the order's recipient name, phone and address. Products and order details
 * travel in the fragment arguments set by newInstance and are read back in onViewCreated, so the
 * fragment must be created through newInstance. Tapping the address opens the address screen; an
 * AddressEntity delivered through the bus then replaces the shown address and records its id.
 */
package com.zaltavia.one.store.exchanged;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.address.AddressActivity;
import com.zaltavia.one.store.entity.AddressEntity;
import com.zaltavia.one.store.entity.OrderDetailEntity;
import com.zaltavia.one.store.entity.OrderProduct;
import com.zaltavia.one.store.weight.NumberPickView;
import com.zrq.spanbuilder.Spans;

import java.util.ArrayList;

public class RefundProductFragment extends BaseFragment {
    @BindView(R.id.number_view)
    NumberPickView numberView;
    @BindView(R.id.address)
    SuperTextView address;
    private ArrayList<OrderProduct> products;
    private OrderDetailEntity orderDetailEntity;

    public static RefundProductFragment newInstance(ArrayList<OrderProduct> products, OrderDetailEntity orderDetailEntity) {

        Bundle args = new Bundle();
        RefundProductFragment fragment = new RefundProductFragment();
        // The keys "extras" and "OrderDetailEntity" must match the ones read back in
        // onViewCreated.
        args.putParcelableArrayList("extras", products);
        args.putParcelable("OrderDetailEntity", orderDetailEntity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orderDetailEntity = getArguments().getParcelable("OrderDetailEntity");
        products = getArguments().getParcelableArrayList("extras");
        int num = 0;
        // Sums quantities across all products: quantities 2 and 3 give a maximum of 5, and an
        // empty list gives 0.
        for (int i = 0; i < products.size(); i++) {
            num = num + products.get(i).getNum();
        }
        numberView.setMaxValue(num);
        // Name and phone share the top line, separated by two tabs, both at size 14 with the phone
        // in a second colour.
        address.setLeftTopString(Spans.builder().text(orderDetailEntity.getReal_name() + "\t\t", 14, ContextCompat.getColor(mActivity, R.color.home_text_color))
                .text(orderDetailEntity.getUser_phone(), 14, ContextCompat.getColor(mActivity, R.color.color_FFA0A0A0))
                .build());
        address.setLeftBottomString(orderDetailEntity.getUser_address());
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_apply_refund_product;
    }

    private String addressId;

    @OnClick(R.id.address)
    public void onViewClicked() {
        startActivity(new Intent(mActivity, AddressActivity.class));
    }

    @BusReceiver
    public void onMainThread(AddressEntity addressEntity) {
        addressId = addressEntity.getId();
        address.setLeftIcon(ContextCompat.getDrawable(mActivity, R.mipmap.ic_choose_address));
        // Uses smaller text sizes, 12 and 10, than the order address shown at first, which uses
        // 14.
        address.setLeftTopString(Spans.builder().text(addressEntity.getRealName() + "\t\t", 12, ContextCompat.getColor(mActivity, R.color.home_text_color))
                .text(addressEntity.getPhone(), 10, ContextCompat.getColor(mActivity, R.color.color_FFA0A0A0))
                .build());
        // Address parts are joined with no separator between them.
        address.setLeftBottomString(addressEntity.getProvince() + addressEntity.getCity() + addressEntity.getDistrict() + addressEntity.getDetail());
    }
}
