/*
 * Bean for one user's profile: acode, avatar, nickname, an int coin count and a nested
 * BN_SubjectVipInfo.
 */
package com.veldara.create.bean.order;

public class BN_PersonInfo {

    private String acode;
    private String avatar;
    /**
     * Defaults to 0 when it is never set.
     */
    private int coin;
    private String nickname;
    /**
     * Null when no VIP data has been stored, so check it before calling its getters.
     */
    private BN_SubjectVipInfo vipCard;

    public String getAcode() {
        return acode;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCoin() {
        return coin;
    }

    public String getNickname() {
        return nickname;
    }

    public BN_SubjectVipInfo getVipCard() {
        return vipCard;
    }

    public void setAcode(String acode) {
        this.acode = acode;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setVipCard(BN_SubjectVipInfo vipCard) {
        this.vipCard = vipCard;
    }

}
