/*
 * Fills each list row from one ProductEntity: the sold count, the sold share as text and as an
 * animated MagicProgressBar, the name, the price and a rounded product image, and a tap that opens
 * the product screen. convert runs for every bound row and calls anim, which builds a new animator
 * each time, so a recycled row replays its bar from zero to the new share.
 */
package com.zaltavia.one.store.group;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.util.Util;
import com.zaltavia.one.store.weight.MagicProgressBar;

import java.text.DecimalFormat;
import java.util.List;

public class GroupListOrder extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {
    public GroupListOrder(int layoutResId, List<ProductEntity> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {
        MagicProgressBar progressBar=helper.getView(R.id.progress);
        // Sales is parsed from a string and divided by stock in double, e.g. "30" / 120 = 0.25;
        // a sold-out product, with stock 0, shows 100%.
        double percent =item.getStock() == 0 ? 1 : Double.parseDouble(item.getSales()) /item.getStock();
        DecimalFormat df=new DecimalFormat("0.00%");
        // The count shown comes from getFicti, while the percentage uses getSales, so the two
        // figures can differ.
        helper.setText(R.id.sales,"已售"+item.getFicti()+"件");
        helper.setText(R.id.percent,df.format(percent));
        anim(progressBar,(float)percent);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.startProductActivity(getContext(),item.getCid(),item.getPid(),item.getIs_combination());
            }
        });
        ImageView imageView =helper.getView(R.id.product_img);
        helper.setText(R.id.product_name,item.getStore_name());
        // An is_combination of 1 shows price and any other value shows ot_price; the same flag is
        // passed to startProductActivity.
        helper.setText(R.id.price,item.getIs_combination()==1?Util.decimalFormatMoney(item.getPrice(),true):
                Util.decimalFormatMoney(item.getOt_price(),true));
        Glide.with(getContext()).load(item.getImage()).
                apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(imageView);

    }
    /**
     * ObjectAnimator drives the bar through a setter for the property "percent", so
     * MagicProgressBar must keep a setPercent(float); shares above 1, as with sales "150" on stock
     * 100, are passed on unclamped.
     */
    private void anim(MagicProgressBar progressBar, float percent) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(progressBar, "percent", 0, percent)
        );
        set.setDuration(600);
        set.setInterpolator(new AccelerateInterpolator());
        set.start();

    }
}
