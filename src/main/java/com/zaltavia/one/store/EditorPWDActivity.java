/*
 * Screen for changing the payment password: the user enters an account name, an SMS code and the
 * new password. Tapping the code button asks the server for a code and, on code 200, starts a
 * 60-second countdown shown on that button. Submit sends the name, the stored user_id, the code
 * and the password, and closes the page on 200. Each server message is shown as a toast, whatever
 * its code.
 */
package com.zaltavia.one.store;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dyhdyh.support.countdowntimer.CountDownTimerSupport;
import com.dyhdyh.support.countdowntimer.OnCountDownTimerListener;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zaltavia.one.store.entity.BaseEntity;
import com.zaltavia.one.store.http.ApiMethodFactory;
import com.zaltavia.one.store.http.HttpHandler;
import com.zaltavia.one.store.weight.ClearEditText;

public class EditorPWDActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CommonTitleBar toolbar;
    @BindView(R.id.user_name)
    ClearEditText userName;
    @BindView(R.id.phone_code)
    ClearEditText phoneCode;
    @BindView(R.id.code_view)
    TextView codeView;
    @BindView(R.id.pay_pwd)
    ClearEditText payPwd;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Created once in initView and stopped in onDestroy.
     */
    private CountDownTimerSupport mTimer;

    @Override
    public int getLayout() {
        return R.layout.activity_editor_pay_pwd;
    }

    /**
     * Stopping the timer and detaching the listener stops pending ticks from writing to codeView
     * after the page is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.stop();
            mTimer.setOnCountDownTimerListener(null);
        }
    }

    @Override
    public void initView() {
        if (mTimer == null) {
            // 60000 ms in total, with a 1000 ms step between ticks.
            mTimer = new CountDownTimerSupport(60000, 1000);
            mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division turns the remaining milliseconds into whole seconds, so
                    // 59600 becomes 59.
                    codeView.setText(millisUntilFinished / 1000 + "秒重新获取");
                }

                @Override
                public void onFinish() {
                    // Puts back the original label when the countdown ends.
                    codeView.setText("获取验证码");
                }
            });
        }
    }

    /**
     * onClick
     */
    @OnClick({R.id.code_view, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_view:
                // The trimmed user name is sent as the target for the code; the countdown starts
                // only after the server answers 200.
                ApiMethodFactory.getInstance().getCode(userName.getText().toString().trim(), new HttpHandler() {
                    @Override
                    public void requestSuccess(String info) {
                        BaseEntity<String> baseEntity = JSONObject.parseObject(info, new TypeReference<BaseEntity<String>>() {
                        });
                        if (baseEntity.getCode() == 200) {
                            mTimer.start();
                        }
                        ToastUtils.show(baseEntity.getMessage());

                    }
                });
                break;
            case R.id.submit:
                // user_id comes from local storage; every text input is trimmed before sending,
                // and the page closes only on code 200.
                String userId = Hawk.get("user_id");
                ApiMethodFactory.getInstance().onEditorPayPwd(userName.getText().toString().trim(), userId, phoneCode.getText().toString().trim(), payPwd.getText().toString().trim(), info -> {
                    BaseEntity<String> baseEntity = JSONObject.parseObject(info, new TypeReference<BaseEntity<String>>() {
                    });
                    if (baseEntity.getCode() == 200) {
                        finish();
                    }
                    ToastUtils.show(baseEntity.getMessage());
                });
                break;
            default:
                break;
        }
    }
}
