/*
 * Holds three string values (a broadcast string, a uid and a VIP card name). Each is read and
 * written only through its own plain getter and setter, with no checks.
 */
package com.veldara.create.bean.mac;

public class CardBoradCast {
    private String broadcast;
    private String uid;

    public String getBroadcast() {
        return broadcast;
    }

    public String getUid() {
        return uid;
    }

    public String getVipCardName() {
        return vipCardName;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVipCardName(String vipCardName) {
        this.vipCardName = vipCardName;
    }

    /**
     * This field is declared after the accessors but is still an ordinary instance field, so its
     * position does not affect the getter and setter above.
     */
    private String vipCardName;


}
