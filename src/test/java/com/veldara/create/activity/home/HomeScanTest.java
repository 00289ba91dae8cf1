package com.veldara.create.activity.home;

import static com.veldara.create.testing.CameraTesting.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ViewFlipper;

import com.google.gson.reflect.TypeToken;
import com.veldara.create.R;
import com.veldara.create.application.BtApplication;
import com.veldara.create.bean.mac.FakeScanConfig;
import com.veldara.create.testing.Wait;
import com.veldara.create.utils.AppDataManager;
import com.veldara.create.utils.DeviceInfoFormatter;
import com.veldara.create.utils.PrefUtils;
import com.veldara.create.utils.device.scan.ScanCache;
import com.veldara.create.utils.network.networktools.subnet.DeviceItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeScanTest {

    @After
    public void tearDown() {
        finish();
    }

    static List<DeviceItem> stored() {
        return DeviceInfoFormatter.fromJson(PrefUtils.getString("pref_mac_info", "[]"), new TypeToken<List<DeviceItem>>() {
        }.getType());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void wifiScanSweepsLoopbackAsksVendorsAndSavesTheCheck() throws Exception {
        network("127.0.0.1", true);
        Field cache = ScanCache.class.getDeclaredField("CACHE");
        cache.setAccessible(true);
        ((Map<String, String>) cache.get(null)).put("127.0.0.2", "48:D5:39:00:00:02");
        HomeFragment home = fragment(startMain(null), HomeFragment.class);
        Wait.until(() -> ((ViewFlipper) home.getView().findViewById(R.id.view_flipper)).getChildCount() > 0);

        home.mTvCheck.performClick();
        // On a phone the sweep outlasts the 150 ms before the MAC lookups start (its misses wait
        // for the timeout); on loopback every host answers at once, so that wait is run as soon
        // as the first host is found.
        for (int i = 0; i < 5000 && !home.handler.hasMessages(0x111); i++) {
            Thread.sleep(1);
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        for (int i = 0; i < 1000 && !BtApplication.getInstance().hasCrashed; i++) {
            idleFor(50);
            Thread.sleep(5);
        }
        assertTrue(BtApplication.getInstance().hasCrashed);

        List<DeviceItem> devices = stored();
        assertEquals(64, devices.size());
        for (DeviceItem item : devices) {
            assertTrue(item.ip.startsWith("127.0.0."));
            if (item.ip.equals("127.0.0.2")) assertTrue(item.mMacDataItem.company.startsWith("Shenzhen Camera"));
        }
        assertTrue(home.mTvCheckResult.getText().toString().startsWith("已发现 "));
    }

    @Test
    public void offlineShowsToast() throws Exception {
        network(null, false);
        HomeFragment home = fragment(startMain(null), HomeFragment.class);
        click(home, R.id.tv_check);
        assertEquals("请链接wifi网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offWifiVipGetsWifiHint() throws Exception {
        network(null, true);
        userInfo("PROTOCL", true);
        HomeFragment home = fragment(startMain(null), HomeFragment.class);
        click(home, R.id.tv_check);
        WifiHintDialog dialog = (WifiHintDialog) home.getChildFragmentManager().findFragmentByTag("WifiHintDialog");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.tv_cancel).performClick();
        idleFor(10);
        assertNull(home.getChildFragmentManager().findFragmentByTag("WifiHintDialog"));
    }

    @Test
    public void offWifiOthersGetMockScanWithConfiguredCounts() throws Exception {
        network(null, true);
        FakeScanConfig config = FakeScanConfig.genDefault();
        config.securityMinNum = config.securityMaxNum = 3;
        config.unknownMinNum = config.unknownMaxNum = 2;
        config.suspiciousMinNum = config.suspiciousMaxNum = 1;
        config.scanProgress = 2;
        AppDataManager.getInstance().setFakeScanConfig(config);
        HomeFragment home = fragment(startMain(null), HomeFragment.class);
        click(home, R.id.tv_check);
        for (int i = 0; i < 100 && !BtApplication.getInstance().hasCrashed; i++) {
            idleFor(100);
        }
        Wait.until(() -> BtApplication.getInstance().hasCrashed);
        AppDataManager.getInstance().setFakeScanConfig(null);

        List<DeviceItem> devices = stored();
        assertEquals(1 + 3 + 2 + 1, devices.size());
        assertEquals("本机", devices.get(0).mMacDataItem.company);
        assertEquals(View.VISIBLE, home.mLlResult.getVisibility());
    }
}
