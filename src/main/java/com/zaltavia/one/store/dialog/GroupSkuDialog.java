/*
 * Shows a dialog where the user picks a SKU and a quantity for one product, then opens
 * ConfirmProductActivity_V1 with a one-item cart. The constructor inflates and binds the layout,
 * fills in the name, image and price, and connects the quantity picker so that it writes straight
 * into productEntity. A chosen SKU arrives as an AttrValues on the "SKU" LiveEventBus channel, is
 * stored in selectedSku and refreshes the header. setSingleBuy, setAddGroupOrder and setPinId take
 * effect only if they run before the order button is pressed, because onViewClicked reads them
 * when it builds the cart item and the bundle.
 */
package com.zaltavia.one.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mcxiaoke.bus.Bus;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.SkuTitleAdapter;
import com.zaltavia.one.store.entity.AttrValues;
import com.zaltavia.one.store.entity.Attrs;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.order.ConfirmProductActivity_V1;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.Util;
import com.zaltavia.one.store.weight.NumberPickView;

import java.util.ArrayList;
import java.util.List;

public class GroupSkuDialog extends Dialog {


    @BindView(R.id.dismiss)
    ImageView dismiss;
    @BindView(R.id.product_img)
    ImageView productImg;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.attrs_name)
    TextView attrsName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.sku_list)
    RecyclerView skuList;
    @BindView(R.id.number_add_sub_view)
    NumberPickView numberAddSubView;
    @BindView(R.id.num_layout)
    LinearLayout numLayout;
    @BindView(R.id.add_Cart)
    TextView addCart;
    @BindView(R.id.add_order)
    TextView addOrder;
    /**
     * The caller's own object: the picker writes quantity changes into it, so the caller sees the
     * new num as well.
     */
    private ProductEntity productEntity;
    private Context context;
    /**
     * Starts false. Only setSingleBuy changes it, and that can only run after the constructor has
     * finished, so setSingleBuy sets the button label too.
     */
    private boolean singleBuy = false;
    /**
     * Null until the first "SKU" event arrives; onViewClicked will not continue while it is null.
     */
    private AttrValues selectedSku = null;
    /**
     * Set when the user joins an open group; checkout then gets product 2.
     */
    private boolean isAddGroupOrder = false;
    /**
     * Goes to checkout unchanged as the "pinId" extra, and stays 0 if setPinId is never called.
     */
    private int pinId;

    public void setPinId(int pinId) {
        this.pinId = pinId;
    }

    public void setAddGroupOrder(boolean isAddGroupOrder) {
        this.isAddGroupOrder = isAddGroupOrder;
    }

    /**
     * Call this only after construction, because it needs the bound skuList. It replaces the
     * adapter built in initView: single buy lists getDattrValueList, group buy lists
     * getAttrValueList. Single buy also labels the button.
     */
    public void setSingleBuy(boolean isSingleBuy) {
        singleBuy = isSingleBuy;
        if (isSingleBuy) {
            addOrder.setText("立即购买");
        }

        List<Attrs> attrs = productEntity.getAttrList();
        SkuTitleAdapter skuTitleAdapter;
        if (isSingleBuy) {
            skuTitleAdapter = new SkuTitleAdapter(R.layout.item_dialog_sku, attrs, productEntity.getDattrValueList());

        } else {
            skuTitleAdapter = new SkuTitleAdapter(R.layout.item_dialog_sku, attrs, productEntity.getAttrValueList());
        }
        skuList.setAdapter(skuTitleAdapter);

    }


    public GroupSkuDialog(@NonNull Context context, ProductEntity productEntity) {
        this(context, R.style.CommonBottomDialogStyle, productEntity);

    }

    public GroupSkuDialog(@NonNull Context context, int themeResId, ProductEntity productEntity) {
        super(context, themeResId);
        this.context = context;
        this.productEntity = productEntity;
        initView();
    }

    /**
     * Runs from the constructor, so every bound field is set before any public setter can run.
     */
    private void initView() {
        setCanceledOnTouchOutside(true);
        View contentView = View.inflate(context, R.layout.dialog_sku_normal, null);

        // The layout is inflated with no parent and set on the window, and ButterKnife then
        // searches contentView, so every bound id must exist in dialog_sku_normal.
        getWindow().setContentView(contentView);
        ButterKnife.bind(this, contentView);

        // The cart button is always hidden, which leaves add_order as the only action.
        addCart.setVisibility(View.GONE);
        dismiss.setOnClickListener(view -> dismiss());
        // Both buttons only copy the picker's new value into productEntity, and onViewClicked
        // reads it from there later.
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
        numberAddSubView.setValue(productEntity.getNum());
        if (singleBuy) {
            addOrder.setText("立即购买");
        }
        productName.setText(productEntity.getTitle());
        GlideImageLoader.getInstance().displayImage(getContext(), productEntity.getImage(), productImg);
        // Shows the product-level price until a SKU event replaces it with the SKU price.
        price.setText(Util.decimalFormatMoney(productEntity.getPrice(), false));
        List<Attrs> attrs = productEntity.getAttrList();

        // Group-buy values by default; setSingleBuy may swap in another adapter afterwards.
        SkuTitleAdapter skuTitleAdapter = new SkuTitleAdapter(R.layout.item_dialog_sku, attrs, productEntity.getAttrValueList());

        skuList.setAdapter(skuTitleAdapter);

        // Casts the context to LifecycleOwner, so the dialog must be built from an activity or
        // another owner or this throws ClassCastException; the subscription follows that owner's
        // lifecycle, not the dialog's.
        LiveEventBus.get("SKU", AttrValues.class).observe((LifecycleOwner) context, new Observer<AttrValues>() {
            @Override
            public void onChanged(AttrValues attrValues) {
                // The newest event wins and overwrites the spec text, the price and the image.
                selectedSku = attrValues;
                attrsName.setText(attrValues.getSuk());
                price.setText(Util.decimalFormatMoney(attrValues.getPrice()));
                GlideImageLoader.getInstance().displayImage(getContext(), attrValues.getImage(), productImg);
            }


        });

    }


    @OnClick(R.id.add_order)
    public void onViewClicked() {
        if (selectedSku == null) {
            ToastUtils.show("请选择规格");
            return;
        }
        List<ProductEntity> checkCart = new ArrayList<>();
        // Builds a new entity rather than passing productEntity on. Product-wide fields come from
        // productEntity; mark, price, image, sku_id, weight, pv and cost come from the chosen SKU.
        ProductEntity product = new ProductEntity();
        product.setMark(selectedSku.getSuk());


        product.setPrice(selectedSku.getPrice());
        product.setYprice(productEntity.getYprice());
        product.setCid("" + productEntity.getCid());
        product.setPid(productEntity.getPid());
        if (selectedSku != null) {
            product.setImage(selectedSku.getImage());
        } else {

            product.setImage(productEntity.getImage());
        }


        product.setNum(productEntity.getNum());
        product.setTitle(productEntity.getTitle());
        product.setPostage(productEntity.getPostage());
        product.setMer_id(productEntity.getMer_id());
        // Only a single-buy order carries the SKU's bv; group orders send an empty string.
        product.setBv(singleBuy ? selectedSku.getBv() : "");
        product.setRatio(productEntity.getRatio());
        product.setSku_id(selectedSku.getSku_id());
        product.setWeight(selectedSku.getWeight());
        product.setTplId(productEntity.getTplId());
        product.setNum(productEntity.getNum());
        product.setActivity_id(productEntity.getActivity_id());
        product.setPv(selectedSku.getPv());
        // Cost is held as text on the SKU. For example, "12.50" becomes 12.5, while a non-numeric
        // or null value throws, and the catch then falls back to the product's cost.
        try {
            product.setCost(Double.parseDouble(selectedSku.getCost()));
        } catch (Exception e) {
            product.setCost(productEntity.getCost());

        }
        checkCart.add(product);
        Bundle bundle = new Bundle();
        // The unchecked cast works because checkCart is an ArrayList; writing the bundle requires
        // ProductEntity to be Parcelable.
        bundle.putParcelableArrayList("extras", (ArrayList<? extends Parcelable>) checkCart);
        Intent intentNow = new Intent(getContext(), ConfirmProductActivity_V1.class);
        // The "product" extra is 0 for single buy, 1 for starting a group and 2 for joining one.
        bundle.putInt("product", singleBuy ? 0 : isAddGroupOrder ? 2 : 1);
        bundle.putInt("isPostage", productEntity.getIsPostage());
        bundle.putInt("pinId",pinId);
        intentNow.putExtras(bundle);
        // The same item also goes out on the Bus before the activity starts, so subscribers
        // receive it apart from the intent.
        Bus.getDefault().post(product);
        context.startActivity(intentNow);
        dismiss();


    }


}
