/*
 * Joins a DeviceItem's ip, mac and hostname into one line; a null field prints as null.
 */
package com.veldara.create.utils;

import com.veldara.create.utils.network.networktools.subnet.DeviceItem;

/**
 * One-line text of a found device for the log.
 */
public class FormatUtils {
    public static String format(DeviceItem device) {
        return "ip=" + device.ip + " mac=" + device.mac + " host=" + device.hostname;
    }
}
