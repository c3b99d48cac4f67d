// Stand-in for the Alipay SDK's PayTask: payment isn't rebuilt, every order comes back unpaid as "user cancelled" (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付（须在子线程调用）
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * 支付订单
     *
     * @return resultStatus、result、memo
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
