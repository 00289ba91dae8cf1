/*
 * Converts a Gregorian Calendar to ICU's Chinese calendar and formats its year, month and day as
 * Chinese text using the lookup strings below.
 */
package com.veldara.create.utils;

import java.util.Calendar;

/**
 * 农历日期，如 "农历甲辰年三月初五"，由 android.icu.util.ChineseCalendar 推算
 */
public class ChineseCalendar {

    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String DAY_TENS = "初十廿三";
    private static final String DIGITS = "一二三四五六七八九";

    private final android.icu.util.ChineseCalendar lunar = new android.icu.util.ChineseCalendar();

    public ChineseCalendar(Calendar calendar) {
        lunar.setTime(calendar.getTime());
    }

    @Override
    public String toString() {
        // E.g. ICU cycle year 41 gives index 40, so STEMS[0] and BRANCHES[4] name the year.
        int year = lunar.get(android.icu.util.ChineseCalendar.YEAR) - 1; // 六十甲子中的序号，从 0 起
        int month = lunar.get(android.icu.util.ChineseCalendar.MONTH);
        // MONTH is 0-based, so 0 maps to MONTHS[0]; a leap month adds the leap prefix.
        boolean leap = lunar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
        int day = lunar.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        // Multiples of 10 use whole words; other days join a tens prefix and a digit, e.g. 5 gives
        // 初五, 15 gives 十五 and 23 gives 廿三.
        String dayText = day % 10 == 0 ? new String[]{"初十", "二十", "三十"}[day / 10 - 1]
                : DAY_TENS.charAt(day / 10) + "" + DIGITS.charAt(day % 10 - 1);
        return "农历" + STEMS.charAt(year % 10) + BRANCHES.charAt(year % 12) + "年"
                + (leap ? "闰" : "") + MONTHS[month] + "月" + dayText;
    }
}
