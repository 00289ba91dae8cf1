/*
 * Each call to getMac rereads the whole ARP file, refreshes the shared map from it and then
 * answers from the map. An address seen in any earlier read is therefore still returned when the
 * file later cannot be read or no longer lists it. Probes call this concurrently, and the map
 * handles the parallel puts.
 */
package com.veldara.create.utils.device.scan;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MAC addresses learnt from the ARP table (/proc/net/arp), kept by IP across scans. Where the
 * table cannot be read, nothing is added.
 */
public class ScanCache {
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    /**
     * A live view of the map's values, not a copy.
     */
    public static Collection<?> getCached() {
        return CACHE.values();
    }

    static String getMac(String ip) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            // The first line is the column header and is skipped.
            String line = reader.readLine();
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                // Column 0 is the IP and column 3 the hardware address; rows whose address is all
                // zeros are left out, and a newer row replaces the cached MAC for the same IP.
                if (parts.length >= 4 && !"00:00:00:00:00:00".equals(parts[3])) {
                    CACHE.put(parts[0], parts[3]);
                }
            }
        } catch (Exception e) {
            // unreadable (Android 10 and later): only what was cached before
        }
        return CACHE.get(ip);
    }
}
