/*
 * Binds a ranked product list. Each row shows the name, price, sold count and a rounded image, and
 * opens the product page on tap. It also gets a top-three badge chosen from its adapter position.
 * Because the badge follows position rather than any field of the entity, the rank shown is simply
 * the order of the data list.
 */
package com.zaltavia.one.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.util.Util;

import java.util.List;

public class GroupProductAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {

    public GroupProductAdapter(int layoutResId, @Nullable List<ProductEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.startProductActivity(getContext(), item.getCid(), item.getPid(), item.getIs_combination());
            }
        });
        // rankBadge is the view with id position; it carries both the badge image and the rank
        // label.
        TextView rankBadge = helper.getView(R.id.position);
        ImageView productImg = helper.getView(R.id.product_img);
        helper.setText(R.id.product_name, item.getStore_name());
        helper.setText(R.id.price, item.getIs_combination() == 1 ? Util.decimalFormatMoney(item.getPrice()) : Util.decimalFormatMoney(item.getPrice()));
        // Joins "已售" (sold), the ficti count and the unit name with no spaces. For example, ficti
        // 12 and unit "件" give "已售12件".
        helper.setText(R.id.sales, "已售" + item.getFicti() + item.getUnit_name());

        // Loaded straight with Glide and cropped with RoundedCorners of radius 10 pixels.
        Glide.with(getContext())
                .load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(productImg);

        // Taken at bind time, so a row's badge reflects where it sat when it was last bound.
        int position = helper.getAdapterPosition();


        // Only positions 0 to 2 set a badge image and a "hot sales TOP n" label. Later rows clear
        // both, since their view may have shown a top row before.
        switch (position) {
            case 0:
                rankBadge.setText("热销榜TOP1");
                rankBadge.setBackgroundResource(R.mipmap.ic_product_1st);
                break;
            case 1:
                rankBadge.setBackgroundResource(R.mipmap.ic_product_2st);
                rankBadge.setText("热销榜TOP2");
                break;
            case 2:
                rankBadge.setBackgroundResource(R.mipmap.ic_product_3st);
                rankBadge.setText("热销榜TOP3");
                break;
            default:
                rankBadge.setBackgroundResource(0);
                rankBadge.setText("");
                break;
        }
    }
}
