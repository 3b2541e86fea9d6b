/*
 * Signs the user in either with a phone and password or through WeChat authorisation via ShareSDK;
 * on success it stores the returned user id in Hawk under "user_id" and closes. A WeChat account
 * the server does not accept is passed, with its open id, display name and avatar, to
 * WeChatCheckMobile, and SettingPassWordActivity later closes this activity once sign-up succeeds.
 * Both paths share onLoginResult for the success case.
 */
package com.zaltavia.one.store.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.allen.library.SuperButton;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.ARouterPath;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.weight.ClearEditText;

import java.util.HashMap;

/**
 * 登录: by phone and password, or by WeChat; a WeChat account without a phone goes on to
 * WeChatCheckMobile.
 */
@Route(path = ARouterPath.LoginPath)
public class LoginActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.login)
    SuperButton login;

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.login, R.id.wechat_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login:
                // Input is trimmed, so a phone made only of spaces counts as empty and is stopped
                // here before any request.
                String mobile = phone.getText().toString().trim();
                String pwd = password.getText().toString().trim();
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(pwd)) {
                    ToastUtils.show("请输入手机号和密码");
                    return;
                }
                // onLoginResult shows the server's message whatever the outcome and closes only on
                // code 200.
                ApiMethodFactory.getInstance().onLogin(mobile, pwd, this::onLoginResult);
                break;
            case R.id.wechat_login:
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                platform.setPlatformActionListener(this);
                platform.SSOSetting(false);
                // showUser starts WeChat authorisation, and the outcome comes back through
                // onComplete, onError or onCancel below.
                platform.showUser(null);
                break;
        }
    }

    private void onLoginResult(String response) {
        BaseEntity<String> entity = JSONObject.parseObject(response, new TypeReference<BaseEntity<String>>() {
        });
        // The message is toasted on both success and failure; only code 200 stores the id and
        // closes, leaving the form on screen otherwise.
        ToastUtils.show(entity.getMessage());
        if (entity.getCode() == 200) {
            // SettingPassWordActivity writes the same key, so both sign-in routes leave the id in
            // one place.
            Hawk.put("user_id", entity.getData());
            finish();
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        // Open id, name and icon are read here because both the request and the hand-off to
        // WeChatCheckMobile need them.
        String openId = platform.getDb().getUserId();
        String disName = platform.getDb().getUserName();
        String pic = platform.getDb().getUserIcon();
        // Listener callbacks are moved to the UI thread before they touch views or start
        // activities, as in onError and onCancel too.
        runOnUiThread(() -> ApiMethodFactory.getInstance().onWeChatLogin(openId, response -> {
            BaseEntity<String> entity = JSONObject.parseObject(response, new TypeReference<BaseEntity<String>>() {
            });
            // The response is parsed here only to test the code; on 200 onLoginResult parses it
            // again to store the id. Any other code sends the user to WeChatCheckMobile with the
            // three values as extras, without a toast.
            if (entity.getCode() == 200) {
                onLoginResult(response);
            } else {
                Intent intent = new Intent(this, WeChatCheckMobile.class);
                intent.putExtra("openId", openId);
                intent.putExtra("disName", disName);
                intent.putExtra("pic", pic);
                startActivity(intent);
            }
        }));
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // Every ShareSDK error shows the same toast, whatever the throwable says.
        runOnUiThread(() -> ToastUtils.show("需要下载微信端"));
    }

    @Override
    public void onCancel(Platform platform, int action) {
        runOnUiThread(() -> ToastUtils.show("授权操作已取消"));
    }
}
