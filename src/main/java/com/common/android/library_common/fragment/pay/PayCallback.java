/*
 * Receives the result of a PayManager payment on the main thread.
 */
package com.common.android.library_common.fragment.pay;

public interface PayCallback {
    /**
     * @param result 支付宝的结果串，后接 "_#QZSP#_" 与支付单号
     */
    void onPayResult(String result, PayType payType);
}
