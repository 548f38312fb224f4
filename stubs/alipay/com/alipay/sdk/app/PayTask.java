// Billing stand-in for the Alipay SDK's PayTask: the real SDK pays through Alipay's app or
// servers, which cannot be reached here. It always answers unpaid (6001, cancelled) unless a test
// installs another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {
    /** How the stand-in answers an order string; only test code replaces it. */
    public static Function<String, Map<String, String>> answer = orderInfo -> {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    };

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return answer.apply(orderInfo);
    }
}
