/*
 * Static network queries: whether an active connection exists, and one local IP address read from
 * the device's interfaces.
 */
package com.common.android.library_common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils {
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service or no active network both count as unavailable.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * The first address of the device that is not a loopback one, of the family asked for, or "".
	 */
	public static String getIpAddress(boolean ipv4) {
		try {
			// Interfaces and addresses are taken in the order the system lists them; the first
			// match wins.
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(ni.getInetAddresses())) {
					// With ipv4 true only Inet4Address matches; with false, any other family does,
					// such as IPv6.
					if (!address.isLoopbackAddress() && (address instanceof Inet4Address) == ipv4) {
						String ip = address.getHostAddress();
						// IPv6 host addresses may carry a zone after '%'; for example,
						// fe80::1%wlan0 becomes fe80::1.
						int zone = ip.indexOf('%');
						return zone < 0 ? ip : ip.substring(0, zone);
					}
				}
			}
		} catch (Exception e) {
			// Any failure, including a null interface list, ends in the empty result.
			e.printStackTrace();
		}
		return "";
	}
}
