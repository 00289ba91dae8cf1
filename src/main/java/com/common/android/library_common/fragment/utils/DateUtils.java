/*
 * Formats a date by pattern; a new SimpleDateFormat on each call means concurrent callers never
 * share one formatter.
 */
package com.common.android.library_common.fragment.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm";

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
