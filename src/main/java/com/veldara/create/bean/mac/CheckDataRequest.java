/*
 * Builds a summary of the devices saved from a network scan and carries it as a request body.
 * genPostData loads the stored device list and sorts each device into a security, unknown or
 * suspicious group. It keeps only the three group sizes plus a risk text. createTime is never set
 * by genPostData, so it must come from its setter.
 */
package com.veldara.create.bean.mac;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.veldara.create.application.BtApplication;
import com.veldara.create.utils.DeviceInfoFormatter;
import com.veldara.create.utils.PrefUtils;
import com.veldara.create.utils.WifiUtils;
import com.veldara.create.utils.camera.mac.CameraMacChecker;
import com.veldara.create.utils.network.networktools.subnet.DeviceItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CheckDataRequest {
    /**
     * Gson reads and writes this field under the JSON name time, not createTime.
     */
    @SerializedName("time")
    private String createTime;
    private String description;
    private int securityNum;
    private int suspiciousNum;
    private int unknownNum;

    public static CheckDataRequest genPostData() {
        String currentIp = WifiUtils.getWifiIpAddress(BtApplication.getInstance());
        List<DeviceItem> allList = new ArrayList<>();
        String macInfo = PrefUtils.getString("pref_mac_info", "");
        Type type = new TypeToken<List<DeviceItem>>() {
        }.getType();
        // With no saved JSON the list stays empty, so all three counts are 0 and the description
        // becomes the low-risk text.
        if (!TextUtils.isEmpty(macInfo)) {
            allList = DeviceInfoFormatter.fromJson(macInfo, type);
        }

        //分类组装
        List<DeviceItem> securityList = new LinkedList<>();
        List<DeviceItem> unknownList = new ArrayList<>();
        List<DeviceItem> suspiciousList = new ArrayList<>();
        for (DeviceItem tempItem : allList) {
            if (tempItem.mMacDataItem != null) {
                //mac数据库有信息的，即安全设备
                if (currentIp.equals(tempItem.ip)) {
                    // The entry whose ip equals this device's own Wi-Fi address goes to the head
                    // of the list; the count is the same either way.
                    securityList.add(0, tempItem);
                } else {
                    securityList.add(tempItem);
                }
            } else {
                //安全数据库没信息的，要么未知要么可疑
                if (TextUtils.isEmpty(tempItem.mac) || !CameraMacChecker.isCameraMac(tempItem.mac)) {
                    //设备不可识别，或者mac非摄像头厂商--》未知设备
                    unknownList.add(tempItem);
                } else {
                    //可疑设备
                    suspiciousList.add(tempItem);
                }
            }
        }
        CheckDataRequest result = new CheckDataRequest();
        result.unknownNum = unknownList.size();
        result.suspiciousNum = suspiciousList.size();
        result.securityNum = securityList.size();
        result.description = "被偷拍风险较高";
        // For example, one device with MAC data, one with an empty MAC and one camera MAC give
        // counts of 1, 1 and 1, so the high-risk text stays. Only zero unknown plus zero
        // suspicious gives the low-risk text, whatever the security count.
        if(suspiciousList.size() + unknownList.size() == 0){
            result.description = "被偷拍风险较低";
        }
        return result;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public int getSecurityNum() {
        return securityNum;
    }

    public int getSuspiciousNum() {
        return suspiciousNum;
    }

    public int getUnknownNum() {
        return unknownNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSecurityNum(int securityNum) {
        this.securityNum = securityNum;
    }

    public void setSuspiciousNum(int suspiciousNum) {
        this.suspiciousNum = suspiciousNum;
    }

    public void setUnknownNum(int unknownNum) {
        this.unknownNum = unknownNum;
    }
}
