/*
 * Static helpers that ask the system WifiManager for connection state, IP address, BSSID and SSID,
 * each starting from the application context. The connection and IP helpers catch every exception
 * and fall back to false or an empty string. The BSSID and SSID helpers have no catch block, and
 * they return null or an empty string when the value identifies no real network.
 */
package com.veldara.create.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.log.Logger;

public class WifiUtils {

    /**
     * 判断wifi是否已连接
     */
    public final static boolean isWifiConnected() {
        try {
            // Uses the app-wide context from SApplication, so callers pass no context.
            Context context = SApplication.getInstance().getApplicationContext();
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // The radio being on is not enough; the Wi-Fi NetworkInfo must also report connected.
            // A null NetworkInfo would throw and end in the catch, giving false.
            if (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (netInfo.isConnected())
                    return true;
                else
                    return false;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getWifiIpAddress(Context context) {
        String ip = "";
        try {
            Context context_l = context.getApplicationContext();
            WifiManager wifiManager = (WifiManager) context_l.getSystemService(Context.WIFI_SERVICE);
            @SuppressWarnings("ConstantConditions")
            int ipLong = wifiManager.getConnectionInfo().getIpAddress();
            ip = Formatter.formatIpAddress(ipLong);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns an empty string, not null, when anything above throws.
        return ip;
    }

    public static String getWifiBssid(Context context) {
        String bSSid = null;
        Context context_l = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) context_l.getSystemService(Context.WIFI_SERVICE);

        // There is no try block here, so a null WifiManager or connection info reaches the caller
        // as an exception.
        bSSid = wifiManager.getConnectionInfo().getBSSID();
        Logger.debug("bSSid = " + bSSid);

        // 无定位权限时系统返回的占位值
        if ("02:00:00:00:00:00".equals(bSSid)) {
            bSSid = null;
        }
        return bSSid;
    }
    public static String getWifiSsid(Context context) {
        String wifiName = "";
        Context context_l = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) context_l.getSystemService(Context.WIFI_SERVICE);
        // Each null check leaves wifiName empty instead of failing.
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                // Only a quoted name longer than two characters is unwrapped. An unquoted SSID, or
                // one that is just two quotes, leaves the result as an empty string.
                String ssid = wifiInfo.getSSID();
                // 去掉 SSID 两端的引号
                if (ssid.length() > 2 && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"')
                    wifiName = ssid.substring(1, ssid.length() - 1);
            }
        }

        Logger.debug("wifiName = " + wifiName);
        return wifiName;
    }
}
