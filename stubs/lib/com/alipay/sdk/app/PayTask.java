// Stand-in for the Alipay SDK: answers "user cancelled" (6001) unless a test set another result status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String testResultStatus;

    /**
     * The activity is ignored because nothing is ever shown.
     */
    public PayTask(Activity activity) {
    }

    public static void setTestResultStatus(String status) {
        testResultStatus = status;
    }

    /**
     * orderInfo and showLoading are ignored, and the call returns at once with a fixed status; the
     * real payV2 starts the Alipay payment and blocks until it ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testResultStatus != null ? testResultStatus : "6001");
        result.put("memo", "");
        result.put("result", "");
        return result;
    }
}
