/*
 * Binds product cards for a sorted list: name, a sales line, price, rounded image and a nested
 * flexbox list of the product's comma-separated keywords, with each card opening the product page
 * on tap. An is_combination of 1 shows the ficti count with "人已拼", and any other value shows the
 * sales count with "人付款". Each bind builds a new KeyWordAdapter for the inner list and resets its
 * spacing decoration. Recycling a row clears the Glide request on its image.
 */
package com.zaltavia.one.store.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.Util;

import java.util.Arrays;
import java.util.List;

public class ProductSortAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {
    public ProductSortAdapter(int layoutResId, List<ProductEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {
        // The listener is set again on every bind, so a tap opens the item this row shows now, not
        // the one a recycled holder showed before.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.startProductActivity(getContext(), item.getCid(), item.getPid(), item.getIs_combination());
            }
        });
        ImageView imageView = helper.getView(R.id.product_img);
        helper.setText(R.id.product_name, item.getStore_name());
        helper.setText(R.id.sales, item.getIs_combination() == 1 ? item.getFicti() + "人已拼" : item.getSales() + "人付款");
        helper.setText(R.id.price, item.getIs_combination() == 1 ? Util.decimalFormatMoney(item.getPrice(), true) : Util.decimalFormatMoney(item.getPrice(), true));
        RecyclerView recyclerView = helper.getView(R.id.product_info);
        recyclerView.setLayoutManager(Util.getFlexboxLayoutManager(getContext()));
        // Split on commas, an empty keyword string yields one empty entry, and a null keyword
        // throws.
        List<String> mList = Arrays.asList(item.getKeyword().split(","));
        // Decorations pile up on a reused RecyclerView, so the one from the item bound before is
        // replaced with one for this item's column count.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // The column count passed to the spacing equals the keyword count, so "a,b,c" gives 3, and
        // 5dp is converted to pixels.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(mList.size(), Util.dip2px(getContext(), 5), true));
        KeyWordAdapter keyWordAdapter = new KeyWordAdapter(mList);
        recyclerView.setAdapter(keyWordAdapter);
        Glide.with(getContext()).load(item.getImage())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(imageView);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);

        // Clearing cancels any pending load into this view before the holder is bound to another
        // item, so a late image cannot land in the reused row.
        ImageView imageView = holder.getView(R.id.product_img);
        Log.e("-----", "-------");
        if (imageView != null) {
            Glide.with(getContext()).clear(imageView);
        }

    }
}
