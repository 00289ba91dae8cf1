/*
 * Holds vendor and address details for a MAC code as public strings. It can also build a sample
 * item whose only filled field is company.
 */
package com.veldara.create.bean.mac;

import com.common.android.library_common.http.bean.BN_BaseObj;

import java.util.Random;

public class MacDataItem extends BN_BaseObj{
    public String company;
    public String country;
    public String province;
    public String city;
    public String street;
    public String post;
    public String macCode;

    /**
     * Ten vendor names; genMock picks only from these.
     */
    public static final String[] MOCK_DEVICE_VENDORS = {
            "HUAWEI",
            "VIVO",
            "Hewlett",
            "VMware",
            "Liteon",
            "Dell",
            "Intel",
            "Apple",
            "XiaoMi",
            "OnePlus"
    };

    public static MacDataItem genMock(){
        MacDataItem mockMacDataItem = new MacDataItem();
        // nextInt(length) yields 0 to 9 here, so every pick is a valid index; a new Random is
        // created on each call.
        mockMacDataItem.company = MOCK_DEVICE_VENDORS[new Random().nextInt(MOCK_DEVICE_VENDORS.length)];
        return  mockMacDataItem;
    }

}
