/*
 * Loads the logged-in user's cart, shows it in a RecyclerView and keeps the total label and the
 * select-all box in step with the adapter's selected rows. Data from the cart request flows
 * through showList, which resets the selection. Every selection change, whether a row reports it
 * over the Bus or select all makes it, ends in showTotal. Delete sends the selected cart ids and
 * reloads on success. Checkout turns the selected rows into ProductEntity parcels for the confirm
 * screen. The CartNumber event is posted whenever the cart's contents or counts change.
 */
package com.zaltavia.one.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mcxiaoke.bus.Bus;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.CartAdapter;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.CartListEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.entity.ProductNormalCartEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.login.LoginActivity;
import com.zaltavia.one.store.order.ConfirmProductActivity_V1;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车: the user's cart, the total of the checked items, select all, delete and checkout.
 */
public class CartFragment extends BaseFragment {

    @BindView(R.id.cart_list)
    RecyclerView cartList;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.total_price)
    TextView totalPrice;

    /**
     * Created in onViewCreated, and every other method here uses it, so the view must exist before
     * getData or showTotal runs.
     */
    private CartAdapter cartAdapter;

    @Override
    public int setContentView() {
        return R.layout.fragment_cart;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cartList.setLayoutManager(new LinearLayoutManager(mActivity));
        cartAdapter = new CartAdapter(R.layout.item_cart, new ArrayList<>());
        cartList.setAdapter(cartAdapter);
    }

    /**
     * Refetches on every visibility, so returning to this fragment reloads the cart and, through
     * showList, drops any earlier selection.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        getData();
    }

    private void getData() {
        String userId = Hawk.get("user_id");
        // Without a stored user id no request is made, and the empty layout is shown instead.
        if (TextUtils.isEmpty(userId)) {
            showList(new ArrayList<>());
            return;
        }
        ApiMethodFactory.getInstance().getCartList(userId, response -> {
            BaseEntity<CartListEntity> entity = JSONObject.parseObject(response, new TypeReference<BaseEntity<CartListEntity>>() {
            });
            // Only code 200 refreshes the list; on any other code the current rows stay and the
            // server message is shown.
            if (entity.getCode() == 200) {
                // A null yx list is treated as an empty cart, so showList never receives null.
                showList(entity.getData().getYx() == null ? new ArrayList<>() : entity.getData().getYx());
            } else {
                ToastUtils.show(entity.getMessage());
            }
        });
    }

    private void showList(List<ProductNormalCartEntity> list) {
        // The selection is cleared before the new rows arrive, so rows from an older list cannot
        // stay counted in the total.
        cartAdapter.setSelected(new ArrayList<>());
        cartAdapter.setList(list);
        emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        cartList.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        showTotal();
    }

    /**
     * CartAdapter posts the row whose check or count changed.
     */
    @BusReceiver
    public void onMainThread(ProductNormalCartEntity item) {
        showTotal();
        LiveEventBus.get("CartNumber", String.class).post("");
    }

    /**
     * Sums price times cart_num over the selected rows only. For example, rows at 12.5 × 2 and 3 ×
     * 1 give a total of 28.0 before formatting.
     */
    private void showTotal() {
        double total = 0;
        for (ProductNormalCartEntity entity : cartAdapter.getSelected()) {
            total += entity.getPrice() * entity.getCart_num();
        }
        totalPrice.setText("合计:" + Util.decimalFormatMoney(total, false));
        // Checked only when the list is non-empty and every row is selected, so an empty cart
        // leaves it unchecked. Setting it from code fires no click, so onViewClicked is not
        // entered again.
        checkAll.setChecked(!cartAdapter.getData().isEmpty() && cartAdapter.getSelected().size() == cartAdapter.getData().size());
    }

    @OnClick({R.id.check_all, R.id.delete, R.id.settlement, R.id.go_shopping})
    public void onViewClicked(View view) {
        // Read once before the switch; the check_all branch builds its own list instead.
        List<ProductNormalCartEntity> selected = cartAdapter.getSelected();
        switch (view.getId()) {
            case R.id.check_all:
                // The CheckBox has already toggled when the click arrives, so isChecked gives the
                // new state. Each row's flag and the adapter's selected list are both set so they
                // agree, and then the rows redraw.
                List<ProductNormalCartEntity> all = new ArrayList<>();
                for (ProductNormalCartEntity entity : cartAdapter.getData()) {
                    entity.setSelected(checkAll.isChecked());
                    if (checkAll.isChecked()) {
                        all.add(entity);
                    }
                }
                cartAdapter.setSelected(all);
                cartAdapter.notifyDataSetChanged();
                showTotal();
                break;
            case R.id.delete:
                if (selected.isEmpty()) {
                    ToastUtils.show("请选择商品");
                    return;
                }
                // Joins the car ids with commas, so ids 5 and 8 give "5,8"; the separator is
                // skipped only before the first id.
                StringBuilder ids = new StringBuilder();
                for (ProductNormalCartEntity entity : selected) {
                    ids.append(ids.length() == 0 ? "" : ",").append(entity.getCarId());
                }
                ApiMethodFactory.getInstance().onDeleteCart("1", ids.toString(), response -> {
                    BaseEntity<String> entity = JSONObject.parseObject(response, new TypeReference<BaseEntity<String>>() {
                    });
                    // The server message is shown whether or not the delete worked; only success
                    // posts the badge event and reloads.
                    ToastUtils.show(entity.getMessage());
                    if (entity.getCode() == 200) {
                        LiveEventBus.get("CartNumber", String.class).post("");
                        getData();
                    }
                });
                break;
            case R.id.settlement:
                // Login is checked before the selection, so a logged-out user goes to login even
                // when rows are selected.
                if (TextUtils.isEmpty((String) Hawk.get("user_id"))) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    return;
                }
                if (selected.isEmpty()) {
                    ToastUtils.show("请选择商品");
                    return;
                }
                ArrayList<ProductEntity> products = new ArrayList<>();
                for (ProductNormalCartEntity cart : selected) {
                    ProductEntity product = new ProductEntity();
                    // pid is turned into a string by concatenation, and the is_postage boolean
                    // becomes 1 or 0 for setIsPostage.
                    product.setPid("" + cart.getPid());
                    product.setNum(cart.getCart_num());
                    product.setMark(cart.getProduct_attr_unique());
                    product.setPrice(cart.getPrice());
                    product.setTitle(cart.getTitle());
                    product.setImage(cart.getImage());
                    product.setSku_id(cart.getSku_id());
                    product.setMer_id(cart.getMer_id());
                    product.setBv(cart.getBv());
                    product.setTplId(cart.getTplId());
                    product.setWeight(cart.getWeight());
                    product.setCarId(cart.getCarId());
                    product.setPostage(cart.getPostage());
                    product.setIsPostage(cart.isIs_postage() ? 1 : 0);
                    products.add(product);
                }
                // The converted rows go as a Parcelable list under "extras", with "product" set to
                // 0.
                Intent intent = new Intent(mActivity, ConfirmProductActivity_V1.class);
                intent.putParcelableArrayListExtra("extras", products);
                intent.putExtra("product", 0);
                startActivity(intent);
                break;
            case R.id.go_shopping:
                // Posts a newly built CartListEntity on the default Bus; this fragment does
                // nothing else for this button.
                Bus.getDefault().post(new CartListEntity());
                break;
        }
    }
}
