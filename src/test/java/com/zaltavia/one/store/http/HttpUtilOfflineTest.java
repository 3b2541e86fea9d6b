/*
 * Stops the server to check how HttpUtil reports a failed connection: the handler still receives a
 * JSON answer, with code -1 and a non-empty message.
 */
package com.zaltavia.one.store.http;

import com.alibaba.fastjson.JSONObject;
import com.zaltavia.one.store.AppTestCase;

import org.junit.Test;

import static com.zaltavia.one.store.Steps.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class HttpUtilOfflineTest extends AppTestCase {

    /** With the server down, HttpUtil hands the handler the {"code":-1,...} envelope. */
    @Test
    public void unreachableServerGivesCodeMinusOne() throws Exception {
        stopServer();
        JSONObject answer;
        try {
            answer = call(h -> ApiMethodFactory.getInstance().onLogin("13800000001", "123456", h));
        } finally {
            startServer();
        }
        assertEquals(-1, answer.getIntValue("code"));
        assertFalse(answer.getString("message").isEmpty());
    }
}
