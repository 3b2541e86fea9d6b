/*
 * Checks HttpUtil through ApiMethodFactory calls against the running server: form parameters,
 * multipart upload, the uid header and which thread gets the answer. await wraps each call with a
 * handler that parses the JSON and records its looper, then waits until the answer is set.
 */
package com.zaltavia.one.store.http;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.orhanobut.hawk.Hawk;
import com.zaltavia.one.store.AppTestCase;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static com.zaltavia.one.store.Steps.smsCode;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class HttpUtilTest extends AppTestCase {
    /**
     * Set by the handler passed in await; null until an answer arrives.
     */
    private JSONObject answer;
    private Looper answerLooper;

    private JSONObject await(java.util.function.Consumer<HttpHandler> call) {
        // Cleared first so a previous call's answer cannot end the wait early.
        answer = null;
        call.accept(json -> {
            // Records the callback's looper so a test can tell which thread the answer reached.
            answerLooper = Looper.myLooper();
            answer = JSON.parseObject(json);
        });
        waitFor(() -> answer != null);
        return answer;
    }

    /** The login form's params reach the server and its answer reaches the handler on the main thread. */
    @Test
    public void formParamsReachServerAndAnswerReachesMainThread() {
        JSONObject ok = await(h -> ApiMethodFactory.getInstance().onLogin("13800000003", "654321", h));
        assertEquals(200, ok.getIntValue("code"));
        // The login answer's data is the user id of that phone, "3" here.
        assertEquals("3", ok.getString("data"));
        assertSame(Looper.getMainLooper(), answerLooper);
    }

    /** Registering with a member's phone makes the new user that member's lower level. */
    @Test
    public void registrationWithAMemberPhoneRecordsTheReferral() {
        String phone = "13800000009";
        String code = smsCode(phone, () -> await(h -> ApiMethodFactory.getInstance().getCode(phone, h)));
        // The last argument is the referring member's phone, which the server records as the new
        // user's upper level.
        assertEquals(200, await(h -> ApiMethodFactory.getInstance().onRegister(phone, "abc123", code, "13800000001", h)).getIntValue("code"));
        Hawk.put("user_id", "1");
        assertTrue(await(h -> ApiMethodFactory.getInstance().getUserLowerLevel(h)).getJSONObject("data").getString("lowerList").contains(phone));
    }

    /** A file goes up as multipart and the server keeps its bytes. */
    @Test
    public void multipartFileReachesServer() throws Exception {
        Hawk.put("user_id", "1");
        File file = File.createTempFile("upload", ".png");
        // Includes a zero byte, so a text-mangling upload would change the bytes read back.
        byte[] bytes = {1, 2, 3, 4, 5, 0, 7};
        Files.write(file.toPath(), bytes);
        JSONObject ok = await(h -> ApiMethodFactory.getInstance().onUploadFile(file, h));
        assertEquals(200, ok.getIntValue("code"));
        // The answer's data is a URL to the stored file, read back to compare byte for byte.
        try (InputStream in = new URL(ok.getString("data")).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    /** PublicParamsInterceptor sends the logged-in uid as a header; getOrderDetail sends no uid param of its own. */
    @Test
    public void uidHeaderIdentifiesTheUser() {
        Hawk.put("user_id", "1");
        String id = await(h -> ApiMethodFactory.getInstance().getOrderList(1, "1", "1", h))
                .getJSONObject("data").getJSONArray("orderList").getJSONObject(0).getString("id");
        assertEquals(200, await(h -> ApiMethodFactory.getInstance().getOrderDetail(id, h)).getIntValue("code"));
        Hawk.delete("user_id");
        // Without a stored user_id the same request is refused, showing the server identifies the
        // user by the header.
        assertEquals("请先登录", await(h -> ApiMethodFactory.getInstance().getOrderDetail(id, h)).getString("message"));
    }
}
