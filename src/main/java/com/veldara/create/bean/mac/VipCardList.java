/*
 * Wraps a list of VipCard options in one property, vipCards, with a getter and setter that pass
 * the reference through.
 */
package com.veldara.create.bean.mac;

import java.util.List;

public class VipCardList {
    private List<VipCard> vipCards;

    public List<VipCard> getVipCards() {
        return vipCards;
    }

    public void setVipCards(List<VipCard> vipCards) {
        this.vipCards = vipCards;
    }

}
