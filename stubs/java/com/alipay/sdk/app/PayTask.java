// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android), which is not available here.
// No payment can be made: payV2 answers at once with the result map Alipay gives when the user
// cancels ("resultStatus" = "6001"), never with a paid status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "user cancelled");
        return result;
    }
}
