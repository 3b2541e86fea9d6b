/*
 * Shows a ProductEntity's price, title, postage, monthly sales and struck-through original price,
 * and offers a SkuDialog for choosing a variant. The entity arrives in the fragment arguments
 * under "extras", which newInstance sets and onViewCreated reads, so the fragment must be created
 * through newInstance. A bus event carrying a ProductEntity replaces the choose_spu text with that
 * entity's mark.
 */
package com.zaltavia.one.store.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperTextView;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.dialog.SkuDialog;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.util.Util;
import com.zrq.spanbuilder.Spans;

public class NormalProductFragment extends BaseFragment {
    private ProductEntity entity;


    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.postage)
    TextView postage;
    @BindView(R.id.sales)
    TextView sales;
    @BindView(R.id.ot_price)
    TextView otPrice;
    @BindView(R.id.choose_spu)
    SuperTextView chooseSpu;
    /**
     * Stays null when the product's SKU list is null or empty; the click handler below checks for
     * that.
     */
    private SkuDialog skuDialog;


    @Override
    public int setContentView() {
        return R.layout.product_banner_bottom;
    }

    /**
     * Stores the entity under the key "extras", the same key onViewCreated reads back.
     */
    public static NormalProductFragment newInstance(ProductEntity entity) {
        Bundle bundle = new Bundle();
        NormalProductFragment normalProductFragment = new NormalProductFragment();
        bundle.putParcelable("extras", entity);
        normalProductFragment.setArguments(bundle);
        return normalProductFragment;
    }

    /**
     * Only the mark of the received entity is used; the fragment's own entity field is left
     * unchanged.
     */
    @BusReceiver
    public void onMainThread(ProductEntity entity) {
        //设置选中的sku属性
        chooseSpu.setCenterString(entity.getMark());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        entity = getArguments().getParcelable("extras");
        price.setText(Util.decimalFormatMoney(entity.getPrice(), true));
        name.setText(entity.getTitle());
        // A tab separates each label from its value; postage is followed by the yuan unit, and the
        // sales count by the product's unit name.
        postage.setText("运费:\t" + entity.getPostage() + "元");
        sales.setText("月销:\t" + entity.getFicti() + entity.getUnit_name());
        otPrice.setText(Spans.builder()
                .text(Util.decimalFormatMoney(entity.getOt_price()))
                .deleteLine()
                .build());

        // A null list and an empty list both hide the choose button, and in either case no dialog
        // is built.
        if (entity.getSkuList()!=null&&entity.getSkuList().size() > 0) {
            skuDialog = new SkuDialog(_mActivity, entity);
        }else {
            chooseSpu.setVisibility(View.GONE);
        }
        // The listener is set even when the button is hidden, which is why skuDialog is checked
        // for null.
        chooseSpu.setOnClickListener(v -> {
            if (skuDialog != null) {
                skuDialog.show();
            }
        });
    }
}
