package com.veldara.create.activity.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.common.android.library_common.fragment.pay.alipay.SafePayResult;
import com.common.android.library_common.fragment.utils.DateUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.veldara.create.bean.eventtypes.ET_PaySpecailLogic;
import com.veldara.create.utils.ChineseCalendar;
import com.veldara.create.utils.DateConstants;
import com.veldara.create.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** The rules the naming pages rest on: lunar date, Alipay result text, WeChat pay events. */
@RunWith(RobolectricTestRunner.class)
public class NamingRulesTest {

    private static String lunar(int year, int month, int day) throws Exception {
        // The home page writes the birth time with DEFAULT_FORMAT; the names page reads it with DATE_PATTERN.
        String text = DateUtils.format(new GregorianCalendar(year, month - 1, day, 10, 30).getTime(), DateUtils.DEFAULT_FORMAT);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat(DateConstants.DATE_PATTERN).parse(text));
        return new ChineseCalendar(calendar).toString();
    }

    @Test
    public void lunarDateOfKnownDays() throws Exception {
        assertEquals("农历甲辰年三月初五", lunar(2024, 4, 13));
        assertEquals("农历癸卯年闰二月初一", lunar(2023, 3, 22));
        assertEquals("农历甲辰年正月二十", lunar(2024, 2, 29));
    }

    @Test
    public void safePayResultReadsTheStatus() {
        assertEquals("9000", new SafePayResult("resultStatus={9000};memo={};result={{\"code\":\"10000\"}}").getResultStatus());
        assertEquals("6001", new SafePayResult("resultStatus={6001};memo={用户取消};result={}").getResultStatus());
        assertNull(new SafePayResult("nothing").getResultStatus());
    }

    public static class Events {
        final List<ET_PaySpecailLogic> received = new ArrayList<>();

        @Subscribe
        public void onEvent(ET_PaySpecailLogic event) {
            received.add(event);
        }
    }

    @Test
    public void weChatPayResultBecomesPayEvent() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            for (int code : new int[]{0, -1}) {
                WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
                PayResp resp = new PayResp();
                resp.errCode = code;
                activity.onResp(resp);
                assertTrue(activity.isFinishing());
            }
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals(2, events.received.size());
        assertEquals(ET_PaySpecailLogic.TASKID_WEIXIN_PAY, events.received.get(0).taskId);
        assertEquals(ET_PaySpecailLogic.TASKID_WEIXIN_PAY_FAIL, events.received.get(1).taskId);
        assertEquals(-1, events.received.get(1).errorCode);
    }
}
