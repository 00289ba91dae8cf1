/*
 * Holds app-wide scan and membership state behind a lazily loaded holder-class singleton. Some
 * fields live only in memory and are set and read by callers: the scan flag, fake scan config,
 * check positions, current VIP card, and the ready and pseudo-login flags. VIP card lists, the
 * pseudo-login name, the new-user start time and the cached device list are read from PrefUtils as
 * JSON or plain strings. hasPendingDevices parses the cached devices, and isInNewUserPeriod
 * combines a stored start time with the protocol flag.
 */
package com.veldara.create.utils;

import android.text.TextUtils;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.util.SharedPrefs;
import com.google.gson.reflect.TypeToken;
import com.veldara.create.application.BtApplication;
import com.veldara.create.bean.mac.CheckPosition;
import com.veldara.create.bean.mac.FakeScanConfig;
import com.veldara.create.bean.mac.VipCard;
import com.veldara.create.utils.camera.mac.CameraMacChecker;
import com.veldara.create.utils.network.networktools.subnet.DeviceItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AppDataManager {
    private List<CheckPosition> checkPositions;
    private String tag = "AppDataManager";
    private boolean scanning = false;
    private FakeScanConfig fakeScanConfig;
    private boolean ready = false;
    private VipCard vipCard;
    /**
     * Off by default, so needsPseudoLogin stays false until setPseudoLoginEnabled(true) is called.
     */
    private boolean pseudoLoginEnabled = false;

    public static AppDataManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 缓存的设备中是否存在未识别 MAC 数据的设备
     */
    public static final boolean hasPendingDevices() {
        // A missing or empty cache means there are no devices, so the method returns false without
        // parsing anything.
        String pref_mac_info = PrefUtils.getString("pref_mac_info", "");
        boolean hasPending = false;
        if (!TextUtils.isEmpty(pref_mac_info)) {
            List<DeviceItem> dataItems = DeviceInfoFormatter.fromJson(pref_mac_info, new TypeToken<List<DeviceItem>>() {
            }.getType());
            // getWifiIpAddress returns an empty string on failure rather than null, so the equals
            // call below still runs.
            String currentLocalIp = WifiUtils.getWifiIpAddress(BtApplication.getInstance());
            LinkedList<DeviceItem> sorted = new LinkedList<>();
            List<DeviceItem> otherItems = new ArrayList<>();
            List<DeviceItem> ipcList = new ArrayList<>();
            // Items that have MAC data go into sorted, and any whose ip matches the phone's own
            // Wi-Fi IP are moved to the front. Items without MAC data go into ipcList when
            // CameraMacChecker accepts their MAC, and into otherItems otherwise, including items
            // with no MAC at all.
            for (DeviceItem dataItem : dataItems) {
                if (dataItem.mMacDataItem != null) {
                    if (currentLocalIp.equals(dataItem.ip)) {
                        sorted.addFirst(dataItem);
                    } else {
                        sorted.add(dataItem);
                    }
                } else {
                    if (TextUtils.isEmpty(dataItem.mac)) {
                        otherItems.add(dataItem);
                    } else {
                        if (CameraMacChecker.isCameraMac(dataItem.mac))
                            ipcList.add(dataItem);
                        else {
                            otherItems.add(dataItem);
                        }
                    }
                }
            }
            // The result depends only on the two lists of items without MAC data, so a single such
            // device, camera or not, makes it true.
            if (otherItems.size() + ipcList.size() > 0) {
                hasPending = true;
            }
        }
        return hasPending;
    }

    public List<VipCard> getVipCards(String userId) {
        List<VipCard> vipCardItems = new ArrayList<>();
        // Cards are stored per user under a key that ends in the user id; saveVipCards writes the
        // same key.
        String cardsJson = PrefUtils.getString("pref_buy_item_json_" + userId, null);
        // With nothing stored, the new empty list is returned. Otherwise the parsed list replaces
        // it.
        if (!TextUtils.isEmpty(cardsJson)) {
            Type type = new TypeToken<List<VipCard>>() {
            }.getType();
            vipCardItems = DeviceInfoFormatter.fromJson(cardsJson, type);
        }
        return vipCardItems;
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
    }

    public FakeScanConfig getFakeScanConfig() {
        // Falls back to FakeScanConfig.genDefault on read, so a null passed to setFakeScanConfig
        // is replaced by a new default on the next call.
        if (fakeScanConfig == null) {
            fakeScanConfig = FakeScanConfig.genDefault();
        }
        return fakeScanConfig;
    }

    /**
     * Null until setCheckPositions is called. The list is stored and returned as given.
     */
    public List<CheckPosition> getCheckPositions() {
        return checkPositions;
    }

    public boolean needsPseudoLogin() {
        // True only when the flag is enabled and no pseudo-login name is stored yet.
        return pseudoLoginEnabled && TextUtils.isEmpty(PrefUtils.getString("pref_pseudo_login_name", ""));
    }

    public boolean isScanning() {
        return scanning;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isInNewUserPeriod() {
        // The start time is stored as a decimal string. When it is missing it defaults to 0, so
        // elapsed equals the whole current epoch time and the period reads as over. A non-numeric
        // value throws NumberFormatException.
        long newUserLimitStart = Long.parseLong(PrefUtils.getString("pref_new_user_limited_time_begin", "0"));
        long elapsed = System.currentTimeMillis() - newUserLimitStart;
        boolean protocolAccepted = new SharedPrefs(SApplication.getInstance(), "USER_INFO").getBoolean(AppConstants.PROTOCOL_KEY, false);
        // elapsed is in milliseconds and getNewUserLimit returns 10, so the check passes only
        // within 10 ms of the stored start, and only while the USER_INFO protocol flag is false.
        // For example, a start of 1000 and a current time of 1005 gives 5 < 10.
        return elapsed < getNewUserLimit() && !protocolAccepted;
    }

    public long getNewUserLimit() {
        return 10;
    }

    public void markReady() {
        // Nothing in this class sets ready back to false.
        ready = true;
    }

    public void setFakeScanConfig(FakeScanConfig config) {
        fakeScanConfig = config;
    }


    public final void saveVipCards(String userId, List<VipCard> vipCardItems) {
        // Replaces the user's whole stored list with the JSON produced by
        // DeviceInfoFormatter.format.
        PrefUtils.put("pref_buy_item_json_" + userId, DeviceInfoFormatter.format(vipCardItems));
    }

    public void setPseudoLoginEnabled(boolean enabled) {
        this.pseudoLoginEnabled = enabled;
    }


    public void setVipCard(VipCard data) {
        vipCard = data;
    }

    public VipCard getVipCard() {
        return vipCard;
    }

    /**
     * The JVM initializes this nested class on the first getInstance call. Its
     * class-initialization locking builds exactly one instance, even when several threads make
     * that first call at once.
     */
    private static class InstanceHolder {
        private static final AppDataManager instance = new AppDataManager();
    }

    public void setCheckPositions(List<CheckPosition> checkPositions) {
        this.checkPositions = checkPositions;
    }
}
