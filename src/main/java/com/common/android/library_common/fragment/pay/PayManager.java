/*
 * Runs an Alipay payment on a new thread and passes the result string, joined to the payment id,
 * to the callback on the main thread. For any type other than ALIPAY, pay returns without calling
 * the callback.
 */
package com.common.android.library_common.fragment.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

/**
 * 调起支付宝支付。支付在子线程进行，结果回到主线程交给 callback，所以 callback 可在 pay 之后设置。
 */
public class PayManager {

    private final Activity activity;
    private final PayType payType;
    private PayCallback callback;

    public PayManager(Activity activity, PayType payType) {
        this.activity = activity;
        this.payType = payType;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    public void pay(final String orderInfo, final String payId, String unused) {
        if (payType != PayType.ALIPAY) {
            return;
        }
        // The handler is bound to the main looper, so the result arrives on the main thread
        // whichever thread calls pay.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = new PayTask(activity).pay(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            // Example: result R and payId P1 give R_#QZSP#_P1; when the callback
                            // is null, the result is dropped.
                            callback.onPayResult(result + "_#QZSP#_" + payId, PayType.ALIPAY);
                        }
                    }
                });
            }
        }).start();
    }
}
