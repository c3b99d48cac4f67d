package com.elvatra.threedistri;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * For the tests alone: the Alipay stand-in answering "paid" (9000), as a test sets it to show what a paid order shows.
 */
@Implements(value = PayTask.class, isInAndroidSdk = false)
public class ShadowPayTask {

    @Implementation
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        return result;
    }
}
