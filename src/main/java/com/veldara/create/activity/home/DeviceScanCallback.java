package com.veldara.create.activity.home;

import com.common.android.library_common.log.Logger;
import com.veldara.create.utils.FormatUtils;
import com.veldara.create.utils.WifiUtils;
import com.veldara.create.utils.device.scan.DeviceScanner;
import com.veldara.create.utils.network.networktools.subnet.DeviceItem;

import java.util.ArrayList;

/**
 * Relays scanner events to HomeFragment's handler as messages MSG_START_SCAN (device found) and
 * MSG_SCAN_DONE (scan finished).
 */
class DeviceScanCallback implements DeviceScanner.ScanListener {
    final HomeFragment fragment;

    DeviceScanCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onDeviceFound(DeviceItem dev) {
        Logger.debug("find device = " + FormatUtils.format(dev));
        // When the found IP is this phone's own Wi-Fi address, its MAC is taken from the local
        // wlan0 interface.
        if (dev.ip.equals(WifiUtils.getWifiIpAddress(fragment.getActivity()))) {
            dev.mac = HomeFragment.getInterfaceMac(HomeFragment.WIFI_INTERFACE);
        }

        // Coalesces bursts. At most one MSG_START_SCAN is pending, so several finds within 150 ms
        // give one message.
        if (!fragment.handler.hasMessages(HomeFragment.MSG_START_SCAN)) {
            fragment.handler.sendEmptyMessageDelayed(HomeFragment.MSG_START_SCAN, 150);
        }
    }

    @Override
    public void onScanFinished(ArrayList<DeviceItem> results) {
        for (DeviceItem item : results) {
            // Null entries are skipped only for logging. The list itself is passed on unfiltered.
            if (item != null)
                Logger.debug("device = " + item.toString());
        }

        // A sweep that ends before the delayed MSG_START_SCAN starts the MAC lookups first, as on
        // a phone.
        if (fragment.handler.hasMessages(HomeFragment.MSG_START_SCAN)) {
            fragment.handler.removeMessages(HomeFragment.MSG_START_SCAN);
            fragment.handler.sendEmptyMessage(HomeFragment.MSG_START_SCAN);
        }
        fragment.handler.sendEmptyMessage(HomeFragment.MSG_SCAN_DONE);
    }
}
