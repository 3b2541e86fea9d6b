/*
 * Shows the group-buy section of a product page. The product comes in through the fragment
 * arguments and fills in the price and stock labels when the view is created. Each time the
 * fragment becomes visible it may build a SKU dialog, and it fetches open groups for the product.
 * From that data it builds a scrolling marquee and a dialog listing every group. Joining from
 * either one goes through a confirm dialog, then either the SKU dialog or straight to the order
 * confirmation screen with the group's pin id.
 */
package com.zaltavia.one.store.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.allen.library.SuperTextView;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.dialog.AddGroupDialog;
import com.zaltavia.one.store.dialog.GroupIngDialog;
import com.zaltavia.one.store.dialog.GroupSkuDialog;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.group.eitity.GroupPickProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.order.ConfirmProductActivity_V1;
import com.zaltavia.one.store.util.Util;
import com.zrq.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.List;

public class GroupProductFragment extends BaseFragment {

    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.y_price)
    TextView yPrice;
    @BindView(R.id.people)
    TextView people;
    @BindView(R.id.stock)
    TextView stock;
    @BindView(R.id.sales)
    TextView sales;
    @BindView(R.id.fan)
    TextView fan;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.f_price)
    TextView fPrice;
    @BindView(R.id.activity_faq)
    SuperTextView activityFaq;
    @BindView(R.id.all_group)
    SuperTextView allGroup;
    /**
     * Read from the arguments in onViewCreated, which runs before onSupportVisible uses it.
     */
    ProductEntity productEntity;
    /**
     * Stays null when the product has no attributes or the check throws; joining then skips SKU
     * choice and goes straight to order confirmation.
     */
    GroupSkuDialog groupSkuDialog;
    /**
     * Only set once a group response with code 200 arrives, so the all-groups button does nothing
     * until then.
     */
    GroupIngDialog groupIngDialog;

    /**
     * Stores the product under "extras", the key onViewCreated reads it back from.
     */
    public static GroupProductFragment newInstance(ProductEntity product) {
        Bundle args = new Bundle();
        GroupProductFragment fragment = new GroupProductFragment();
        args.putParcelable("extras", product);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_group_product;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        productEntity = getArguments().getParcelable("extras");
        // Splits the formatted price into three spans: the first character, the text between "￥"
        // and the first ".", and the rest from "." on. For a string such as "￥12.50" that gives
        // "￥" at size 13, "12" at size 24 and ".50" at size 15. The formatted string must contain
        // "." for the index-based substrings to work.
        Spans builder = Spans.builder()
                .text(Util.decimalFormatMoney(productEntity.getPrice()).substring(0, 1), 13, Color.WHITE) // 第一个span
                .text(Util.decimalFormatMoney(productEntity.getPrice()).substring(Util.decimalFormatMoney(productEntity.getPrice()).indexOf("￥") + 1, Util.decimalFormatMoney(productEntity.getPrice()).indexOf(".")), 24, Color.WHITE) // 第二个span
                .text(Util.decimalFormatMoney(productEntity.getPrice()).substring(Util.decimalFormatMoney(productEntity.getPrice()).indexOf(".")), 15, Color.WHITE)
                .build();
        price.setText(builder);
        yPrice.setText("单买价"+ "\t" + Util.decimalFormatMoney(productEntity.getOt_price(), false));
        people.setText("类型:"+ "\t" + "多人团");
        stock.setText("库存:"+ "\t" + productEntity.getStock() + productEntity.getUnit_name());
        sales.setText("已拼:"+ "\t" + productEntity.getFicti() + productEntity.getUnit_name());
        name.setText(productEntity.getTitle());
        fPrice.setText(Util.decimalFormatMoney(productEntity.getFprice()));

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Any exception here, such as size() on a null attribute list, is swallowed and leaves
        // groupSkuDialog null.
        try {
            if (productEntity.getAttrList().size() > 0) {
                groupSkuDialog = new GroupSkuDialog(mActivity, productEntity);
            }
        } catch (Exception e) {
        }
        // Runs on every visibility change, so the request, the marquee factory and the group
        // dialog are rebuilt each time the fragment is shown again. The callback receives the raw
        // JSON response string.
        ApiMethodFactory.getInstance().getGroupProductPick(1, 10, productEntity.getCid(), s -> {
            // The factory is created before the response is parsed, so its rows get the join
            // handler whatever the response code.
            MarqueeFactory<RelativeLayout, GroupPickProductEntity> marqueeFactory = new ComplexViewMF(mActivity, new ComplexViewMF.onAddGroupListener() {
                @Override
                public void onAddGroupClickListener(int pinId, GroupPickProductEntity data) {
                    AddGroupDialog addGroupDialog = new AddGroupDialog(mActivity, data, new AddGroupDialog.onAddGroupListener() {
                        @Override
                        public void onAddGroup() {
                            // With a SKU dialog, the join is handed to it, flagged as joining an
                            // existing group under this pin id, so the user picks a SKU first.
                            if (groupSkuDialog != null) {
                                groupSkuDialog.setAddGroupOrder(true);
                                groupSkuDialog.setPinId(pinId);
                                groupSkuDialog.show();
                            } else {
                                // Without SKU choice, the product is sent on its own, with its
                                // mark cleared, as a one-item list to the confirmation screen
                                // along with the pin id and the postage flag.
                                productEntity.setMark("");
                                productEntity.setPrice(productEntity.getPrice());
                                List<ProductEntity> productEntities = new ArrayList<>();
                                productEntities.add(productEntity);
                                Bundle bundle = new Bundle();
                                Intent intent = new Intent(mActivity, ConfirmProductActivity_V1.class);
                                bundle.putParcelableArrayList("extras", (ArrayList<? extends Parcelable>) productEntities);
                                bundle.putInt("product", 2);
                                bundle.putInt("pinId", pinId);
                                bundle.putInt("isPostage", productEntity.getIsPostage());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
                    addGroupDialog.show();
                }
            });
            // A TypeReference is used so fastjson keeps the nested generic types and getOrderList
            // returns GroupPickProductEntity items.
            BaseEntity<BaseTotalEntity<GroupPickProductEntity>> baseEntity = JSONObject.parseObject(s, new TypeReference<BaseEntity<BaseTotalEntity<GroupPickProductEntity>>>() {
            });
            // Only code 200 creates the full group dialog and fills the marquee. Any other code
            // gives an empty marquee and leaves groupIngDialog as it was.
            if (baseEntity.getCode() == 200) {
                groupIngDialog = new GroupIngDialog(mActivity, baseEntity.getData().getOrderList(), new GroupIngDialog.onJoinGroupDialogListener() {
                    @Override
                    public void onAddGroupListener(int pinId, GroupPickProductEntity data) {
                        // The list dialog is closed before the confirm dialog opens, so the two
                        // are never stacked. The join path that follows matches the marquee's.
                        groupIngDialog.dismiss();
                        AddGroupDialog addGroupDialog = new AddGroupDialog(mActivity, data, () -> {
                            if (groupSkuDialog != null) {
                                groupSkuDialog.setAddGroupOrder(true);
                                groupSkuDialog.setPinId(pinId);
                                groupSkuDialog.show();
                            } else {
                                productEntity.setMark("");
                                productEntity.setPrice(productEntity.getPrice());
                                List<ProductEntity> productEntities = new ArrayList<>();
                                productEntities.add(productEntity);
                                Bundle bundle = new Bundle();
                                Intent intent = new Intent(mActivity, ConfirmProductActivity_V1.class);
                                bundle.putParcelableArrayList("extras", (ArrayList<? extends Parcelable>) productEntities);
                                bundle.putInt("product", 2);
                                bundle.putInt("isPostage", productEntity.getIsPostage());
                                bundle.putInt("pinId", pinId);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        addGroupDialog.show();
                    }
                });
                marqueeFactory.setData(baseEntity.getData().getOrderList());
            } else {
                marqueeFactory.setData(new ArrayList<>());
            }
            // The factory is attached and flipping starts even when the list is empty.
            marqueeView.setMarqueeFactory(marqueeFactory);
            marqueeView.startFlipping();
        });
        // The FAQ row opens a fixed activity-info page through the in-app web route.
        activityFaq.setOnClickListener(v -> ARouter.getInstance().build("/app/web_url").withString("url", "http://shop.example/activityInfo.html").navigation());
    }

    /**
     * Ignored until a successful response has built the dialog, and when it is already open, so
     * repeat taps do not show it twice.
     */
    @OnClick(R.id.all_group)
    public void onViewClicked() {
        if (groupIngDialog != null) {
            if (!groupIngDialog.isShowing()) {
                groupIngDialog.show();
            }
        }
    }
}
