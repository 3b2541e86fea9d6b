/*
 * Builds the personal-center screen: a five-column order menu, a four-column service menu, a
 * profile header, a balance line and a share button. onViewCreated creates both grid adapters
 * empty and sets up the click routing. onSupportVisible runs on every showing: it reloads the
 * header from the stored user id and fetches badge counts, which refill both menus through
 * getMenus and getService. The click handlers match items by the same label strings those builders
 * use, so a label changed in one place must be changed in both.
 */
package com.zaltavia.one.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.mob.pushsdk.MobPush;
import com.orhanobut.hawk.Hawk;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.BaseFragment;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.adapter.MenuAdapter;
import com.zaltavia.one.store.entity.BadgeNumber;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.MenuEntity;
import com.zaltavia.one.store.entity.UserInfo;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.login.LoginActivity;
import com.zaltavia.one.store.order.OrderManagerActivity;
import com.zaltavia.one.store.route.LoginNavigationCallbackImpl;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.Util;
import com.zrq.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 *
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.profile)
    ImageView profile;
    @BindView(R.id.all_order)
    TextView allOrder;
    @BindView(R.id.order_menu)
    RecyclerView orderMenu;
    @BindView(R.id.service_menu)
    RecyclerView serviceMenu;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.fan)
    LinearLayout fan;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.share)
    ImageView share;

    private MenuAdapter menuAdapter, serviceAdapter;

    @Override
    public int setContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts empty; rows arrive only when the badge request in onSupportVisible succeeds.
        menuAdapter = new MenuAdapter(R.layout.item_menu, new ArrayList<>());
        orderMenu.setAdapter(menuAdapter);
        share.setOnClickListener(v -> ARouter.getInstance().build("/app/web_url")
                .withString("url", "https://api.shop.example/Home/Crmeb/share_show")
                .navigation(getContext()));
        // Five columns fit the five entries getMenus builds, so the order menu is one row.
        final GridLayoutManager orderLayoutManager = new GridLayoutManager(mActivity, 5);
        orderMenu.setLayoutManager(orderLayoutManager);
        // Four columns put the eight entries from getService on two rows.
        final GridLayoutManager serviceLayoutManager = new GridLayoutManager(mActivity, 4);
        serviceAdapter = new MenuAdapter(R.layout.item_service_menu, new ArrayList<>());
        serviceMenu.setLayoutManager(serviceLayoutManager);
        serviceMenu.setAdapter(serviceAdapter);
        // The title-bar button and the avatar route to the same user-center path, both with the
        // login navigation callback.
        toolbar.getRightImageButton().setOnClickListener((v) -> ARouter.getInstance().build("/user/center").navigation(mActivity, new LoginNavigationCallbackImpl()));
        profile.setOnClickListener((v) -> ARouter.getInstance().build("/user/center").navigation(mActivity, new LoginNavigationCallbackImpl()));
        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The entry with this label is sent to the refund screen. Every other entry passes
                // its adapter index as "position", so the order of getMenus fixes which order tab
                // opens; tapping the third entry sends 2.
                if (TextUtils.equals(menuAdapter.getData().get(position).getName(), "退款/售后")) {
                    ARouter.getInstance().build("/order/refund").navigation(mActivity, new LoginNavigationCallbackImpl());
                    return;
                }
                ARouter.getInstance().build("/order/order").withInt("position", position).navigation(mActivity, new LoginNavigationCallbackImpl());
            }
        });
        serviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Dispatches on the item's label rather than its position. A label with no
                // matching case does nothing.
                switch (serviceAdapter.getData().get(position).getName()) {
                    case "领券中心":
                        ARouter.getInstance().build("/coupon/coupon").navigation(mActivity, new LoginNavigationCallbackImpl());
                        break;
                    case "我的收藏":
                        ARouter.getInstance().build("/app/collection").navigation(mActivity, new LoginNavigationCallbackImpl());
                        break;
                    case "收货地址":
                        ARouter.getInstance().build("/address/address").navigation(mActivity, new LoginNavigationCallbackImpl());
                        break;
                    case "在线客服":
                        // The web-page cases call navigation() with no Activity and no callback,
                        // unlike the other cases here.
                        ARouter.getInstance().build("/app/web_url")
                                .withString("url", Util.getServicePath("4", ""))
                                .navigation();
                        break;
                    case "反馈":
                        ARouter.getInstance().build("/app/feedback").navigation(mActivity, new LoginNavigationCallbackImpl());
                        break;
                    case "常见问题":
                        ARouter.getInstance().build("/app/web_url")
                                .withString("url", "http://help.shop.example/FAQ.html")
                                .navigation();
                        break;
                    case "关于我们":
                        ARouter.getInstance().build("/app/web_url")
                                .withString("url", "http://help.shop.example/about.html")
                                .navigation();
                        break;
                    case "我的消息":
                        ARouter.getInstance().build("/app/message").navigation(mActivity, new LoginNavigationCallbackImpl());
                        break;
                    case "我的拼团":
                        ARouter.getInstance().build("/app/group").navigation(mActivity, new LoginNavigationCallbackImpl());
                        break;
                }
            }
        });
    }

    /**
     * Puts three entries into a JSON array, one each for name, phone and avatar. Each entry
     * carries only a key and a value.
     */
    private JSONArray userInfoData(String name, String phone1, String headers) {
        JSONArray array = new JSONArray();
        array.add(userInfoDataItem("real_name", name, false, -1, null, null));
        array.add(userInfoDataItem("mobile_phone", phone1, false, -1, null, null));
        array.add(userInfoDataItem("avatar", headers, false, -1, null, null));
        return array;
    }

    /**
     * Optional fields are added only when they carry information: "hidden" only when true, "index"
     * only when zero or more (0 is kept, -1 is dropped), and "label" and "href" only when
     * non-empty. With hidden false, index -1 and null label and href, the object is just {key,
     * value}.
     */
    private JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        JSONObject object = new JSONObject();
        object.put("key", key);
        object.put("value", value);
        if (hidden) {
            object.put("hidden", true);
        }
        if (index >= 0) {
            object.put("index", index);
        }
        if (!TextUtils.isEmpty(label)) {
            object.put("label", label);
        }
        if (!TextUtils.isEmpty(href)) {
            object.put("href", href);
        }
        return object;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The share icon is reloaded from local storage each time the screen becomes visible.
        String image = Hawk.get("share_img");
        GlideImageLoader.getInstance().displayImage(mActivity, image, share);
        final String userId = Hawk.get("user_id");
        // A stored user id counts as logged in. The id is registered as both a push tag and a push
        // alias before the profile request goes out.
        if (!TextUtils.isEmpty(userId)) {
            MobPush.addTags(new String[]{userId});
            MobPush.setAlias(userId);
            ApiMethodFactory.getInstance().getUserInfo(userId, retString -> {
                final BaseEntity<UserInfo> entity = JSONObject.parseObject(retString, new TypeReference<BaseEntity<UserInfo>>() {
                });
                // Views are updated only for code 200; any other code leaves the header as it was.
                if (entity.getCode() == 200) {
                    try {
                        // An isShare of 0 hides the share button, and any other value shows it.
                        if (entity.getData().getIsShare() == 0) {
                            share.setVisibility(View.GONE);
                        } else {
                            share.setVisibility(View.VISIBLE);
                        }
                        // Stores the fetched profile under "user_info" for use elsewhere.
                        Hawk.put("user_info", entity.getData());
                        price.setText(Spans.builder()
                                .text(entity.getData().getNowMoney(), 16, ContextCompat.getColor(mActivity, R.color.colorPrimary))
                                .build());
                        GlideImageLoader.getInstance().LoadHeaderCircleImageUrl(entity.getData().getAvatar(), profile);
                        // Falls back to the phone number when the nickname is empty.
                        nickName.setText(TextUtils.isEmpty(entity.getData().getNickname()) ? entity.getData().getPhone() : entity.getData().getNickname());
                        // The listener captures this response's balance and is replaced on each
                        // reload, so it always passes the latest value.
                        fan.setOnClickListener(view -> ARouter.getInstance().build("/app/rebate").withString("nowPrice", entity.getData().getNowMoney()).navigation(mActivity, new LoginNavigationCallbackImpl()));
                    } catch (Exception e) {
                        // Any exception while filling the header removes the stored user id, so
                        // the next showing takes the logged-out branch, and a toast asks the user
                        // to sign in again.
                        Hawk.delete("user_id");
                        ToastUtils.show("数据发生异常请退出账户,重新登录！");
                    }
                }
            });
        } else {
            // Logged-out state: default avatar, a nickname that opens the login screen when
            // tapped, an empty balance and a hidden share button.
            GlideImageLoader.getInstance().displayHeaderImage(_mActivity, null, profile);
            nickName.setOnClickListener(v -> {
                startActivity(new Intent(mActivity, LoginActivity.class));
            });
            nickName.setText("未登录");
            price.setText("");
            share.setVisibility(View.GONE);
        }

        // Badge counts are requested whether or not a user id is stored. Both menus are rebuilt on
        // success; on failure the server message is shown and the menus keep their previous rows.
        ApiMethodFactory.getInstance().getNumberBadge(new HttpHandler() {
            @Override
            public void requestSuccess(String retString) {
                final BaseEntity<BadgeNumber> entity = JSONObject.parseObject(retString, new TypeReference<BaseEntity<BadgeNumber>>() {
                });
                if (entity.getCode() == 200) {
                    menuAdapter.setList(getMenus(entity.getData()));
                    serviceAdapter.setList(getService(entity.getData()));
                } else {
                    ToastUtils.show(entity.getMessage());
                }
            }
        });
    }

    /**
     * Five order entries in a fixed order. Each carries the badge count for its state, and its
     * index becomes the "position" extra in the click handler.
     */
    private List<MenuEntity> getMenus(BadgeNumber data) {
        List<MenuEntity> list = new ArrayList<>();
        list.add(new MenuEntity("待付款", R.mipmap.ic_order_menu_1, data.getDfk()));
        list.add(new MenuEntity("待发货", R.mipmap.ic_order_menu_2, data.getDfh()));
        list.add(new MenuEntity("待收货", R.mipmap.ic_order_menu_3, data.getDsh()));
        list.add(new MenuEntity("待评价", R.mipmap.ic_order_menu_4, data.getDpj()));
        list.add(new MenuEntity("退款/售后", R.mipmap.ic_order_menu_5, data.getSh()));
        return list;
    }

    /**
     * Only the first service entry shows a badge count; the rest pass 0. Each label here must
     * match a case in the service click switch to do anything.
     */
    private List<MenuEntity> getService(BadgeNumber data) {
        List<MenuEntity> list = new ArrayList<>();
        list.add(new MenuEntity("我的拼团", R.mipmap.ic_user_service_1, data.getDfx()));
        list.add(new MenuEntity("领券中心", R.mipmap.ic_user_service_2, 0));
        list.add(new MenuEntity("收货地址", R.mipmap.ic_user_service_3, 0));
        list.add(new MenuEntity("在线客服", R.mipmap.ic_user_service_4, 0));
        list.add(new MenuEntity("反馈", R.mipmap.ic_user_service_5, 0));
        list.add(new MenuEntity("我的收藏", R.mipmap.ic_user_collection, 0));
        list.add(new MenuEntity("常见问题", R.mipmap.ic_user_service_7, 0));
        list.add(new MenuEntity("关于我们", R.mipmap.ic_user_service_8, 0));
        return list;
    }

    /**
     * Opens the full order list directly with an Intent, without the router or its login callback.
     */
    @OnClick(R.id.all_order)
    public void onViewClicked() {
        startActivity(new Intent(mActivity, OrderManagerActivity.class));
    }
}
