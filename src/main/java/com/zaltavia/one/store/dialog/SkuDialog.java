/*
 * Bottom sheet built around one ProductEntity. The constructor inflates and binds the layout,
 * fills the header from the product, and wires the SKU tags and count picker so they update
 * selectedSku and the product's num. The two confirm buttons copy the product fields, plus the
 * chosen SKU's price, id and bv, into a new ProductEntity and post it on the Bus. One button then
 * adds that entity to the server cart, and the other opens order confirmation with it; the dialog
 * closes in both cases.
 */
package com.zaltavia.one.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mcxiaoke.bus.Bus;
import com.wuhenzhizao.sku.bean.Sku;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.SkuAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.order.ConfirmProductActivity_V1;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.Util;
import com.zaltavia.one.store.weight.NumberPickView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom SKU picker for a normal product: choose a SKU and a count, then add to the cart or buy.
 * The chosen SKU's text is posted on the Bus as a ProductEntity mark.
 */
public class SkuDialog extends Dialog {

    @BindView(R.id.product_img)
    ImageView productImg;
    @BindView(R.id.attrs_name)
    TextView attrsName;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.dismiss)
    ImageView dismiss;
    @BindView(R.id.number_add_sub_view)
    NumberPickView numberAddSubView;
    @BindView(R.id.sku_list)
    TagFlowLayout skuList;

    private final Context context;
    /**
     * This is the caller's own object; count changes are written straight into it through setNum.
     */
    private final ProductEntity productEntity;
    /**
     * null means no SKU is chosen, and both buttons refuse to act until a tag tap sets it.
     */
    private Sku selectedSku = null;

    public SkuDialog(@NonNull Context context, ProductEntity productEntity) {
        // The bottom-dialog style, together with the width and gravity set below, makes this a
        // full-width sheet pinned to the bottom of the screen.
        super(context, R.style.CommonBottomDialogStyle);
        this.context = context;
        this.productEntity = productEntity;
        View contentView = View.inflate(context, R.layout.bottom_dialog_attr, null);
        getWindow().setContentView(contentView);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        // Binding must come after setContentView so the views exist; everything below uses the
        // bound fields.
        ButterKnife.bind(this, contentView);

        List<Sku> skus = productEntity.getSkuList();
        SkuAdapter skuAdapter = new SkuAdapter(skus);
        // A tap selects that SKU and shows its image, spec text and price in place of the
        // product's.
        skuAdapter.setOnClickTagListener(position -> {
            selectedSku = skus.get(position);
            GlideImageLoader.getInstance().displayImage(getContext(), selectedSku.getImage(), productImg);
            attrsName.setText(selectedSku.getSuk());
            price.setText(Util.decimalFormatMoney(selectedSku.getPrice(), false));
        });
        skuList.setAdapter(skuAdapter);
        // An empty selection set means the tap cleared the choice, so the spec text and price go
        // back to the product's, while the image stays as the last SKU's.
        skuList.setOnSelectListener(selectPosSet -> {
            if (selectPosSet.isEmpty()) {
                selectedSku = null;
                attrsName.setText("请选择规格");
                price.setText(Util.decimalFormatMoney(productEntity.getPrice(), false));
            }
        });
        productName.setText(productEntity.getTitle());
        GlideImageLoader.getInstance().displayImage(getContext(), productEntity.getImage(), productImg);
        price.setText(Util.decimalFormatMoney(productEntity.getPrice(), false));
        attrsName.setText("请选择规格");
        // The picker starts at the product's current num, and each plus or minus writes the new
        // value back to the product, which onViewClicked later copies.
        numberAddSubView.setValue(productEntity.getNum());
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

    @OnClick({R.id.add_order, R.id.add_Cart})
    public void onViewClicked(View view) {
        if (selectedSku == null) {
            ToastUtils.show("请选择规格");
            return;
        }
        // A fresh entity is built instead of reusing productEntity, so the sent item carries the
        // SKU's price, sku_id and bv while the caller's product keeps its own price.
        ProductEntity product = new ProductEntity();
        // mark holds the SKU text, which the cart request also sends.
        product.setMark(selectedSku.getSuk());
        product.setYprice(productEntity.getYprice());
        product.setPid(productEntity.getPid());
        product.setImage(productEntity.getImage());
        product.setNum(productEntity.getNum());
        product.setTitle(productEntity.getTitle());
        product.setPostage(productEntity.getPostage());
        product.setMer_id(productEntity.getMer_id());
        product.setPrice(selectedSku.getPrice());
        product.setSku_id(selectedSku.getSku_id());
        product.setBv(selectedSku.getBv());
        product.setWeight(productEntity.getWeight());
        product.setTplId(productEntity.getTplId());
        // The post happens for both buttons, before either action, so subscribers see the choice
        // even if the cart request later fails.
        Bus.getDefault().post(product);
        if (view.getId() == R.id.add_Cart) {
            // The image sent with the cart item is the SKU's image, not the product's.
            ApiMethodFactory.getInstance().addCart(product.getPid(), product.getNum(), product.getMark(), selectedSku.getImage(),
                    product.getPrice(), product.getBv(), product.getWeight(), response -> {
                        BaseEntity<String> entity = JSONObject.parseObject(response, new TypeReference<BaseEntity<String>>() {
                        });
                        ToastUtils.show(entity.getMessage());
                        if (entity.getCode() == 200) {
                            // Only a 200 reply posts on "CartNumber", with an empty string as the
                            // payload; the message is shown whatever the code.
                            LiveEventBus.get("CartNumber", String.class).post("");
                        }
                    });
        } else {
            List<ProductEntity> products = new ArrayList<>();
            products.add(product);
            Bundle bundle = new Bundle();
            // The one-item list goes under "extras", alongside "product" set to 0 and the
            // product's isPostage, and these keys must match what the order screen reads.
            bundle.putParcelableArrayList("extras", (ArrayList<? extends Parcelable>) products);
            bundle.putInt("product", 0);
            bundle.putInt("isPostage", productEntity.getIsPostage());
            Intent intent = new Intent(context, ConfirmProductActivity_V1.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        // The dialog closes right after either action, without waiting for the cart reply.
        dismiss();
    }
}
