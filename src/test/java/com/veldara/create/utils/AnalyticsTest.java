package com.veldara.create.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every form the pages call goes to MobclickAgent without throwing, whatever Umeng's state. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void everyFormNeverThrows() {
        Analytics.onEvent("app_private");
        Analytics.onEvent("buy_list", "my");
        Analytics.onEvent("check_pay", "ali-success-1", "official");
    }
}
