/*
 * Wraps the vipCards list of BN_Vipcard offers, which stays null until set.
 */
package com.veldara.create.bean.order;

import java.util.List;

public class BN_Vipcardbody {

    private List<BN_Vipcard> vipCards;

    public List<BN_Vipcard> getVipCards() {
        return vipCards;
    }

    public void setVipCards(List<BN_Vipcard> vipCards) {
        this.vipCards = vipCards;
    }

}
