/*
 * Tests the detection result page, which reads the device list stored under "pref_mac_info" and
 * shows per-class counts, a risk hint, and a sorted list with a label per row. Tests store the
 * list directly instead of scanning and open the result from the home tab's details button. They
 * also check the recheck and offline paths. The last test runs CheckDataRequest.genPostData over
 * the same preference to see how it counts.
 */
package com.veldara.create.activity.home;

import static com.veldara.create.testing.CameraTesting.*;
import static org.junit.Assert.*;

import android.widget.TextView;
import android.widget.ViewFlipper;

import com.veldara.create.R;
import com.veldara.create.bean.mac.CheckDataRequest;
import com.veldara.create.testing.Wait;
import com.veldara.create.utils.PrefUtils;
import com.veldara.create.utils.network.networktools.subnet.DeviceItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreviewResultTest {
    /**
     * Five devices in unsorted order: one with a MAC and company, this device, two with a MAC
     * only, and one with neither MAC nor company.
     */
    private static final String DEVICES = "[{\"ip\":\"127.0.0.9\",\"mac\":\"3c:8d:20:00:00:09\",\"mMacDataItem\":{\"company\":\"Example Router Networks Co.,Ltd.\"}},"
            + "{\"ip\":\"127.0.0.1\",\"mMacDataItem\":{\"company\":\"本机\"}},{\"ip\":\"127.0.0.7\",\"mac\":\"48:d5:39:00:00:07\"},"
            + "{\"ip\":\"127.0.0.8\"},{\"ip\":\"127.0.0.6\",\"mac\":\"3c:8d:20:00:00:06\"}]";

    @After
    public void tearDown() {
        finish();
    }

    /**
     * Builds a fresh row through the adapter with no view to reuse and reads its device name text.
     */
    private static String text(PreviewResultFragment result, int position) {
        return ((TextView) result.adapter.getView(position, null, result.mLvResult).findViewById(R.id.tv_device_name)).getText().toString();
    }

    @Test
    public void resultSortsDevicesCountsThemAndRechecks() throws Exception {
        network("127.0.0.1", true);
        PrefUtils.put("pref_mac_info", DEVICES);
        HomeFragment home = fragment(startMain(null), HomeFragment.class);
        Wait.until(() -> ((ViewFlipper) home.getView().findViewById(R.id.view_flipper)).getChildCount() > 0);

        click(home, R.id.tv_look_detail);
        PreviewResultFragment result = fragment(next(home.getActivity()), PreviewResultFragment.class);
        // The expected tally for the five devices is 1 danger, 2 warning and 2 safe.
        assertEquals("1", result.mTvDangerCount.getText().toString());
        assertEquals("2", result.mTvWarnCount.getText().toString());
        assertEquals("2", result.mTvSafeCount.getText().toString());
        // With a danger entry present, the high-risk hint is shown.
        assertEquals("风险较高，请排查", result.tv_hint.getText().toString());
        List<DeviceItem> shown = result.adapter.getData();
        // The order puts the suspected device first, and this device and the one with a company
        // last.
        String[] order = {"127.0.0.7", "127.0.0.8", "127.0.0.6", "127.0.0.1", "127.0.0.9"};
        for (int i = 0; i < order.length; i++) assertEquals(order[i], shown.get(i).ip);
        assertEquals("疑似摄像头", text(result, 0));
        assertEquals("未知设备", text(result, 1));
        // The row for the device with a company shows only its first word.
        assertEquals("Example", text(result, 4));

        click(result, R.id.tv_check);
        assertEquals(CheckPositionFragment.class.getName(), nextFragmentName(result.getActivity()));

        // Dropping the network before the refresh event makes the page close and show the Wi-Fi
        // toast instead of rechecking.
        network(null, false);
        result.onCustomTextEvent();
        idleFor(10);
        assertTrue(result.getActivity().isFinishing());
        assertEquals("请链接wifi网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cleanResultCountsNoDangerAndShowsLowRisk() throws Exception {
        network("127.0.0.1", true);
        PrefUtils.put("pref_mac_info", "[{\"ip\":\"127.0.0.1\",\"mMacDataItem\":{\"company\":\"本机\"}}]");
        HomeFragment home = fragment(startMain(null), HomeFragment.class);
        click(home, R.id.tv_look_detail);
        PreviewResultFragment result = fragment(next(home.getActivity()), PreviewResultFragment.class);
        // With only this device stored, no danger is counted and the low-risk hint shows.
        assertEquals("0", result.mTvDangerCount.getText().toString());
        assertEquals("风险较低，建议去排查", result.tv_hint.getText().toString());
    }

    @Test
    public void savedCheckCountsOnlyRealSuspicious() {
        // One stored device with a company and no MAC.
        PrefUtils.put("pref_mac_info", "[{\"ip\":\"127.0.0.3\",\"mMacDataItem\":{\"company\":\"X\"}}]");
        CheckDataRequest request = CheckDataRequest.genPostData();
        // genPostData counts that device as secure, counts none as suspicious or unknown, and
        // picks the low-risk description.
        assertEquals(1, request.getSecurityNum());
        assertEquals(0, request.getSuspiciousNum());
        assertEquals(0, request.getUnknownNum());
        assertEquals("被偷拍风险较低", request.getDescription());
    }
}
