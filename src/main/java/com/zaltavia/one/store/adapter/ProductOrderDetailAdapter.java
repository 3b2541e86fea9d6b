/*
 * Binds each ordered product row with its title, the quantity prefixed with "x", cart info,
 * formatted price and a rounded image, and relabels the row's menu button from the order status
 * the host sets through setStatus. Taps on the menu view reach the adapter's child-click listener,
 * which the constructor registers. One status is shared by all rows, and setting it does not
 * notify the list, so bound rows show a new label only after the host refreshes them.
 */
package com.zaltavia.one.store.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.OrderProduct;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.Util;

import java.util.List;

public class ProductOrderDetailAdapter extends BaseQuickAdapter<OrderProduct, BaseViewHolder> {
    private boolean isShow = false;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Null or empty leaves the menu text from the layout or from an earlier bind. "1" and "2" each
     * pick a label, and any other value leaves the text unchanged.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ProductOrderDetailAdapter(int layoutResId, List<OrderProduct> data) {
        super(layoutResId, data);
        // Registers the menu view so its taps reach the child-click listener.
        addChildClickViewIds(R.id.menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProduct item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.number, "x" + item.getNum());
        helper.setTextColor(R.id.number, ContextCompat.getColor(getContext(), R.color.color_FFA0A0A0));
        helper.setText(R.id.mark, item.getCart_info());
        helper.setText(R.id.price, Util.decimalFormatMoney(item.getPrice(), false));
        ImageView imageView = helper.getView(R.id.product_img);
        GlideImageLoader.getInstance().displayImage(getContext(), item.getImage(), 10, imageView);
        // The empty check also guards against null, because a switch on a null String throws
        // NullPointerException.
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "1":
                    helper.setText(R.id.menu, "申请退款");
                    break;
                case "2":
                    helper.setText(R.id.menu, "退/换货");
                    break;
                default:
                    break;
            }
        }
    }
}
