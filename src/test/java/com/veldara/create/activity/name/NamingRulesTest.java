/*
 * Checks two pieces the naming pages depend on, outside any page. The lunar date text comes from a
 * birth time that is written with one date pattern and parsed with another, as the home and names
 * pages do. The other check is how SafePayResult picks the status out of an Alipay result string.
 */
package com.veldara.create.activity.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.common.android.library_common.fragment.pay.alipay.SafePayResult;
import com.common.android.library_common.fragment.utils.DateUtils;
import com.veldara.create.utils.ChineseCalendar;
import com.veldara.create.utils.DateConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/** The rules the naming pages rest on: lunar date, Alipay result text. */
@RunWith(RobolectricTestRunner.class)
public class NamingRulesTest {

    private static String lunar(int year, int month, int day) throws Exception {
        // The home page writes the birth time with DEFAULT_FORMAT; the names page reads it with DATE_PATTERN.
        String text = DateUtils.format(new GregorianCalendar(year, month - 1, day, 10, 30).getTime(), DateUtils.DEFAULT_FORMAT);
        // If DATE_PATTERN cannot read what DEFAULT_FORMAT wrote, parse throws and the test fails
        // here.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat(DateConstants.DATE_PATTERN).parse(text));
        return new ChineseCalendar(calendar).toString();
    }

    @Test
    public void lunarDateOfKnownDays() throws Exception {
        assertEquals("农历甲辰年三月初五", lunar(2024, 4, 13));
        assertEquals("农历癸卯年闰二月初一", lunar(2023, 3, 22));
        // A leap day checks that February 29 passes through the format round trip and the lunar
        // conversion.
        assertEquals("农历甲辰年正月二十", lunar(2024, 2, 29));
    }

    @Test
    public void safePayResultReadsTheStatus() {
        assertEquals("9000", new SafePayResult("resultStatus={9000};memo={};result={{\"code\":\"10000\"}}").getResultStatus());
        // Only the value inside the braces after resultStatus= is returned; memo and result do not
        // affect it.
        assertEquals("6001", new SafePayResult("resultStatus={6001};memo={用户取消};result={}").getResultStatus());
        // Null, not an empty string, is returned when there is no resultStatus at all.
        assertNull(new SafePayResult("nothing").getResultStatus());
    }
}
