/*
 * Formats a price with two decimals; Locale.US keeps the separator a dot on every device.
 */
package com.common.android.library_common.fragment.utils;

import java.util.Locale;

public class PriceFormatUtils {

    /**
     * 价格保留两位小数，如 19.9 → "19.90"
     */
    public static String format(float price) {
        return String.format(Locale.US, "%.2f", price);
    }
}
