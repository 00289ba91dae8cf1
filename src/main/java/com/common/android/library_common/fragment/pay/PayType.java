/*
 * Payment channels; PayManager.pay acts only for ALIPAY and returns at once for WEIXIN.
 */
package com.common.android.library_common.fragment.pay;

public enum PayType {
    ALIPAY, WEIXIN
}
