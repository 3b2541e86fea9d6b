/*
 * Covers sign-in under Robolectric: phone and password, and WeChat sign-in through
 * Wechat.setTestIdentity. That sign-in ends in one of three ways: cancelled, logged straight in,
 * or sent to WeChatCheckMobile. After the SMS check a registered phone is bound and logged in,
 * while a new phone goes on to SettingPassWordActivity. Success is read from Hawk's user_id and
 * from which screens finish.
 */
package com.zaltavia.one.store.login;

import android.content.Intent;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.AppTestCase;
import com.zaltavia.one.store.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.wechat.friends.Wechat;

import static com.zaltavia.one.store.Steps.nextStarted;
import static com.zaltavia.one.store.Steps.smsCode;
import static com.zaltavia.one.store.Steps.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestCase {

    @After
    public void noWeChatUser() {
        // Resets the identity after each test; with no identity, as in
        // cancelledWeChatSignInSaysSo, the sign-in ends as cancelled.
        Wechat.setTestIdentity(null, null, null);
    }

    /**
     * Fills the form and taps login without waiting; callers wait for the outcome they expect.
     */
    private static LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.phone)).setText(phone);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    /** Checks the phone with the texted code on WeChatCheckMobile. */
    private static WeChatCheckMobile checkMobile(Intent intent, String phone) {
        WeChatCheckMobile check = Robolectric.buildActivity(WeChatCheckMobile.class, intent).setup().get();
        ((TextView) check.findViewById(R.id.phone_code)).setText(smsCode(check, phone));
        // The texted code is typed before next is tapped, so the check runs with that code.
        check.findViewById(R.id.next).performClick();
        return check;
    }

    @Test
    public void phoneAndPasswordLogInAndCloseTheScreen() {
        LoginActivity login = login("13800000001", "123456");
        // The screen closes only after a successful login.
        waitFor(login::isFinishing);
        assertEquals("1", Hawk.get("user_id"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndLogsNobodyIn() {
        LoginActivity login = login("13800000001", "000000");
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
        // A refused login stores no user_id.
        assertNull(Hawk.get("user_id"));
    }

    @Test
    public void cancelledWeChatSignInSaysSo() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wechat_login).performClick();
        waitForToast("授权操作已取消");
        assertNull(Hawk.get("user_id"));
    }

    @Test
    public void boundWeChatAccountLogsIn() {
        // This openId is bound to user 2.
        Wechat.setTestIdentity("oWx_user_0002", "李四", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wechat_login).performClick();
        waitFor(login::isFinishing);
        assertEquals("2", Hawk.get("user_id"));
    }

    /** An unknown WeChat account checks a phone by SMS; a registered phone gets bound and logged in. */
    @Test
    public void unknownWeChatAccountBindsRegisteredPhone() {
        Wechat.setTestIdentity("oWx_new_0009", "微信新人", "http://img.example/wx9.png");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wechat_login).performClick();
        // The screen started by the login screen, read from the shadow queue.
        Intent next = nextStarted();
        assertEquals(WeChatCheckMobile.class.getName(), next.getComponent().getClassName());
        assertEquals("oWx_new_0009", next.getStringExtra("openId"));
        assertEquals("微信新人", next.getStringExtra("disName"));
        assertEquals("http://img.example/wx9.png", next.getStringExtra("pic"));

        // 13800000003 belongs to user 3, so the account is bound and logged in as user 3.
        WeChatCheckMobile check = checkMobile(next, "13800000003");
        waitFor(check::isFinishing);
        assertEquals("3", Hawk.get("user_id"));
        // Binding also closes the login screen beneath it.
        assertTrue(login.isFinishing());
    }

    /** An unregistered phone goes on to set a password, which registers the WeChat user. */
    @Test
    public void weChatUserWithNewPhoneRegistersWithPassword() {
        // Starts WeChatCheckMobile directly with the extras the login screen would send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeChatCheckMobile.class)
                .putExtra("openId", "oWx_new_0010").putExtra("disName", "微信新人").putExtra("pic", "");
        WeChatCheckMobile check = checkMobile(intent, "13900000010");
        Intent next = nextStarted();
        assertEquals(SettingPassWordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000010", next.getStringExtra("mobile"));
        SettingPassWordActivity setting = Robolectric.buildActivity(SettingPassWordActivity.class, next).setup().get();
        ((TextView) setting.findViewById(R.id.password)).setText("abc123");
        ((TextView) setting.findViewById(R.id.confirm_password)).setText("abc123");
        setting.findViewById(R.id.submit).performClick();
        waitFor(setting::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The new user's id is assigned by the server, so only its presence is checked.
        assertNotNull(Hawk.get("user_id"));
        assertTrue(check.isFinishing());
    }
}
