/*
 * Shows one product's detail page in one of two modes picked by the "is_combination" intent extra:
 * 0 loads the ordinary detail by pid, and 1 loads the group detail by cid, pid and activityId.
 * Each mode shows its own bottom bar. A 200 detail response stores productObject and fills the
 * banner, the description WebView and a fragment in the container. It also creates a SKU dialog
 * when the product has attributes, then requests comments, whose callback ends the loading view. A
 * non-empty pinkId extra also fetches an invitation offering to join that group. Button clicks
 * lead to login, MainActivity, the SKU dialogs or ConfirmProductActivity_V1, and tapped
 * description images reach the full-screen viewer through a JavaScript bridge and a Handler.
 */
package com.zaltavia.one.store.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.allen.library.CircleImageView;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.hjq.toast.ToastUtils;
import com.mcxiaoke.bus.annotation.BusReceiver;
import com.orhanobut.hawk.Hawk;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.util.BannerUtils;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.MainActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.comment.CommentListActivity;
import com.zaltavia.one.store.comment.adapter.CommentAdapter;
import com.zaltavia.one.store.comment.entity.CommentEntity;
import com.zaltavia.one.store.dialog.AddGroupDialog;
import com.zaltavia.one.store.dialog.GroupSkuDialog;
import com.zaltavia.one.store.dialog.SkuDialog;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.BaseTotalEntity;
import com.zaltavia.one.store.entity.ProductEntity;
import com.zaltavia.one.store.group.eitity.GroupPickProductEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.login.LoginActivity;
import com.zaltavia.one.store.order.ConfirmProductActivity_V1;
import com.zaltavia.one.store.util.GlideImageLoader;
import com.zaltavia.one.store.util.ItemDecorationDivider;
import com.zaltavia.one.store.util.Util;
import com.zaltavia.one.store.weight.NumIndicator;
import com.zrq.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Handler.Callback so that openImage, which WebView calls on its own bridge thread, can
 * post a Message to the Handler built in initView, and handleMessage opens the viewer on that
 * Handler's looper.
 */
public class GoodsDetailActivity extends BaseActivity implements Handler.Callback {

    @BindView(R.id.to_home)
    TextView toHome;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.comments)
    RecyclerView comments;
    @BindView(R.id.comment_tab_title)
    SuperTextView commentTabTitle;
    @BindView(R.id.customer)
    TextView customer;
    @BindView(R.id.collection)
    TextView collection;
    @BindView(R.id.add_cart)
    TextView addCart;
    @BindView(R.id.buy)
    SuperButton buy;
    @BindView(R.id.product_buy)
    TextView productBuy;
    @BindView(R.id.group)
    SuperButton group;

    @BindView(R.id.product_group_bottom)
    LinearLayout productGroupBottom;
    @BindView(R.id.product_normal_bottom)
    LinearLayout productNormalBottom;
    @BindView(R.id.cart)
    TextView cart;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.group_collection)
    TextView groupCollection;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.show_group_user)
    LinearLayout showGroupUser;

    /**
     * Read from the intent, default 0. Only 0 and 1 start a detail request; any other value runs
     * neither branch. It is also sent as the "product" extra and picks "2" or "1" for the service
     * URL.
     */
    private int is_combination; //0,普通，1：拼团

    /**
     * Null until a detail response with code 200 arrives. The customer, buy and group fallbacks,
     * onSubClick and onMainThread all dereference it, so they depend on that response having
     * arrived.
     */
    private ProductEntity productObject;

    private CommentAdapter commentAdapter;
    private ProductImageAdapter productImageAdapter;
    protected Transferee transferee;
    private Handler handler;

    /**
     * Mirrors the server's favourite flag: set in onResume, flipped after a successful toggle, and
     * used to choose the "2" or "1" value sent.
     */
    private boolean collectionValue = false;

    private String cid;
    private String pid;

    private String activityId;
    private String userId;
    private GroupSkuDialog groupSkuDialog;
    private SkuDialog skuDialog;
    /**
     * Joining code passes this to Integer.parseInt, so a non-numeric value throws
     * NumberFormatException there.
     */
    private String pinkId;
    /**
     * Set only in group mode, from getPrice; in normal mode it stays 0.0.
     */
    private double groupPrice;
    /**
     * Taken from getOt_price in both modes and written back into productObject by the buy
     * fallback.
     */
    private double singlePrice;

    /**
     * Comes from getBv in normal mode but from getPv in group mode.
     */
    private String singleBV;

    /**
     * Requeries the favourite state each time the screen returns to the foreground. A change made
     * elsewhere shows up here, and any code other than 200 leaves the flag and icons as they were.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ApiMethodFactory.getInstance().onCollection(pid, s -> {
            BaseEntity<Boolean> entity = com.alibaba.fastjson.JSONObject.parseObject(s, new TypeReference<BaseEntity<Boolean>>() {
            });

            if (entity.getCode() == 200) {
                collectionValue = entity.getData();
                // Both icons are updated because only one of the two bottom bars is visible,
                // depending on the mode.
                if (entity.getData()) {
                    collection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_collection, 0, 0);
                    groupCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_collection, 0, 0);
                }
                else {
                    collection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_un_collection, 0, 0);
                    groupCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_un_collection, 0, 0);
                }
            }
        });

    }

    @Override
    public void initView() {
        // The loading view is dismissed in the getComments callback, which runs only after the
        // product detail request returns code 200, or when that request answers 400.
        ld.show();
        comments.setLayoutManager(new LinearLayoutManager(this));

        // Extras are read before any request is sent because the callbacks and click handlers use
        // pid, cid, activityId and pinkId.
        cid = getIntent().getStringExtra("cid");
        pid = getIntent().getStringExtra("pid");

        handler = new Handler(this);

        activityId = getIntent().getStringExtra("activityId");
        is_combination = getIntent().getIntExtra("is_combination", 0);
        userId = getIntent().getStringExtra("userId");
        pinkId = getIntent().getStringExtra("pinkId");


        comments.addItemDecoration(new ItemDecorationDivider(this, LinearLayoutManager.VERTICAL,
                Util.dip2px(this, 10), ContextCompat.getColor(this, R.color.window_color)));

        // The invitation is fetched only when a pinkId was passed. It runs at the same time as the
        // detail request, and either one may answer first.
        if (!TextUtils.isEmpty(pinkId)) {
            ApiMethodFactory.getInstance().getPinkUserInfo(pinkId, new HttpHandler() {
                @Override
                public void requestSuccess(String s) {
                    BaseEntity<GroupPickProductEntity> entity = com.alibaba.fastjson.JSONObject.parseObject(s, new TypeReference<BaseEntity<GroupPickProductEntity>>() {
                    });
                    if (entity.getCode() == 200) {
                        // Status "1" shows the inviter row and opens the join dialog at once; any
                        // other status only shows a toast.
                        if (entity.getData().getStatus().equals("1")) {
                            showGroupUser.setVisibility(View.VISIBLE);
                            // Reuses the TextView bound to R.id.name for the inviter's nickname
                            // followed by a fixed phrase.
                            name.setText(entity.getData().getNickname() + "正在邀请您拼团");
                            GlideImageLoader.getInstance().displayImage(GoodsDetailActivity.this, entity.getData().getAvatar(), avatar);
                            AddGroupDialog dialog = new AddGroupDialog(GoodsDetailActivity.this, entity.getData(), new AddGroupDialog.onAddGroupListener() {
                                @Override
                                public void onAddGroup() {
                                    // groupSkuDialog exists only when the product has attributes.
                                    // Without it, the join goes straight to order confirmation,
                                    // once the detail response has set productObject.
                                    if (groupSkuDialog != null) {
                                        groupSkuDialog.setAddGroupOrder(true);
                                        groupSkuDialog.setPinId(Integer.parseInt(pinkId));
                                        groupSkuDialog.show();
                                    }
                                    else if (productObject != null) {
                                        productObject.setMark("");
                                        productObject.setPrice(productObject.getPrice());

                                        List<ProductEntity> list = new ArrayList<>();
                                        list.add(productObject);
                                        Bundle bundle = new Bundle();
                                        Intent intent = new Intent(GoodsDetailActivity.this, ConfirmProductActivity_V1.class);
                                        bundle.putParcelableArrayList("extras", (ArrayList<? extends Parcelable>) list);
                                        // "product" is 2 for joining an existing group, while
                                        // other order paths send is_combination (0 or 1); "pinId"
                                        // identifies the group being joined.
                                        bundle.putInt("product", 2);
                                        bundle.putInt("pinId", Integer.parseInt(pinkId));
                                        bundle.putInt("isPostage", productObject.getIsPostage());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }

                            });

                            dialog.show();

                            // Tapping the inviter row reopens the same dialog instance only if it
                            // is not already showing.
                            showGroupUser.setOnClickListener(view -> {
                                if (!dialog.isShowing()) {
                                    dialog.show();
                                }
                            });
                        }
                        else {
                            ToastUtils.show("当前发起的拼团已完成或已结束");
                        }
                    }
                }
            });
        }

        transferee = Transferee.getDefault(this);

        // Autoplay starts before any data exists; banner.setDatas in the detail callback supplies
        // the images later.
        banner.start();
        commentAdapter = new CommentAdapter(R.layout.item_comment, new ArrayList<>());
        comments.setAdapter(commentAdapter);

        // The adapter receives the Transferee so banner images can open in the same full-screen
        // viewer.
        productImageAdapter = new ProductImageAdapter(transferee, new ArrayList<>());
        banner.setAdapter(productImageAdapter);
        banner.setIndicator(new NumIndicator(this));
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        banner.setBannerRound(BannerUtils.dp2px(5));
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)));

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // JavaScript starts off; MyWebViewClient turns it on when a page starts and finishes so
        // the injected click script can run.
        webView.getSettings().setJavaScriptEnabled(false);

        // Registered under the name the injected script calls, window.imagelistner.openImage.
        webView.addJavascriptInterface(new JavascriptInterface(), "imagelistner");
        webView.setWebViewClient(new MyWebViewClient());

        if (is_combination == 0) {
            productNormalBottom.setVisibility(View.VISIBLE);

            toolbar.getCenterTextView().setText("团团赛");

            // Normal mode asks only by pid.
            ApiMethodFactory.getInstance().getProductDetail(pid, s -> {
                BaseEntity<ProductEntity> entity = com.alibaba.fastjson.JSONObject.parseObject(s, new TypeReference<BaseEntity<ProductEntity>>() {
                });

                if (entity.getCode() == 200) {
                    // Called before productObject is assigned; the comment request uses only pid,
                    // so the order does not matter to it.
                    getComments();

                    productObject = entity.getData();

                    singlePrice = productObject.getOt_price();
                    singleBV = productObject.getBv();
                    loadRootFragment(R.id.container, NormalProductFragment.newInstance(entity.getData()));

                    // slider_image holds a JSON array of image URLs; group mode reads the images
                    // field instead.
                    List<String> list = JSONObject.parseArray(entity.getData().getSlider_image(), String.class);
                    banner.setDatas(list);

                    // A null base URL loads the wrapped description HTML as inline data.
                    webView.loadDataWithBaseURL(null, Util.getHtmlData(entity.getData().getDescription()), "text/html", "UTF-8", null);

                    // A non-empty attribute list creates the dialog; without one, the buy and cart
                    // buttons take their direct paths.
                    if (entity.getData().getAttrList() != null && entity.getData().getAttrList().size() > 0) {
                        skuDialog = new SkuDialog(this, entity.getData());
                    }
                }
                else if (entity.getCode() == 400) {
                    ToastUtils.show(entity.getMessage());
                    dismissLoading();
                }
                else {
                    ld.setFailedText("商品找不到啦...");
                    ld.loadFailed();
                }
            });
        }
        else if (is_combination == 1) {
            //拼团
            productGroupBottom.setVisibility(View.VISIBLE);

            toolbar.getCenterTextView().setText("团团赛拼团");

            // Group mode needs cid, pid and activityId together.
            ApiMethodFactory.getInstance().getGroupProductDetail(cid, pid, activityId, s -> {
                BaseEntity<ProductEntity> entity = com.alibaba.fastjson.JSONObject.parseObject(s, new TypeReference<BaseEntity<ProductEntity>>() {
                });

                if (entity.getCode() == 200) {
                    getComments();
                    productObject = entity.getData();

                    singlePrice = productObject.getOt_price();
                    // Both prices are kept so the two buttons can each restore their own price
                    // into the shared productObject. Example: ot_price 59.9 and price 39.9 send
                    // 59.9 from the buy fallback and 39.9 from the group fallback.
                    groupPrice = productObject.getPrice();
                    singleBV = productObject.getPv();

                    loadRootFragment(R.id.container, GroupProductFragment.newInstance(entity.getData()));

                    List<String> list = JSONObject.parseArray(entity.getData().getImages(), String.class);
                    banner.setDatas(list);
                    webView.loadDataWithBaseURL(null, Util.getHtmlData(entity.getData().getDescription()), "text/html", "UTF-8", null);

                    // Two-line button label: the price at size 14 and a caption at size 11, both
                    // in white.
                    buy.setText(Spans.builder()
                            .text(Util.decimalFormatMoney(entity.getData().getOt_price(), true) + "\n",
                                    14, Color.WHITE)
                            .text("单独购买", 11, Color.WHITE).build());

                    // Same two-line layout as the buy label, but showing the group price from
                    // getPrice.
                    group.setText(Spans.builder()
                            .text(Util.decimalFormatMoney(entity.getData().getPrice(), true) + "\n", 14,
                                    Color.WHITE)
                            .text("发起拼团", 11, Color.WHITE).build());


                    // Group mode creates only groupSkuDialog; skuDialog stays null, so the buy and
                    // cart branches that check skuDialog fall through.
                    if (entity.getData().getAttrList() != null && entity.getData().getAttrList().size() > 0) {
                        groupSkuDialog = new GroupSkuDialog(this, entity.getData());
                    }
                }
                else if (entity.getCode() == 400) {
                    ToastUtils.show(entity.getMessage());
                    dismissLoading();
                }
                else {
                    ld.setFailedText("商品找不到啦...");
                    ld.loadFailed();
                }
            });

        }

        // Opens the viewer at the tapped image's position, bound to the row's R.id.image views for
        // thumbnails.
        commentAdapter.setOnItemClickListenerImg((view, position, viewId, list) -> {
            // bindRecyclerView links the viewer to the row's thumbnails so it can animate from and
            // back to them; the URL list comes from the tapped comment.
            TransferConfig config = TransferConfig.build().setProgressIndicator(new ProgressBarIndicator())
                    .setSourceUrlList(list)
                    .setIndexIndicator(new NumberIndexIndicator())
                    .enableHideThumb(false)
                    .setImageLoader(com.vansz.glideimageloader.GlideImageLoader.with(this))
                    .bindRecyclerView(view, R.id.image);
            // The viewer opens at the tapped image's index.
            config.setNowThumbnailIndex(position);

            transferee.apply(config).show();
        });

    }

    /**
     * Requests comments for pid. On 200 it fills the title count and list and makes the title open
     * the full comment list for that product. dismissLoading runs for every code, so loading ends
     * even when comments fail.
     */
    private void getComments() {
        ApiMethodFactory.getInstance().getComments(1, 3, pid, new HttpHandler() {
            @Override
            public void requestSuccess(String s) {
                BaseEntity<BaseTotalEntity<CommentEntity>> entity = com.alibaba.fastjson.JSONObject.parseObject(s, new TypeReference<BaseEntity<BaseTotalEntity<CommentEntity>>>() {
                });

                if (entity.getCode() == 200) {
                    commentTabTitle.setLeftString("商品评价(" + entity.getData().getTotalCount() + ")");
                    commentAdapter.setList(entity.getData().getOrderList());

                    commentTabTitle.setOnClickListener(view -> {
                        Intent intent = new Intent(GoodsDetailActivity.this, CommentListActivity.class);
                        intent.putExtra("productId", pid);
                        startActivity(intent);
                    });

                }

                dismissLoading();
            }
        });
    }

    /**
     * Autoplay pauses while the screen is hidden and resumes in onRestart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (banner != null) {
            banner.start();
        }
    }

    /**
     * Stops the banner and releases the viewer's resources when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (banner != null) {
            banner.stop();
        }

        if (transferee != null) {
            transferee.destroy();
        }
    }


    /**
     * Handles the ten bottom-bar and toolbar ids. The shared bundle and intent are used only by
     * the buy and group fallbacks.
     */
    @OnClick({R.id.add_cart, R.id.collection, R.id.customer, R.id.buy, R.id.group, R.id.product_buy, R.id.to_home, R.id.group_collection, R.id.cart, R.id.customer1})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, ConfirmProductActivity_V1.class);
        switch (view.getId()) {
            case R.id.to_home:
                Intent intent1 = new Intent(this, MainActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("home", "toHome");
                intent1.putExtras(bundle1);
                // CLEAR_TOP removes activities above an existing MainActivity in the task and
                // delivers this intent to it. This screen then finishes itself.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);

                finish();
                break;
            case R.id.customer:
            case R.id.customer1:
                // The service URL uses "2" in group mode and "1" otherwise, plus the product's
                // pid, so productObject must be loaded.
                ARouter.getInstance().build("/app/web_url")
                        .withString("url", Util.getServicePath(is_combination != 0 ? "2" : "1", productObject.getPid()))
                        .navigation();
                break;
            case R.id.collection:
            case R.id.group_collection:
                // A missing or empty "user_id" in Hawk counts as logged out and opens the login
                // screen.
                if (TextUtils.isEmpty((String) Hawk.get("user_id"))) {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                else {
                    // Sends "2" when the product is currently a favourite and "1" when not. Only a
                    // 200 reply flips the local flag and icons, but the server message is shown in
                    // every case.
                    String collection_val = collectionValue ? "2" : "1";
                    ApiMethodFactory.getInstance().onCollectionState(pid, collection_val, new HttpHandler() {
                        @Override
                        public void requestSuccess(String s) {
                            BaseEntity<String> entity = com.alibaba.fastjson.JSONObject.parseObject(s, new TypeReference<BaseEntity<String>>() {
                            });
                            if (entity.getCode() == 200) {
                                collectionValue = !collectionValue;
                                if (collectionValue) {
                                    collection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_collection, 0, 0);
                                    groupCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_collection, 0, 0);
                                }
                                else {
                                    collection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_un_collection, 0, 0);
                                    groupCollection.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_un_collection, 0, 0);
                                }

                            }

                            ToastUtils.show(entity.getMessage());
                        }
                    });


                }
                break;
            case R.id.cart:
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // MainActivity receives a "cart" extra of true through the same CLEAR_TOP path as
                // the home button.
                intent2.putExtra("cart", true);
                startActivity(intent2);
                finish();
                break;
            case R.id.add_cart:
                onSubClick(true);
                break;
            case R.id.buy:
                // Precedence is skuDialog (normal mode with attributes), then groupSkuDialog in
                // single-buy mode, then a direct order. The direct order writes singlePrice and
                // singleBV into productObject, because the object is shared and may hold the group
                // price from an earlier tap.
                if (skuDialog != null) {
                    skuDialog.show();
                }
                else if (groupSkuDialog != null) {
                    groupSkuDialog.setSingleBuy(true);
                    groupSkuDialog.show();
                }
                else {
                    //需要加入单买的价格
                    List<ProductEntity> list = new ArrayList<>();
                    productObject.setPrice(singlePrice);
                    productObject.setMark("");
                    productObject.setBv(singleBV);
                    list.add(productObject);

                    bundle.putParcelableArrayList("extras", (ArrayList<? extends Parcelable>) list);
                    bundle.putInt("product", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.group:
                // With attributes the dialog is opened in group mode; setSingleBuy(false) undoes
                // an earlier single-buy tap.
                if (groupSkuDialog != null) {
                    groupSkuDialog.show();
                    groupSkuDialog.setSingleBuy(false);

                }
                else {
                    productObject.setMark("");
                    // Restores the group price into the shared productObject, which a preceding
                    // buy tap may have overwritten with singlePrice.
                    productObject.setPrice(groupPrice);
                    List<ProductEntity> list = new ArrayList<>();
                    list.add(productObject);
                    bundle.putParcelableArrayList("extras", (ArrayList<? extends Parcelable>) list);
                    bundle.putInt("product", is_combination);
                    bundle.putInt("isPostage", productObject.getIsPostage());

                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.product_buy:
                onSubClick(false);
                break;
        }
    }

    /**
     * addToCart true means add to cart, false means buy now. Both paths require login first.
     */
    private void onSubClick(boolean addToCart) {
        // Both paths check login first; the SKU dialog is shown whenever it exists, whatever the
        // flag.
        if (TextUtils.isEmpty((String) Hawk.get("user_id"))) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        else if (addToCart) {
            if (skuDialog != null) {
                skuDialog.show();
            }
            else {
                // Sends productObject's fields as they stand, including a mark possibly set by
                // onMainThread; the server message is shown whatever the code.
                ApiMethodFactory.getInstance().addCart(productObject.getPid(),
                        productObject.getNum(),
                        productObject.getMark(),
                        productObject.getImage(),
                        productObject.getPrice(),
                        productObject.getBv(),
                        productObject.getWeight(),
                        new HttpHandler() {
                            @Override
                            public void requestSuccess(String s) {
                                BaseEntity<String> entity = com.alibaba.fastjson.JSONObject.parseObject(s, new TypeReference<BaseEntity<String>>() {
                                });
                                ToastUtils.show(entity.getMessage());
                            }
                        });
            }
        }
        else {
            if (skuDialog != null) {
                skuDialog.show();
            }
            else {
                List<ProductEntity> list = new ArrayList<>();
                productObject.setPrice(productObject.getPrice());
                productObject.setMark("");
                list.add(productObject);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("extras", (ArrayList<? extends Parcelable>) list);
                Intent intent = new Intent(this, ConfirmProductActivity_V1.class);
                // Buy-now passes is_combination as "product" and keeps the price already in
                // productObject.
                bundle.putInt("product", is_combination);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }

    }

    /**
     * Copies only the mark from a posted ProductEntity into productObject. addCart sends that
     * mark, while every direct order path resets it to an empty string first.
     */
    @BusReceiver
    public void onMainThread(ProductEntity entity) {
        productObject.setMark(entity.getMark());
    }

    /**
     * what 1 comes from openImage and carries a one-URL list; the viewer has no thumbnail binding
     * here. Returning false lets the Handler's own handleMessage run afterwards, as
     * Handler.Callback defines.
     */
    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            List<String> urlList = (List<String>) message.obj;
            transferee.apply(TransferConfig.build()
                    .setImageLoader(com.vansz.glideimageloader.GlideImageLoader.with(GoodsDetailActivity.this))
                    .setSourceUrlList(urlList)
                    .create())
                    .show();
        }
        return false;
    }


    public class JavascriptInterface {

        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            List<String> list = new ArrayList<>();
            list.add(img);
            Message message = new Message();
            message.what = 1;
            message.obj = list;
            handler.sendMessage(message);
        }

    }

    /**
     * Assigns an onclick to every img present when it runs, so each tap passes that image's src to
     * openImage. It runs from onPageFinished, so images added to the page later get no handler.
     */
    private void addImageClickListner() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function() " +
                "    { " +
                "          window.imagelistner.openImage(this.src);" +
                "    }" +
                "  }" +
                "})()");
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript is turned on before the injection so the loadUrl script can execute.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            addImageClickListner();
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        /**
         * Returning true tells WebView the app has handled the navigation, so a link tapped inside
         * the description opens nothing.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_product_detail;
    }
}
