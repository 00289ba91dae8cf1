/*
 * Robolectric tests of the home tab's scan: a real-time Wi-Fi check and recheck over a loopback
 * network, the toast when there is no network, the hint dialog for a user flagged PROTOCL, and the
 * configured mock scan for everyone else off Wi-Fi. Scans persist their device list as JSON under
 * "pref_mac_info", which stored() reads back. realTime keeps the looper clock in step with wall
 * time for work that also runs off the main thread, and recordedChecks asks the server how many
 * checks it holds. Setup and navigation come from the shared CameraTesting helpers, and tearDown
 * calls their finish after every test.
 */
package com.veldara.create.activity.home;

import static com.veldara.create.testing.CameraTesting.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ViewFlipper;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.network.BaseSubscriber;
import com.google.gson.reflect.TypeToken;
import com.veldara.create.R;
import com.veldara.create.activity.MainActivity;
import com.veldara.create.application.BtApplication;
import com.veldara.create.bean.mac.CheckDataList;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import data.client.app.api.request.ApiRequests;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class HomeScanTest {

    @After
    public void tearDown() {
        finish();
    }

    static List<DeviceItem> stored() {
        // An absent preference falls back to "[]", so a scan that saved nothing yields an empty
        // list; the anonymous TypeToken subclass keeps the List<DeviceItem> element type that
        // erasure would otherwise drop.
        return DeviceInfoFormatter.fromJson(PrefUtils.getString("pref_mac_info", "[]"), new TypeToken<List<DeviceItem>>() {
        }.getType());
    }

    /** Runs the main looper with its clock following real time until the condition holds. */
    static void realTime(Callable<Boolean> condition) throws Exception {
        // Each round sleeps 20 ms of wall time so background threads can progress, then advances
        // the looper by the same 20 ms so its posted tasks fire; 750 rounds cap the wait near 15
        // seconds.
        for (int i = 0; i < 750 && !condition.call(); i++) {
            Thread.sleep(20);
            idleFor(20);
        }
        // The condition is checked once more after the loop, so one that never held fails the test
        // instead of returning quietly.
        assertTrue(condition.call());
    }

    static int recordedChecks() {
        // Starts at -1, a value no list size can take, so the wait below can tell "no reply yet"
        // from an empty history; the one-element array lets the anonymous subscriber write it.
        int[] count = {-1};
        // Requests page 1 with 20 rows, so the returned count is what that page holds.
        ApiRequests.fetchCheckDataList(app(), 1, 20, new BaseSubscriber<CheckDataList>(app()) {
            @Override
            protected void onSuccess(CheckDataList list) {
                count[0] = list.getList().size();
            }

            // Business errors are ignored and leave the count at -1, so the wait does not end on
            // such a reply.
            @Override
            protected void onBusinessError(BN_Exception e) {
            }
        }, false, PublishSubject.create());
        Wait.until(() -> count[0] >= 0);
        return count[0];
    }

    @Test
    @SuppressWarnings("unchecked")
    public void wifiCheckAndRecheckEndInRealTimeAndDetailsNeedPaymentOnceReleased() throws Exception {
        login("13800000107");
        network("127.0.0.1", true);
        Field cache = ScanCache.class.getDeclaredField("CACHE");
        cache.setAccessible(true);
        ((Map<String, String>) cache.get(null)).put("127.0.0.2", "48:D5:39:00:00:02");
        MainActivity main = startMain(null);
        HomeFragment home = fragment(main, HomeFragment.class);
        // A filled view flipper shows the home page has loaded before tabs are switched.
        Wait.until(() -> ((ViewFlipper) home.getView().findViewById(R.id.view_flipper)).getChildCount() > 0);
        // The my tab stores the server's LOGIN_RELEASE for this non-VIP user.
        main.findViewById(R.id.ll_tab_3).performClick();
        Wait.until(() -> app().getSharedPreferences("USER_INFO", 0).getBoolean("LOGIN_RELEASE", false));
        // The test returns to the home tab only after the release flag is stored, so the later
        // details click sees it.
        main.findViewById(R.id.ll_tab_1).performClick();
        Wait.until(home::isVisible);

        // The same steps run for check and then recheck, so each pass must persist a complete
        // fresh list.
        for (int id : new int[]{R.id.tv_check, R.id.tv_recheck}) {
            home.getView().findViewById(id).performClick();
            // Done means the progress bar reached 100 and the result panel is shown; this work is
            // timed, so realTime is used rather than plain idling.
            realTime(() -> home.mProgressBar.getProgress() == 100 && home.mLlResult.getVisibility() == View.VISIBLE);
            List<DeviceItem> devices = stored();
            // Each pass stores exactly 64 entries, all with addresses in 127.0.0.x.
            assertEquals(64, devices.size());
            for (DeviceItem item : devices) {
                assertTrue(item.ip.startsWith("127.0.0."));
                if (item.ip.equals("127.0.0.2")) assertTrue(item.mMacDataItem.company.startsWith("Shenzhen Camera"));
            }
            assertTrue(home.mTvCheckResult.getText().toString().startsWith("已发现 "));
            // The next button press waits until the check button's alpha is back to 1 after the
            // scan.
            realTime(() -> home.mTvCheck.getAlpha() == 1);
        }
        // There is one server record per pass, two in all; the count is polled because saving
        // happens after the UI finishes.
        Wait.until(() -> recordedChecks() == 2);

        click(home, R.id.tv_look_detail);
        // For this non-VIP user with the release flag stored, result details lead to the purchase
        // page.
        assertEquals(BuyVipFragment.class.getName(), nextFragmentName(main));
    }

    @Test
    public void offlineShowsToast() throws Exception {
        // No address and the flag false model a device with no network at all.
        network(null, false);
        HomeFragment home = fragment(startMain(null), HomeFragment.class);
        click(home, R.id.tv_check);
        assertEquals("请链接wifi网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offWifiVipGetsWifiHint() throws Exception {
        // No address with the flag true is the setup both off-Wi-Fi tests use.
        network(null, true);
        // With PROTOCL set, the check shows a hint dialog instead of scanning.
        userInfo("PROTOCL", true);
        HomeFragment home = fragment(startMain(null), HomeFragment.class);
        click(home, R.id.tv_check);
        WifiHintDialog dialog = (WifiHintDialog) home.getChildFragmentManager().findFragmentByTag("WifiHintDialog");
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.tv_cancel).performClick();
        // The dismissal commits on the looper, so the fragment is gone only after it runs.
        idleFor(10);
        assertNull(home.getChildFragmentManager().findFragmentByTag("WifiHintDialog"));
    }

    @Test
    public void offWifiOthersGetMockScanWithConfiguredCounts() throws Exception {
        network(null, true);
        FakeScanConfig config = FakeScanConfig.genDefault();
        // Equal min and max per category fix the counts: 3 secure, 2 unknown, 1 suspicious.
        config.securityMinNum = config.securityMaxNum = 3;
        config.unknownMinNum = config.unknownMaxNum = 2;
        config.suspiciousMinNum = config.suspiciousMaxNum = 1;
        config.scanProgress = 2;
        AppDataManager.getInstance().setFakeScanConfig(config);
        HomeFragment home = fragment(startMain(null), HomeFragment.class);
        click(home, R.id.tv_check);
        // Advances looper time 100 ms per round, up to 10 seconds, so the mock scan's posted steps
        // run until the result is saved.
        for (int i = 0; i < 100 && !BtApplication.getInstance().checkResultSaved; i++) {
            idleFor(100);
        }
        Wait.until(() -> BtApplication.getInstance().checkResultSaved);
        // The config lives in the AppDataManager singleton, so it is cleared to keep it from
        // reaching other tests.
        AppDataManager.getInstance().setFakeScanConfig(null);

        List<DeviceItem> devices = stored();
        // The local device plus the configured 3 + 2 + 1 gives 7 entries, with the local one
        // first.
        assertEquals(1 + 3 + 2 + 1, devices.size());
        assertEquals("本机", devices.get(0).mMacDataItem.company);
        assertEquals(View.VISIBLE, home.mLlResult.getVisibility());
    }
}
