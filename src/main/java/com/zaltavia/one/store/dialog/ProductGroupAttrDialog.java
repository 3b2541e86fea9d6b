/*
 * Bottom-sheet dialog for choosing a SKU and a quantity of a group-buy product, with a switch for
 * buying alone. Callers set singleBuy and pinId before showing. bindView then binds the views,
 * shows the product-level title, image and price, and lets the SKU tags and the quantity picker
 * write into selectedSku and the shared productEntity. The order button turns that state into a
 * one-item order and sends it on the event bus and in the extras of the confirm screen. It then
 * dismisses the dialog, which unbinds the views.
 */
package com.zaltavia.one.store.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.mcxiaoke.bus.Bus;
import com.wuhenzhizao.sku.bean.Sku;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.SkuAdapter;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.order.ConfirmProductActivity_V1;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.Util;
import com.zaltavia.one.store.weight.NumberPickView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.shaohui.bottomdialog.BottomDialog;

/**
 * 【功能描述】拼团规格选择
 */
public class ProductGroupAttrDialog extends BottomDialog {

    @BindView(R.id.product_img)
    ImageView productImg;
    @BindView(R.id.attrs_name)
    TextView attrsName;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.add_order)
    TextView addOrder;
    @BindView(R.id.dismiss)
    ImageView dismiss;
    @BindView(R.id.number_add_sub_view)
    NumberPickView numberAddSubView;
    @BindView(R.id.sku_list)
    TagFlowLayout skuList;

    private Unbinder unbinder;
    private SkuAdapter skuAdapter;
    private boolean isAddGroupOrder = false;
    private ProductEntity productEntity;
    /**
     * Sent unchanged under the pinId extra; stays 0 unless setPinId is called.
     */
    private int pinId;

    private Sku selectedSku = null;
    /**
     * Read when binding (button text) and when ordering (order type and bv), so it must be set
     * before the dialog is shown.
     */
    private boolean singleBuy = false;

    public ProductGroupAttrDialog(ProductEntity productEntity) {
        this.productEntity = productEntity;
    }

    public boolean isSingleBuy() {
        return singleBuy;
    }

    public void setSingleBuy(boolean singleBuy) {
        this.singleBuy = singleBuy;
    }

    public int getPinId() {
        return pinId;
    }

    public void setPinId(int pinId) {
        this.pinId = pinId;
    }

    public void setAddGroupOrder(boolean isAddGroupOrder) {
        this.isAddGroupOrder = isAddGroupOrder;

    }

    @Override
    public void bindView(View v) {
        unbinder = ButterKnife.bind(this, v);

        // Only the buy-alone case changes the button label; otherwise the layout's own text stays.
        if (singleBuy) {
            addOrder.setText("立即购买");
        }
        // Starts from the entity's stored quantity; the picker callbacks below write every change
        // back to it.
        numberAddSubView.setValue(productEntity.getNum());
        List<Sku> attrsList = productEntity.getSkuList();
        skuAdapter = new SkuAdapter(attrsList);
        // This adapter callback and the select listener below both update the image, label, price
        // and selectedSku, so either route leaves the same state.
        skuAdapter.setOnClickTagListener(new SkuAdapter.onClickTagListener() {
            @Override
            public void onSelected(int position) {
                GlideImageLoader.getInstance().displayImage(getContext(), attrsList.get(position).getImage(), productImg);
                attrsName.setText(attrsList.get(position).getSuk());
                price.setText(Util.decimalFormatMoney(attrsList.get(position).getPrice(), false));
                selectedSku = attrsList.get(position);
            }
        });
        skuList.setAdapter(skuAdapter);
        skuList.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // With several positions, whichever is iterated last decides what is shown and
                // kept.
                for (int position : selectPosSet) {
                    skuAdapter.setSelected(position, attrsList.get(position));
                    GlideImageLoader.getInstance().displayImage(getContext(), attrsList.get(position).getImage(), productImg);
                    attrsName.setText(attrsList.get(position).getSuk());
                    price.setText(Util.decimalFormatMoney(attrsList.get(position).getPrice(), false));
                    selectedSku = attrsList.get(position);
                }

                // An empty set means the tag was deselected: label and price go back to the
                // product's own values, and ordering is blocked again.
                if (selectPosSet.size() == 0) {
                    selectedSku = null;
                    attrsName.setText("请选择规格");
                    price.setText(Util.decimalFormatMoney(productEntity.getPrice(), false));
                }

            }
        });

        productName.setText(productEntity.getTitle());
        GlideImageLoader.getInstance().displayImage(getContext(), productEntity.getImage(), productImg);
        price.setText(Util.decimalFormatMoney(productEntity.getPrice(), false));
        attrsName.setText("请选择规格");

        numberAddSubView.setOnButtonClickListener(new NumberPickView.OnButtonClickListener() {
            @Override
            public void onButtonSubClick(View view, int value) {
                productEntity.setNum(value);
            }

            @Override
            public void onButtonAddClick(View view, int value) {
                productEntity.setNum(value);
            }
        });

        dismiss.setOnClickListener(view -> dismiss());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The null check covers a dismiss before bindView ran; unbinding clears all bound fields
        // and the order button listener.
        super.onDismiss(dialog);
        if (unbinder != null) {
            unbinder.unbind();
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.bottom_dialog_product_attr;
    }


    @OnClick(R.id.add_order)
    public void onViewClicked() {
        // Without a chosen SKU, nothing is built and the dialog stays open.
        if (selectedSku == null) {
            ToastUtils.show("请选择规格");
            return;
        }

        // A fresh entity carries the order, so productEntity itself is not changed here; price,
        // SKU id, pv and cost come from the SKU, the rest from the product.
        ProductEntity tempData = new ProductEntity();
        tempData.setMark(selectedSku.getSuk());
        tempData.setPrice(selectedSku.getPrice());
        tempData.setYprice(productEntity.getYprice());
        // Appending an empty string passes cid on as text.
        tempData.setCid(productEntity.getCid() + "");
        tempData.setPid(productEntity.getPid());
        tempData.setImage(productEntity.getImage());
        tempData.setNum(productEntity.getNum());
        tempData.setTitle(productEntity.getTitle());
        tempData.setPostage(productEntity.getPostage());
        tempData.setMer_id(productEntity.getMer_id());
        // A group order sends an empty bv; only buying alone keeps the SKU's value.
        tempData.setBv(singleBuy ? selectedSku.getBv() : "");
        tempData.setRatio(productEntity.getRatio());
        tempData.setSku_id(selectedSku.getSku_id());
        tempData.setActivity_id(productEntity.getActivity_id());
        tempData.setPv(selectedSku.getPv());
        // A SKU whose cost is not a numeric string stops here, before anything is posted or
        // started, so the dialog stays open.
        try {
            tempData.setCost(Double.parseDouble(selectedSku.getCost()));
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }

        List<ProductEntity> products = new ArrayList<>();
        products.add(tempData);

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("extras", (ArrayList<? extends Parcelable>) products);

        Intent confirmProduct = new Intent(getContext(), ConfirmProductActivity_V1.class);
        // Order type flag for the confirm screen: 0 when buying alone, 1 for a group order. For
        // example, singleBuy true gives product 0 together with the SKU's bv.
        bundle.putInt("product", singleBuy ? 0 : 1);
        bundle.putInt("isPostage", productEntity.getIsPostage());
        bundle.putInt("pinId", pinId);
        confirmProduct.putExtras(bundle);

        // The same entity also goes out on the default event bus alongside the intent extras.
        Bus.getDefault().post(tempData);


        startActivity(confirmProduct);
        // Dismissing after starting the confirm screen also runs onDismiss and releases the
        // bindings.
        dismiss();

    }

}
