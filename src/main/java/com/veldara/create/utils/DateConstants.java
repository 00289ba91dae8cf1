/*
 * Reuses the shared DateUtils default format as the birth-time pattern.
 */
package com.veldara.create.utils;

import com.common.android.library_common.fragment.utils.DateUtils;

public class DateConstants {

    /**
     * 出生时间的格式，与首页写入的格式一致
     */
    public static final String DATE_PATTERN = DateUtils.DEFAULT_FORMAT;
}
