/*
 * Bean for VIP card status: two flags plus the card name and deadline text.
 */
package com.veldara.create.bean.order;

public class BN_SubjectVipInfo {

    private boolean alreadyBuyVipCard;
    /**
     * Booleans default to false, so an unset object reads as not bought and not expired.
     */
    private boolean expired;
    private String vipCardName;
    private String vipDeadline;


    public String getVipCardName() {
        return vipCardName;
    }

    public String getVipDeadline() {
        return vipDeadline;
    }

    /**
     * Boolean getters use the is prefix, which bean tools expect for primitive boolean properties.
     */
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
