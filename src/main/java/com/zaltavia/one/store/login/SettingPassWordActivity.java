/*
 * Completes a WeChat sign-up: the open id, name, picture and mobile handed along in intent extras
 * go with the entered password to onRegisterWeChat. On code 200 the new user id is stored in Hawk
 * and the whole login chain is closed. An empty or mismatched password stops before any request.
 */
package com.zaltavia.one.store.login;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.AppManager;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.weight.ClearEditText;

/**
 * Last step of a WeChat sign-up: a password for the new account of the checked phone number.
 */
public class SettingPassWordActivity extends BaseActivity {

    @BindView(R.id.password)
    ClearEditText password;
    @BindView(R.id.confirm_password)
    ClearEditText confirmPassword;

    @Override
    public int getLayout() {
        return R.layout.activity_setting_password;
    }

    @Override
    public void initView() {
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        String pwd = password.getText().toString().trim();
        // Both fields are trimmed before comparing, so "abc " and "abc" match; an empty first
        // field fails even if the second is empty too, and both cases show the same mismatch
        // message.
        if (TextUtils.isEmpty(pwd) || !pwd.equals(confirmPassword.getText().toString().trim())) {
            ToastUtils.show("两次输入的密码不一致");
            return;
        }
        ApiMethodFactory.getInstance().onRegisterWeChat(getIntent().getStringExtra("openId"), getIntent().getStringExtra("disName"),
                getIntent().getStringExtra("pic"), getIntent().getStringExtra("mobile"), pwd, response -> {
                    BaseEntity<String> entity = JSONObject.parseObject(response, new TypeReference<BaseEntity<String>>() {
                    });
                    ToastUtils.show(entity.getMessage());
                    if (entity.getCode() == 200) {
                        Hawk.put("user_id", entity.getData());
                        // LoginActivity and WeChatCheckMobile are finished through AppManager
                        // before this one, so the user returns to whatever screen opened login
                        // rather than to the sign-up steps.
                        AppManager.getAppManager().finishActivity(LoginActivity.class);
                        AppManager.getAppManager().finishActivity(WeChatCheckMobile.class);
                        finish();
                    }
                });
    }
}
