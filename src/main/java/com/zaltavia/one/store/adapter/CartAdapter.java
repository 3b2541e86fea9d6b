/*
 * Binds shopping-cart lines with image, title, attribute text, price, a quantity picker and a
 * selection checkbox. Checking or unchecking a row updates the entity's selected flag and the
 * adapter's selected list. It then posts the entity on the Bus so a listener can react. The
 * quantity buttons update cart_num locally and call onModifyCartNumber. The entity is posted again
 * only after a 200 reply.
 */
package com.zaltavia.one.store.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mcxiaoke.bus.Bus;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.ProductNormalCartEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.Util;
import com.zaltavia.one.store.weight.NumberPickView;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends BaseQuickAdapter<ProductNormalCartEntity, BaseViewHolder> {
    /**
     * Holds the rows the user has checked, in the order they were ticked. setSelected stores the
     * caller's list object itself, so the caller and this adapter then see each other's changes.
     */
    private List<ProductNormalCartEntity> selected = new ArrayList<>();

    public CartAdapter(int layoutResId, @Nullable List<ProductNormalCartEntity> data) {
        super(layoutResId, data);
    }

    public List<ProductNormalCartEntity> getSelected() {
        return selected;
    }

    public void setSelected(List<ProductNormalCartEntity> selected) {
        this.selected = selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductNormalCartEntity item) {
        ImageView img = helper.getView(R.id.product_img);
        GlideImageLoader.getInstance().displayImage(getContext(), item.getImage(), 10, img);
        helper.setText(R.id.name, item.getTitle());
        helper.setText(R.id.mark, item.getProduct_attr_unique());
        helper.setText(R.id.price, Util.decimalFormatMoney(item.getPrice(), false));
        NumberPickView pickView = helper.getView(R.id.number_pick_view);
        pickView.setValue(item.getCart_num());
        CheckBox check = helper.getView(R.id.check);
        // Drop the listener of a recycled view so restoring the state does not touch the previous item
        check.setOnCheckedChangeListener(null);
        // The checkbox is restored from the entity's own flag, so the tick survives scrolling even
        // though the view is reused.
        check.setChecked(item.isSelected());
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSelected(isChecked);
                if (isChecked) {
                    selected.add(item);
                } else {
                    selected.remove(item);
                }
                Bus.getDefault().post(item);
            }
        });
        pickView.setOnButtonClickListener(new NumberPickView.OnButtonClickListener() {
            @Override
            public void onButtonSubClick(View v, int num) {
                item.setCart_num(num);
                // Status "2" is sent for the minus button and "1" for the plus button. num is the
                // picker's new value and is stored on the entity before the request goes out.
                onModifyNumber(item, "2");
            }

            @Override
            public void onButtonAddClick(View v, int num) {
                item.setCart_num(num);
                onModifyNumber(item, "1");
            }
        });
    }

    /**
     * Sends the quantity change for this cart id and status. Any reply code other than 200 fires
     * no Bus event, even though the entity already holds the new count.
     */
    private void onModifyNumber(ProductNormalCartEntity entity, String status) {
        ApiMethodFactory.getInstance().onModifyCartNumber(entity.getCarId(), status, new HttpHandler() {
            @Override
            public void requestSuccess(String body) {
                BaseEntity<String> baseEntity = JSONObject.parseObject(body, new TypeReference<BaseEntity<String>>() {
                });
                if (baseEntity.getCode() == 200) {
                    Bus.getDefault().post(entity);
                }
            }
        });
    }
}
