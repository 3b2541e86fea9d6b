/*
 * Binds one line per product inside an order, used as the nested list in OrderAdapter's rows. It
 * shows the title, the quantity prefixed with "x" (for example "x3") in grey, the cart info and
 * the formatted price, and loads the image with a corner value of 10 through the shared
 * GlideImageLoader instance.
 */
package com.zaltavia.one.store.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.OrderProduct;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.Util;

import java.util.List;

public class ProductOrderAdapter extends BaseQuickAdapter<OrderProduct, BaseViewHolder> {

    public ProductOrderAdapter(int layoutResId, @Nullable List<OrderProduct> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProduct item) {
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.number,"x"+item.getNum());
        helper.setTextColor(R.id.number,ContextCompat.getColor(getContext(),R.color.color_FFA0A0A0));
        helper.setText(R.id.mark,item.getCart_info());
        helper.setText(R.id.price, Util.decimalFormatMoney(item.getPrice(),false));
        ImageView productImg = helper.getView(R.id.product_img);
        GlideImageLoader.getInstance().displayImage(getContext(),item.getImage(),10,productImg);
    }
}
