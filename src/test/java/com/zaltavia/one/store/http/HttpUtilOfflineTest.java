package com.zaltavia.one.store.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zaltavia.one.store.AppTestCase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class HttpUtilOfflineTest extends AppTestCase {

    /** With the server down, HttpUtil hands the handler the {"code":-1,...} envelope. */
    @Test
    public void unreachableServerGivesCodeMinusOne() throws Exception {
        stopServer();
        JSONObject[] answer = new JSONObject[1];
        try {
            ApiMethodFactory.getInstance().onLogin("13800000001", "123456", json -> answer[0] = JSON.parseObject(json));
            waitFor(() -> answer[0] != null);
        } finally {
            startServer();
        }
        assertEquals(-1, answer[0].getIntValue("code"));
        assertFalse(answer[0].getString("message").isEmpty());
    }
}
