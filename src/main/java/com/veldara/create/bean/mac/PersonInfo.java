/*
 * Holds one user's profile: device code, uid, registration and last-login time strings, and the
 * release, ad-display and expiry flags. It also nests a VipCardBean with the VIP card's own state.
 * Every field has a plain getter and setter with no checks. The nested bean is a static class, so
 * it can be created and filled without a PersonInfo.
 */
package com.veldara.create.bean.mac;

import com.common.android.library_common.http.bean.BN_BaseObj;

public class PersonInfo extends BN_BaseObj{
    private String deviceCode;
    private boolean release;
    private String uid;
    private String registerTime;
    private boolean adShow;
    /**
     * This is null until set, so code reading card fields through getVipCard should check it
     * first.
     */
    private VipCardBean vipCard;
    private String lastLoginTime;
    /**
     * This account-level flag is separate from VipCardBean.expired; the two are set independently
     * and can differ.
     */
    private boolean expired;
    public String getDeviceCode() {
        return deviceCode;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getUid() {
        return uid;
    }

    public VipCardBean getVipCard() {
        return vipCard;
    }

    public boolean isAdShow() {
        return adShow;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isRelease() {
        return release;
    }

    public void setAdShow(boolean adShow) {
        this.adShow = adShow;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setRelease(boolean release) {
        this.release = release;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVipCard(VipCardBean vipCard) {
        this.vipCard = vipCard;
    }

    /**
     * Card state nested in the profile: whether a card was bought, whether it has expired, and its
     * name and deadline.
     */
    public static class VipCardBean {

        private boolean alreadyBuyVipCard;
        private boolean expired;
        private String vipCardName;
        /**
         * The deadline is kept as a raw string. No date parsing happens here, so expired is not
         * derived from it.
         */
        private String vipDeadline;


        public String getVipCardName() {
            return vipCardName;
        }

        public String getVipDeadline() {
            return vipDeadline;
        }

        public boolean isAlreadyBuyVipCard() {
            return alreadyBuyVipCard;
        }

        public boolean isExpired() {
            return expired;
        }

        public void setAlreadyBuyVipCard(boolean alreadyBuyVipCard) {
            this.alreadyBuyVipCard = alreadyBuyVipCard;
        }

        public void setExpired(boolean expired) {
            this.expired = expired;
        }

        public void setVipCardName(String vipCardName) {
            this.vipCardName = vipCardName;
        }

        public void setVipDeadline(String vipDeadline) {
            this.vipDeadline = vipDeadline;
        }
    }
}
