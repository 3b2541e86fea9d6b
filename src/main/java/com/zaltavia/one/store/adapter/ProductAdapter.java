/*
 * Binds product cards showing an image with rounded corners, the name, sales text, the current
 * price, the original price struck through, an optional postage tag and keyword chips in a flexbox
 * list. A tap opens the product page through Util.startProductActivity with the category id,
 * product id and is_combination flag. onViewRecycled clears the Glide request on the image, so a
 * recycled card is not filled by a load that was started for an earlier product.
 */
package com.zaltavia.one.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.util.Util;
import com.zrq.spanbuilder.Spans;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {

    public ProductAdapter(int layoutResId, @Nullable List<ProductEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ProductEntity item) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.startProductActivity(getContext(),item.getCid(),item.getPid(),item.getIs_combination());
            }
        });
        ImageView productImg = holder.getView(R.id.product_img);
        RecyclerView productInfo = holder.getView(R.id.product_info);
        productInfo.setLayoutManager(Util.getFlexboxLayoutManager(getContext()));
        // Keywords are stored as one comma-separated string. A value with no comma gives a single
        // chip, and an empty string gives one empty chip, because String.split returns the whole
        // input in that case.
        List<String> keyWords = Arrays.asList(item.getKeyword().split(","));
        holder.setText(R.id.ot_price,Spans.builder().text(Util.decimalFormatMoney(item.getOt_price()))
                .deleteLine().build());
        productInfo.setAdapter(new KeyWordAdapter(keyWords));
        holder.setVisible(R.id.postage,item.getIsPostage() == 1);
        RelativeLayout priceLayout = holder.getView(R.id.price_layout);
        // Anchors the price block above the postage tag when the tag is shown, and above the
        // divider line otherwise. addRule replaces any earlier ABOVE rule, so a recycled card does
        // not keep the anchor it had for its previous product.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) priceLayout.getLayoutParams();
        if (item.getIsPostage() != 1) {
           layoutParams.addRule(RelativeLayout.ABOVE,R.id.line);
        } else {
           layoutParams.addRule(RelativeLayout.ABOVE,R.id.postage);
        }
        priceLayout.setLayoutParams(layoutParams);
        holder.setText(R.id.product_name,item.getStore_name());
        // Group-buy products (is_combination 1) show the ficti count with the 人已拼 suffix; all
        // others use the 人付款 suffix.
        holder.setText(R.id.sales,item.getIs_combination() == 1 ?
                item.getFicti()+"人已拼":item.getFicti()+"人付款");
        holder.setText(R.id.price,(item.getIs_combination() == 1 ?
                Util.decimalFormatMoney(item.getPrice(),true):
                (Util.decimalFormatMoney(item.getPrice(),true))));
        // RoundedCorners takes its radius in pixels, so this card uses 10 px corners.
        Glide.with(getContext()).load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(productImg);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView productImg = holder.getView(R.id.product_img);
        if (productImg != null) {
            // Cancels any pending load and releases the image for this view; the null check covers
            // layouts without a product_img view.
            Glide.with(getContext()).clear(productImg);
        }
    }
}
