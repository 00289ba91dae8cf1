/*
 * fromIp keeps the first three parts of an IPv4 address, and scan then probes hosts .1 to .254
 * under that prefix on a fixed pool of 32 threads. Each probe that gets an answer builds a
 * DeviceItem, adds it to the shared devices list under a lock that enforces maxDevices, and
 * reports it through onDeviceFound from its own pool thread. scan then hands a copy of the list to
 * onScanFinished on the calling thread. setTimeout and setMaxDevices only take effect if called
 * before scan.
 */
package com.veldara.create.utils.device.scan;

import com.veldara.create.utils.network.networktools.subnet.DeviceItem;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Sweeps the /24 network of an IPv4 address: each host is pinged with a bounded timeout, and every
 * host that answers is reported with its MAC where the ARP table knows it. Names are not looked up
 * (a reverse DNS query has no timeout), so a host's name is its address.
 */
public class DeviceScanner {
    private static final int THREADS = 32;

    public interface ScanListener {
        void onDeviceFound(DeviceItem device);

        void onScanFinished(ArrayList<DeviceItem> devices);
    }

    /**
     * Copy-on-write so the listener and other threads can read it while probes add to it. It is
     * never cleared, so a second scan on the same instance keeps the earlier hosts and counts them
     * against maxDevices.
     */
    public final List<DeviceItem> devices = new CopyOnWriteArrayList<>();
    /**
     * Null when fromIp got no usable address; otherwise it ends with a dot, ready for a host
     * number.
     */
    private final String prefix;
    /**
     * In milliseconds; used both for each reachability probe and to size the overall wait in scan.
     */
    private int timeout = 1000;
    /**
     * The default lets every host from .1 to .254 be kept.
     */
    private int maxDevices = 254;

    private DeviceScanner(String prefix) {
        this.prefix = prefix;
    }

    /**
     * An empty, malformed or "0.0.0.0" address gives a scanner that finds no hosts.
     */
    public static DeviceScanner fromIp(String ip) {
        String prefix = null;
        if (ip != null && ip.matches("\\d{1,3}(\\.\\d{1,3}){3}") && !"0.0.0.0".equals(ip)) {
            prefix = ip.substring(0, ip.lastIndexOf('.') + 1);
        }
        return new DeviceScanner(prefix);
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setMaxDevices(int maxDevices) {
        this.maxDevices = maxDevices;
    }

    /**
     * Blocks until every host has answered or timed out; onScanFinished is called once.
     */
    public void scan(final ScanListener listener) {
        if (prefix != null) {
            ExecutorService pool = Executors.newFixedThreadPool(THREADS);
            for (int i = 1; i < 255; i++) {
                final String ip = prefix + i;
                pool.execute(() -> probe(ip, listener));
            }
            pool.shutdown();
            try {
                // One timeout per round of 32 probes, plus slack: 254L / 32 is 7, plus 2 gives 9,
                // so the wait is 9000 ms at the default timeout, against the 8 rounds that 254
                // hosts need. shutdown() does not stop probes still running when the wait ends;
                // only the interrupt path calls shutdownNow.
                pool.awaitTermination(timeout * (254L / THREADS + 2), TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                pool.shutdownNow();
            }
        }
        // Also reached with a null prefix, so the listener always hears the end of a scan; with a
        // null prefix that list is empty.
        listener.onScanFinished(new ArrayList<>(devices));
    }

    private void probe(String ip, ScanListener listener) {
        // A cheap early exit without the lock once the cap is reached; the check is repeated
        // inside the lock below.
        if (devices.size() >= maxDevices) {
            return;
        }
        try {
            InetAddress address = InetAddress.getByName(ip);
            if (!address.isReachable(timeout)) {
                return;
            }
            DeviceItem item = new DeviceItem();
            item.ip = ip;
            // getByName on a numeric address does no name lookup, so this is the same dotted
            // string as ip.
            item.hostname = address.getHostAddress();
            item.mac = ScanCache.getMac(ip);
            // The check and the add share one lock so that concurrent probes cannot push the list
            // past maxDevices.
            synchronized (devices) {
                if (devices.size() >= maxDevices) {
                    return;
                }
                devices.add(item);
            }
            // Called outside the lock, on the pool thread that ran this probe.
            listener.onDeviceFound(item);
        } catch (Exception e) {
            // host not reachable
        }
    }
}
