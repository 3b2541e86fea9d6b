/*
 * Lets a user who signed in with WeChat confirm a mobile number by SMS code, then either bind the
 * WeChat account or go on to set a password. initView reads the WeChat details from the launching
 * intent and prepares the countdown. Tapping code_view requests a code and starts the countdown
 * only when the server answers 200. Tapping next checks the mobile and code: 200 leads to
 * onBindWeChat, 600 opens SettingPassWordActivity, and any other code leaves the screen as it is.
 * A successful bind stores the returned user id and closes both the login screen and this one.
 */
package com.zaltavia.one.store.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.allen.library.SuperButton;
import com.dyhdyh.support.countdowntimer.CountDownTimerSupport;
import com.dyhdyh.support.countdowntimer.OnCountDownTimerListener;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.AppManager;
import com.zaltavia.one.store.BaseActivity;
import com.zaltavia.one.store.R;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.weight.ClearEditText;

public class WeChatCheckMobile extends BaseActivity {

    @BindView(R.id.user_name)
    ClearEditText userName;
    @BindView(R.id.phone_code)
    ClearEditText phoneCode;
    @BindView(R.id.code_view)
    TextView codeView;
    @BindView(R.id.next)
    SuperButton next;

    /**
     * Created in initView and stopped in onDestroy, so initView must have run before the activity
     * is destroyed.
     */
    private CountDownTimerSupport mTimer;

    /**
     * The three WeChat values are read once in initView and only forwarded, never changed here.
     */
    private String openId;
    private String disName;
    private String pic;

    @Override
    public void initView() {
        // A 60000 ms countdown with 1000 ms ticks, so the code button counts down for one minute.
        // These extras are passed on unchanged to the bind call or the password screen. They are
        // null if the caller did not supply them.
        openId = getIntent().getStringExtra("openId");
        disName = getIntent().getStringExtra("disName");
        pic = getIntent().getStringExtra("pic");

        mTimer = new CountDownTimerSupport(60000, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long l) {
                // l is the remaining time in milliseconds, and integer division drops the
                // fraction: for example, 59999 shows as 59 and 999 as 0.
                codeView.setText((l / 1000) + "秒重新获取");
            }

            @Override
            public void onFinish() {
                // Restores the idle label once the minute is up, so the user can ask for a new
                // code.
                codeView.setText("获取验证码");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer ends further onTick calls, which would otherwise keep writing to
        // codeView after the activity is gone.
        mTimer.stop();
    }

    @OnClick({R.id.code_view, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_view:
                // The number is trimmed before it is sent. The server's message is shown as a
                // toast whatever the code, but the countdown starts only on 200.
                ApiMethodFactory.getInstance().getCode(userName.getText().toString().trim(), new HttpHandler() {
                    @Override
                    public void requestSuccess(String data) {
                        BaseEntity<String> baseEntity = JSONObject.parseObject(data, new TypeReference<BaseEntity<String>>() {
                        });
                        if (baseEntity.getCode() == 200) {
                            mTimer.start();
                        }
                        ToastUtils.show(baseEntity.getMessage());
                    }
                });
                break;
            case R.id.next:
                // The trimmed mobile and code are both sent. Only codes 200 and 600 lead anywhere,
                // and neither path shows a message.
                ApiMethodFactory.getInstance().onMobileCheckWeChat(userName.getText().toString().trim(), phoneCode.getText().toString().trim(), new HttpHandler() {
                    @Override
                    public void requestSuccess(String data) {
                        BaseEntity<String> baseEntity = JSONObject.parseObject(data, new TypeReference<BaseEntity<String>>() {
                        });
                        if (baseEntity.getCode() == 200) {
                            onBindWeChat();
                        } else if (baseEntity.getCode() == 600) {
                            // Hands the WeChat details on unchanged, plus the trimmed mobile, so
                            // the password screen has everything it needs to finish the sign-up.
                            Intent intent = new Intent(WeChatCheckMobile.this, SettingPassWordActivity.class);
                            intent.putExtra("openId", openId);
                            intent.putExtra("mobile", userName.getText().toString().trim());
                            intent.putExtra("disName", disName);
                            intent.putExtra("pic", pic);
                            startActivity(intent);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Sends the WeChat details with the trimmed mobile. On 200 it saves the response data under
     * "user_id" in Hawk, then finishes LoginActivity through AppManager and finishes this
     * activity, so neither screen is left on the back stack.
     */
    private void onBindWeChat() {
        ApiMethodFactory.getInstance().onBindWeChat(openId, disName, pic, userName.getText().toString().trim(), new HttpHandler() {
            @Override
            public void requestSuccess(String data) {
                BaseEntity<String> entity = JSONObject.parseObject(data, new TypeReference<BaseEntity<String>>() {
                });
                if (entity.getCode() == 200) {
                    Hawk.put("user_id", entity.getData());
                    AppManager.getAppManager().finishActivity(LoginActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayout() {
        // Supplies the layout for BaseActivity to inflate; the bound ids must exist in it.
        return R.layout.activity_we_chat_check_mobile;
    }

}
