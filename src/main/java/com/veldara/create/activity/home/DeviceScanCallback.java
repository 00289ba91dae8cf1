package com.veldara.create.activity.home;

import com.common.android.library_common.log.Logger;
import com.veldara.create.utils.FormatUtils;
import com.veldara.create.utils.WifiUtils;
import com.veldara.create.utils.device.scan.DeviceScanner;
import com.veldara.create.utils.network.networktools.subnet.DeviceItem;

import java.util.ArrayList;

/**
 * Relays scanner events to HomeFragment's handler as messages 273 (device found) and 819 (scan
 * finished).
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
            dev.mac = HomeFragment.getInterfaceMac("wlan0");
        }

        // Coalesces bursts. At most one 273 is pending, so several finds within 150 ms give one
        // message.
        if (!fragment.handler.hasMessages(273)) {
            fragment.handler.sendEmptyMessageDelayed(273, 150);
        }
    }

    @Override
    public void onScanFinished(ArrayList<DeviceItem> results) {
        for (DeviceItem item : results) {
            // Null entries are skipped only for logging. The list itself is passed on unfiltered.
            if (item != null)
                Logger.debug("device = " + item.toString());
        }

        // A sweep that ends before the delayed 273 starts the MAC lookups first, as on a phone.
        if (fragment.handler.hasMessages(273)) {
            fragment.handler.removeMessages(273);
            fragment.handler.sendEmptyMessage(273);
        }
        fragment.handler.sendEmptyMessage(819);
    }
}
