/*
 * Keeps the serial number as a string and returns it unchanged.
 */
package com.veldara.create.bean.order;

/**
 * The answer to a new bill: its serial number, the key of the bill's later requests.
 */
public class BN_BillGenerate {
    private String serialnumber;

    public String getSerialnumber() {
        return serialnumber;
    }
}
