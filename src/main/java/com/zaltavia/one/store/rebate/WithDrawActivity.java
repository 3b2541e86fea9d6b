/*
 * Lets the user request a withdrawal from their balance and, on a code-100 reply, links a WeChat
 * account through ShareSDK. initView creates the Handler, loads the user's current balance and
 * opens WithDrawListActivity from the toolbar's right text. Submitting sends the entered amount. A
 * 100 reply starts WeChat user-info authorization, whose ShareSDK callbacks become messages that
 * handleMessage processes on the handler's thread. A completed authorization sends the WeChat id,
 * name and icon, together with the stored phone number, to onBindWeChat. The platform field is
 * shared between the submit reply and handleMessage.
 */
package com.zaltavia.one.store.rebate;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.allen.library.SuperButton;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.ARouterPath;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.entity.UserInfo;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.weight.MoneyTextWatcher;

import java.util.HashMap;

@Route(path = ARouterPath.WithDraw, extras = 1)
public class WithDrawActivity extends BaseActivity implements PlatformActionListener, Handler.Callback {
    /**
     * Created in initView on the thread that runs it. The ShareSDK callbacks post through it, so
     * initView must run before them.
     */
    private Handler handler;

    /**
     * Message codes posted by the three ShareSDK callbacks and read in handleMessage.
     */
    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR = 3;
    private static final int MSG_AUTH_COMPLETE = 4;
    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.all_with_draw)
    TextView allWithDraw;
    @BindView(R.id.submit_order)
    SuperButton submitOrder;
    @BindView(R.id.rule)
    TextView rule;
    /**
     * Set only in the code-100 branch of the submit reply; handleMessage reads it when
     * authorization completes.
     */
    private Platform platform;

    @Override
    public void initView() {
        handler = new Handler(this);
        amount.addTextChangedListener(new MoneyTextWatcher(amount));
        getData();
        toolbar.getRightTextView().setOnClickListener(v -> {
            startActivity(new Intent(this, WithDrawListActivity.class));
        });
    }

    private void getData() {
        // Reads the stored user_id from Hawk and passes it straight to getUserInfo.
        String user_id = Hawk.get("user_id");
        ApiMethodFactory.getInstance().getUserInfo(user_id, new HttpHandler() {
            @Override
            public void requestSuccess(String content) {
                BaseEntity<UserInfo> userInfo = JSONObject.parseObject(content, new TypeReference<BaseEntity<UserInfo>>() {
                });
                if (userInfo.getCode() == 200) {
                    price.setText("可提取流量奖励:" + userInfo.getData().getNowMoney());
                    // The fill-all listener is attached only after a 200 reply, so it always
                    // copies the fetched nowMoney. It then moves the cursor to the end of that
                    // text.
                    allWithDraw.setOnClickListener(view -> {

                        amount.setText(userInfo.getData().getNowMoney());
                        amount.setSelection(userInfo.getData().getNowMoney().length());
                    });
                }
            }
        });
    }

    @OnClick({R.id.submit_order, R.id.rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_order:
                // Sends the amount field's text with surrounding whitespace trimmed.
                ApiMethodFactory.getInstance().applyWithDraw(amount.getText().toString().trim(), new HttpHandler() {
                    @Override
                    public void requestSuccess(String content) {
                        BaseEntity<String> object = JSONObject.parseObject(content, new TypeReference<BaseEntity<String>>() {
                        });
                        // Code 100 shows the message, starts WeChat authorization and then removes
                        // the platform's stored account. Code 200 shows the message and closes the
                        // screen. Any other code only shows the message.
                        if (object.getCode() == 100) {
                            ToastUtils.show(object.getMessage());
                            platform = ShareSDK.getPlatform(Wechat.NAME);
                            authorize(platform);
                            platform.removeAccount(true);
                        } else if (object.getCode() == 200) {
                            ToastUtils.show(object.getMessage());
                            finish();
                        } else {
                            ToastUtils.show(object.getMessage());
                        }
                    }
                });
                break;
            case R.id.rule:
                ARouter.getInstance()
                        .build("/app/web_url")
                        .withString("url", "http://app.example/withDrawInfo.html")
                        .navigation();
                break;
            default:
                break;
        }
    }


    /**
     * Sets the authorizing text and calls ld.show() before the null check. It then registers this
     * activity as the listener and requests the WeChat user profile. The result arrives through
     * onComplete, onError or onCancel with ACTION_USER_INFOR.
     */
    private void authorize(Platform plat) {
        ld.setLoadingText("正在授权...");
        ld.show();
        if (plat == null) {
            return;
        }
        plat.setPlatformActionListener(this);
        // true不使用SSO授权，false使用SSO授权
        plat.SSOSetting(false);
        // 获取用户资料
        plat.showUser(null);
    }


    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Only the user-info action is forwarded; other actions are ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            Message msg = new Message();
            msg.what = MSG_AUTH_COMPLETE;
            msg.obj = new Object[]{platform.getName(), hashMap};
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_ERROR);
        }
        // The stack trace is printed for every action, not only user info.
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Cancel and error show a toast and call dismissLoading, while complete binds the account
        // when platform is set. Returning false lets the Handler also run its own handleMessage.
        switch (message.what) {
            case MSG_AUTH_CANCEL: {
                //取消授权
                ToastUtils.show("授权操作已取消");
                dismissLoading();
            }
            break;
            case MSG_AUTH_ERROR: {
                //授权失败
                ToastUtils.show("需要下载微信端");
                dismissLoading();
            }
            break;
            case MSG_AUTH_COMPLETE: {
                //授权成功
                if (null != platform) {
                    UserInfo userInfo = Hawk.get("user_info");
                    platform.getDb().get("unionid");
                    // Takes the WeChat user id, name and icon from the platform's stored data and
                    // the phone from the user_info object in Hawk. The reply message is shown
                    // whatever its code.
                    ApiMethodFactory.getInstance().onBindWeChat(platform.getDb().getUserId(), platform.getDb().getUserName(), platform.getDb().getUserIcon(), userInfo.getPhone(), new HttpHandler() {
                        @Override
                        public void requestSuccess(String content) {
                            BaseEntity<String> object = JSONObject.parseObject(content, new TypeReference<BaseEntity<String>>() {
                            });
                            ToastUtils.show(object.getMessage());
                        }
                    });
                }
            }
            break;
        }
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_with_draw;
    }

}
