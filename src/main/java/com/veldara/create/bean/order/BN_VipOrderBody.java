/*
 * Wraps the list of BN_VipOrder entries, which stays null until set.
 */
package com.veldara.create.bean.order;

import java.util.List;

public class BN_VipOrderBody {

    private List<BN_VipOrder> orders;

    public List<BN_VipOrder> getOrders() {
        return orders;
    }

    public void setOrders(List<BN_VipOrder> orders) {
        this.orders = orders;
    }

}
