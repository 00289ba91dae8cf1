/*
 * Extracts resultStatus from an Alipay result string; it stays null for null input or when that
 * part is absent.
 */
package com.common.android.library_common.fragment.pay.alipay;

/**
 * 解析支付宝的结果串 "resultStatus={9000};memo={...};result={...}"
 */
public class SafePayResult {

    private String resultStatus;

    public SafePayResult(String raw) {
        if (raw == null) {
            return;
        }
        // Splits only at semicolons followed by name={, so memo={a;b} stays whole;
        // resultStatus={9000} yields 9000.
        for (String part : raw.split(";(?=\\w+=\\{)")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
