/*
 * Tests of EditorPWDActivity for user 2. Each test first requests an SMS code for that user's
 * phone through smsCode, then submit types a code and a fixed six-digit password and taps submit.
 * A correct code finishes the screen with a success toast; a wrong one keeps it open and shows the
 * message the server sent back.
 */
package com.zaltavia.one.store;

import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.zaltavia.one.store.Steps.smsCode;
import static com.zaltavia.one.store.Steps.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PayPasswordTest extends AppTestCase {

    /**
     * The code field is filled before submit is tapped, and the password is the same in every
     * call.
     */
    private static void submit(EditorPWDActivity screen, String code) {
        ((TextView) screen.findViewById(R.id.phone_code)).setText(code);
        ((TextView) screen.findViewById(R.id.pay_pwd)).setText("135790");
        screen.findViewById(R.id.submit).performClick();
    }

    @Test
    public void setsThePayPasswordWithAnSmsCode() {
        Hawk.put("user_id", "2");
        EditorPWDActivity screen = Robolectric.buildActivity(EditorPWDActivity.class).setup().get();
        String code = smsCode(screen, "13800000002");
        // Requesting a code turns the button into a countdown whose text ends with the seconds
        // suffix.
        assertTrue(((TextView) screen.findViewById(R.id.code_view)).getText().toString().endsWith("秒重新获取"));
        submit(screen, code);
        waitFor(screen::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongSmsCodeShowsServerMessageAndStays() {
        Hawk.put("user_id", "2");
        EditorPWDActivity screen = Robolectric.buildActivity(EditorPWDActivity.class).setup().get();
        // Picks a code that cannot match the real one: if the real code is "000000" it sends
        // "111111", otherwise it sends "000000".
        submit(screen, smsCode(screen, "13800000002").equals("000000") ? "111111" : "000000");
        waitForToast("验证码错误或已过期");
        assertFalse(screen.isFinishing());
    }
}
