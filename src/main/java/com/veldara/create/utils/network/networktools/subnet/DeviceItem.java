/*
 * Plain holder with public fields; DeviceScanner fills ip, hostname and mac but never sets
 * mMacDataItem, and toString leaves mMacDataItem out.
 */
package com.veldara.create.utils.network.networktools.subnet;

import com.veldara.create.bean.mac.MacDataItem;

/**
 * One host found on the local network: its address, name, MAC and the vendor data looked up for
 * that MAC.
 */
public class DeviceItem {
    public String ip;
    public String mac;
    public String hostname;
    public MacDataItem mMacDataItem;

    public DeviceItem() {
    }

    @Override
    public String toString() {
        return "DeviceItem{ip='" + ip + "', mac='" + mac + "', hostname='" + hostname + "'}";
    }
}
