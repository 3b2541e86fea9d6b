/*
 * Bottom-sheet dialog in which a buyer picks one SKU and a quantity for a ProductEntity, then
 * either records the SKU label on that product or builds a one-item order and opens the confirm
 * screen. bindView binds the views and shows the product's own title, image and price. It also
 * hooks the SKU tags and the quantity picker so they write into selectedSku and the shared
 * productEntity. onViewClicked reads that state, so a SKU must be chosen first, and onDismiss
 * releases the bindings.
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
 * 【功能描述】商品购买规格
 */


public class ProductAttrDialog extends BottomDialog {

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
    @BindView(R.id.add_Cart)
    TextView tvAddCart;

    private boolean show = true;
    /**
     * Read only in bindView, so setAddCart must be called before the dialog is shown to decide
     * whether the add-to-cart button appears.
     */
    private boolean addCart = false;
    private Unbinder unbinder;
    private SkuAdapter skuAdapter;
    /**
     * Null until a SKU tag is picked, and reset to null when the selection is cleared;
     * onViewClicked refuses to go on while it is null.
     */
    private Sku selectedSku = null;
    private ProductEntity productEntity;


    public ProductAttrDialog(ProductEntity productEntity) {
        this.productEntity = productEntity;
    }

    public boolean isAddCart() {
        return addCart;
    }

    public void setAddCart(boolean addCart) {
        this.addCart = addCart;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public void bindView(View v) {
        unbinder = ButterKnife.bind(this, v);

        if (addCart) {
            tvAddCart.setVisibility(View.VISIBLE);
        } else {
            tvAddCart.setVisibility(View.GONE);
        }

        // The picker starts from the entity's stored quantity, so a quantity set on the entity
        // before showing is kept.
        numberAddSubView.setValue(productEntity.getNum());
        List<Sku> attrsList = productEntity.getSkuList();
        skuAdapter = new SkuAdapter(attrsList);
        // This adapter callback and the layout's select listener below update the same image,
        // label, price and selectedSku, so either route leaves the dialog in the same state.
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
                // If the set holds several positions, the one iterated last decides what is shown
                // and which SKU is kept.
                for (int position : selectPosSet) {
                    skuAdapter.setSelected(position, attrsList.get(position));
                    GlideImageLoader.getInstance().displayImage(getContext(), attrsList.get(position).getImage(), productImg);
                    attrsName.setText(attrsList.get(position).getSuk());
                    price.setText(Util.decimalFormatMoney(attrsList.get(position).getPrice(), false));
                    selectedSku = attrsList.get(position);
                }

                // An empty set means the tag was deselected: the label and price fall back to the
                // product-level values, and selectedSku is cleared so ordering is blocked again.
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

        // Both buttons report the picker's new value, which is copied into the entity's num and
        // later becomes the order quantity.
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

    /**
     * Unbinding clears the view fields and the button listeners; the null check covers a dismiss
     * that happens before bindView ran.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bottom_dialog_attr;
    }

    /**
     * Shared handler for both buttons, reached through the binding's debounced listeners; the SKU
     * check runs before the button id is looked at.
     */
    @OnClick({R.id.add_order, R.id.add_Cart})
    public void onViewClicked(View view) {
        if (selectedSku == null) {
            ToastUtils.show("请选择规格");
            return;
        }

        switch (view.getId()) {
            case R.id.add_Cart:
                // Add-to-cart stores the chosen SKU label on the shared entity and leaves the
                // dialog open.
                productEntity.setMark(selectedSku.getSuk());

                break;
            case R.id.add_order:
                // The order path builds a fresh entity instead of changing the shared one, taking
                // product details from productEntity and the quantity last set by the picker.
                ProductEntity tempData = new ProductEntity();
                tempData.setMark(selectedSku.getSuk());
                tempData.setYprice(productEntity.getYprice());

                tempData.setPid(productEntity.getPid() + "");
                tempData.setImage(productEntity.getImage());
                tempData.setNum(productEntity.getNum());
                tempData.setTitle(productEntity.getTitle());
                tempData.setPostage(productEntity.getPostage());
                tempData.setSku_id(productEntity.getSku_id());
                tempData.setMer_id(productEntity.getMer_id());
                // Price, SKU id and bv come from the chosen SKU; the SKU id written next replaces
                // the product-level one set just above.
                tempData.setPrice(selectedSku.getPrice());
                tempData.setSku_id(selectedSku.getSku_id());
                tempData.setBv(selectedSku.getBv());

                List<ProductEntity> products = new ArrayList<>();
                products.add(tempData);
                Bundle bundle = new Bundle();
                // The cast holds because products was created as an ArrayList.
                bundle.putParcelableArrayList("extras", (ArrayList<? extends Parcelable>) products);
                bundle.putInt("product", 0);

                Intent confirmProduct = new Intent(getContext(), ConfirmProductActivity_V1.class);
                bundle.putInt("isPostage", productEntity.getIsPostage());
                confirmProduct.putExtras(bundle);

                // The order entity also goes out on the default event bus, besides travelling in
                // the intent extras.
                Bus.getDefault().post(tempData);


                startActivity(confirmProduct);
                // Dismissing after starting the activity also triggers onDismiss and the
                // unbinding.
                dismiss();
                break;
        }
    }
}
