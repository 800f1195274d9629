package com.ralnonia.ryx.utils.alipay;

import java.util.Map;

/**
 * The result map of an Alipay authorisation: resultStatus ("9000" means done) and result, a
 * "key=value&key=value" string whose result_code ("200" means authorised) is read out here.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;

    /**
     * @param removeBrackets strip the double quotes the values in result may be wrapped in
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int separator = pair.indexOf('=');
            if (separator > 0 && "result_code".equals(pair.substring(0, separator))) {
                String value = pair.substring(separator + 1);
                resultCode = removeBrackets ? removeBrackets(value) : value;
            }
        }
    }

    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
