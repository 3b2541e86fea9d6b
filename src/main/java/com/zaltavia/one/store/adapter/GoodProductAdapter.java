/*
 * Binds each ProductEntity into a product card with an image, the name, a fixed tagline and a like
 * counter, and makes both the row and the counter clickable. A row tap opens the product page
 * through Util.startProductActivity. A counter tap needs a user_id stored in Hawk. Without one it
 * opens the login route. With one it asks ApiMethodFactory to toggle the collection, and flips the
 * entity's collection flag only when the reply code is 200.
 */
package com.zaltavia.one.store.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.Util;

import java.util.List;

public class GoodProductAdapter extends BaseQuickAdapter<ProductEntity, BaseViewHolder> {

    public GoodProductAdapter(int layoutResId, @Nullable List<ProductEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductEntity item) {
        ImageView imageView = helper.getView(R.id.product_img);
        GlideImageLoader.getInstance().displayImage(getContext(), item.getImage(), 10, imageView);
        helper.setText(R.id.product_name, item.getStore_name());
        helper.setText(R.id.info, "达人亲鉴" + " " + "口碑推荐");

        TextView collection = helper.getView(R.id.collection_number);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.startProductActivity(getContext(), item.getCid(), item.getPid(), item.getIs_combination());
            }
        });
        collection.setOnClickListener(v -> {
            // An empty or missing user id sends the user to "/login/login", and no request is
            // made.
            String id = Hawk.get("user_id");
            if (TextUtils.isEmpty(id)) {
                ARouter.getInstance().build("/login/login").navigation();
            } else {
                ApiMethodFactory.getInstance().collectionProduct(item.getPid(), id, new HttpHandler() {
                    @Override
                    public void requestSuccess(String result) {
                        BaseEntity<String> baseEntity = JSONObject.parseObject(result, new TypeReference<BaseEntity<String>>() {
                        });
                        if (baseEntity.getCode() == 200) {
                            // The flag flips on the entity itself, and the redraw then swaps the
                            // heart icon set below.
                            item.setCollection(!item.isCollection());
                            notifyDataSetChanged();
                        }
                    }
                });
            }
            // Rebinds every row right after the click, before any reply arrives. The icon changes
            // only when the success callback redraws again.
            notifyDataSetChanged();

        });

        // The heart sits at the end of the text: ic_collection when collected, ic_love_n
        // otherwise.
        collection.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.isCollection() ? R.mipmap.ic_collection : R.mipmap.ic_love_n, 0);
        collection.setText(item.getFicti() + "人喜欢");
    }
}
