/*
 * Shows one tab's list of orders and handles the buttons in each row. Each time the fragment
 * becomes visible, it maps its tab title from the "extras" argument to a status and type pair and
 * reloads page 1. Pull-to-refresh and load-more reuse that pair, and the page field counts the
 * pages loaded. Row buttons are told apart by their text. The one with id pay either deletes the
 * order or opens PayDialog. The others go through onItemClickListener, which shares, opens another
 * screen, or calls the server and drops the row on a 200 reply.
 */
package com.zaltavia.one.store.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.toast.ToastUtils;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.OrderAdapter;
import com.zaltavia.one.store.comment.CommentActivity;
import com.zaltavia.one.store.dialog.PayDialog;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.CategoryEntity;
import com.zaltavia.one.store.entity.OrderEntity;
import com.zaltavia.one.store.exchanged.ApplyRefund;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.util.Base64Utils;
import com.zaltavia.one.store.util.GridSpacingItemDecoration;
import com.zaltavia.one.store.util.ShareUtil;
import com.zaltavia.one.store.util.Util;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {

    @BindView(R.id.order_list)
    RecyclerView orderList;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    private OrderAdapter orderAdapter;
    /**
     * Next page to request; it is reset to 1 on each first load or refresh and raised by one on
     * each load-more.
     */
    private int page = 1;
    /**
     * status and type are set in onSupportVisible from tabName and sent with every list request;
     * they stay null until a matching tab name is seen.
     */
    private String status, type, tabName;
    /**
     * Created once per view and reused for every payment tap; only its order id changes between
     * taps.
     */
    private PayDialog payDialog;


    @Override
    public int setContentView() {
        return R.layout.fragment_order;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        orderList.setLayoutManager(new LinearLayoutManager(mActivity));
        orderList.addItemDecoration(new GridSpacingItemDecoration(1, Util.dip2px(mActivity, 10), true));
        orderAdapter = new OrderAdapter(R.layout.item_order, new ArrayList<>());
        orderList.setAdapter(orderAdapter);

        payDialog = new PayDialog(mActivity, _mActivity);

        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                // The pay button is checked by id, but the action is then chosen by its trimmed
                // label, as it is for the other buttons.
                if (view.getId() == R.id.pay) {
                    SuperButton button = (SuperButton) view;
                    switch (button.getText().toString().trim()) {
                        case "删除订单":
                            OrderEntity order = orderAdapter.getData().get(position);
                            // Same delete request as in onItemClickListener; this path runs when
                            // the pay button's own label reads delete order.
                            ApiMethodFactory.getInstance().onOrderDelete(order.getId(), new HttpHandler() {
                                @Override
                                public void requestSuccess(String responseInfo) {
                                    BaseEntity<String> dataEntity = JSONObject.parseObject(responseInfo, new TypeReference<BaseEntity<String>>() {
                                    });
                                    if (dataEntity.getCode() == 200) {
                                        // Removes the order whose button was tapped, wherever its
                                        // row is now. The list is not reloaded.
                                        orderAdapter.getData().remove(order);
                                        orderAdapter.notifyDataSetChanged();
                                    }
                                    // The server's message is shown whether or not the code was
                                    // 200.
                                    ToastUtils.show(dataEntity.getMessage());
                                }
                            });

                            break;
                        // Any other pay-button label opens payment for this row's order; show is
                        // called only when the dialog is hidden, so repeated taps just update its
                        // order id.
                        default:
                            payDialog.setOrderId(orderAdapter.getData().get(position).getId());
                            if (!payDialog.isShowing()) {
                                payDialog.show();
                            }
                            break;
                    }
                } else {
                    // Other child views are handled by label in onItemClickListener, which gets
                    // the adapter's own list, so removals there change what the adapter shows.
                    SuperButton button = (SuperButton) view;
                    onItemClickListener(button, position, orderAdapter.getData());
                }

            }
        });
    }

    /**
     * Dispatches on the tapped button's trimmed text, and a label that matches no case does
     * nothing. data is the adapter's list, and position is the row index at tap time.
     */
    private void onItemClickListener(SuperButton button, int position, final List<OrderEntity> data) {
        switch (button.getText().toString().trim()) {
            case "邀请好友":
                StringBuffer buffer = new StringBuffer();
                String uid = Hawk.get("user_id");
                // Joins activity_id and the stored user_id with a comma, so 12 and 34 give
                // "12,34", then Base64-encodes the result for the share text.
                String encodedString = Base64Utils.encodeToString(buffer.append(data.get(position).getActivity_id() + ",").append(uid).toString());
                // The message wraps the encoded text in fixed markers and quotes the first
                // product's title and price, so the order needs at least one product.
                ShareUtil.instance(mActivity).showShare("", "", "", "福至这段话#y" + encodedString + "f#转移至 >团团赛<," + "【" + data.get(position).getProList().get(0).getTitle() + "仅需" + data.get(position).getProList().get(0).getPrice() + "元】超多超值商品等你来团,app下载链接https://app.example/download", "","");
                break;
            case "评价":
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The whole OrderEntity goes to CommentActivity as a Parcelable under "extras".
                bundle.putParcelable("extras", data.get(position));
                intent.putExtras(bundle);
                intent.setClass(mActivity, CommentActivity.class);
                startActivity(intent);
                break;
            case "申请退款":
                Intent intent2 = new Intent(mActivity, ApplyRefund.class);
                Bundle bundle2 = new Bundle();
                // The product list is passed as a Parcelable list, and type 1 and the order id are
                // passed with it.
                bundle2.putParcelableArrayList("extras", (ArrayList<? extends Parcelable>) data.get(position).getProList());
                bundle2.putInt("type", 1);
                bundle2.putString("orderId", data.get(position).getId());
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case "取消退款":
                // Cancel-refund, delete and confirm-receipt follow one pattern: send the order id,
                // parse a BaseEntity<String>, remove the row at the tap-time index on 200, and
                // toast the message.
                ApiMethodFactory.getInstance().onCancelOrderRefund(data.get(position).getId(), new HttpHandler() {
                    @Override
                    public void requestSuccess(String responseInfo) {
                        BaseEntity<String> dataEntity = JSONObject.parseObject(responseInfo, new TypeReference<BaseEntity<String>>() {
                        });
                        if (dataEntity.getCode() == 200) {
                            data.remove(position);
                            orderAdapter.notifyDataSetChanged();
                        }
                        ToastUtils.show(dataEntity.getMessage());
                    }
                });
                break;
            case "删除订单":
                ApiMethodFactory.getInstance().onOrderDelete(data.get(position).getId(), new HttpHandler() {
                    @Override
                    public void requestSuccess(String responseInfo) {
                        BaseEntity<String> dataEntity = JSONObject.parseObject(responseInfo, new TypeReference<BaseEntity<String>>() {
                        });
                        if (dataEntity.getCode() == 200) {
                            data.remove(position);
                            orderAdapter.notifyDataSetChanged();
                        }
                        ToastUtils.show(dataEntity.getMessage());
                    }
                });
                break;
            case "确认收货":
                ApiMethodFactory.getInstance().onConfirmOrder(data.get(position).getId(), new HttpHandler() {
                    @Override
                    public void requestSuccess(String responseInfo) {
                        BaseEntity<String> dataEntity = JSONObject.parseObject(responseInfo, new TypeReference<BaseEntity<String>>() {
                        });
                        if (dataEntity.getCode() == 200) {
                            data.remove(position);
                            orderAdapter.notifyDataSetChanged();
                        }
                        ToastUtils.show(dataEntity.getMessage());
                    }
                });
                break;
            case "提醒发货":
                // Shows only a local toast; no request is made.
                ToastUtils.show("提醒成功");
                break;
            case "查看物流":
                // Routes to /app/delivery with the order's delivery name and id as string extras.
                ARouter.getInstance().build("/app/delivery")
                        .withString("delivery_name", data.get(position).getDelivery_name())
                        .withString("delivery_id", data.get(position).getDelivery_id())
                        .navigation();
                break;
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The hosting activity's adapter supplies this title, and it selects the query; for
        // example, the pending-payment tab sends an empty status with type 2.
        tabName = getArguments().getString("extras");
        // Titles that share a status differ by type: status 1 means pending shipment with type 1
        // and refund in progress with type 3. Traffic reward and group-buy failed both map to
        // status 7 with type 1.
        switch (tabName) {
            case "待付款":
                status = "";
                type = "2";
                break;
            case "待发货":
                status = "1";
                type = "1";
                break;
            case "待收货":
                status = "2";
                type = "1";
                break;
            case "待评价":
                status = "4";
                type = "1";
                break;
            case "已完成":
                status = "3";
                type = "1";
                break;
            case "待分享":
                status = "6";
                type = "1";
                break;
            case "申请中":
                status = "1";
                type = "3";
                break;
            case "已退款":
                status = "2";
                type = "3";
                break;
            case "流量奖励":
            case "拼团失败":
                status = "7";
                type = "1";
                break;
        }
        // The listener is set again on every visit and replaces the previous one; it reads the
        // status and type fields, so it follows the tab's current pair.
        smartLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the next page; the footer is finished at once, before the
                // response arrives.
                page++;
                getOrderList(page, status, type);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which getOrderList treats as a full replace.
                page = 1;
                getOrderList(page, status, type);
                refreshLayout.finishRefresh();
            }
        });
        // Each visit starts again from page 1, so pages loaded before are not appended twice.
        page = 1;
        getOrderList(page, status, type);
    }

    /**
     * Any CategoryEntity posted on the bus reloads page 1 with the current status and type; the
     * event's contents are not read.
     */
    @BusReceiver
    public void onMainThread(CategoryEntity categoryEntity) {
        page = 1;
        getOrderList(page, status, type);
    }


    /**
     * page is a final parameter so the callback can test it, and it hides the field of the same
     * name. The adapter's type is set before the request is sent, not when the reply arrives.
     */
    private void getOrderList(final int page, String status, String type) {
        orderAdapter.setType(type);
        ApiMethodFactory.getInstance().getOrderList(page, status, type, new HttpHandler() {
            @Override
            public void requestSuccess(String responseInfo) {
                BaseEntity<BaseTotalEntity<OrderEntity>> dataEntity = JSONObject.parseObject(responseInfo, new TypeReference<BaseEntity<BaseTotalEntity<OrderEntity>>>() {
                });
                if (dataEntity.getCode() == 200) {
                    // Page 1 replaces the list. A later page is appended only while it is within
                    // getTotalPage: with 3 total pages, page 3 is added, but page 4 adds nothing
                    // and marks the footer as having no more data.
                    if (page == 1) {
                        orderAdapter.setList(dataEntity.getData().getOrderList());
                    } else {
                        if (page <= dataEntity.getData().getTotalPage()) {
                            orderAdapter.addData(dataEntity.getData().getOrderList());
                        } else {
                            smartLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else if (page == 1) {
                    // A non-200 code for page 1 empties the list; a later page keeps what is shown.
                    orderAdapter.setList(new ArrayList<>());
                }
                // After any reply, an empty list shows the loading_view layout as its empty view.
                if (orderAdapter.getData().size() == 0) {
                    orderAdapter.setEmptyView(R.layout.loading_view);
                }
            }
        });
    }
}
