// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served by any registry).
// It answers "user cancelled" (6001) unless a test's own call set the next result.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";
    private static volatile String nextResult;

    /**
     * The activity is ignored here; Alipay's own PayTask uses it to open its payment screen.
     */
    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the result the next pay() answers, once.
     */
    public static void setNextResult(String result) {
        nextResult = result;
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        String result = nextResult != null ? nextResult : CANCELLED;
        nextResult = null;
        return result;
    }
}
