/*
 * Holds min/max count ranges for the unknown, suspicious and security groups plus a scanProgress
 * value, all as public ints. genDefault sets every range to 1 to 5 and scanProgress to 5.
 */
package com.veldara.create.bean.mac;

import com.common.android.library_common.http.bean.BN_BaseObj;

public class FakeScanConfig extends BN_BaseObj{
    public static final String MAP_KEY = "deviceScanConfig";
    public int unknownMaxNum;
    public int unknownMinNum;
    public int suspiciousMaxNum;
    public int suspiciousMinNum;
    public int securityMaxNum;
    public int securityMinNum;
    public int scanProgress;

    /**
     * Returns a new object on each call, so a caller may change its fields without affecting any
     * later default.
     */
    public static final FakeScanConfig genDefault(){
        FakeScanConfig genDefaultObj = new FakeScanConfig();
        genDefaultObj.unknownMaxNum = 5;
        genDefaultObj.unknownMinNum = 1;
        genDefaultObj.suspiciousMaxNum = 5;
        genDefaultObj.suspiciousMinNum = 1;
        genDefaultObj.securityMaxNum = 5;
        genDefaultObj.securityMinNum = 1;
        genDefaultObj.scanProgress = 5;
        return  genDefaultObj;
    }
}
