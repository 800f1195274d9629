package com.ralnonia.ryx.utils.alipay;

import java.util.Map;

/**
 * The result map of an Alipay payment (PayTask.payV2): resultStatus ("9000" means paid) and
 * result.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    /**
     * The status that decides the outcome; same as getResultStatus.
     */
    public String parseResult() {
        return resultStatus;
    }
}
