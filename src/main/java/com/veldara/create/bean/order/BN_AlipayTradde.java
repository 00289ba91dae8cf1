/*
 * Holds one orderString value; the field is protected, so subclasses and classes in this package
 * can reach it directly.
 */
package com.veldara.create.bean.order;

public class BN_AlipayTradde {

    protected String orderString;

    public String getOrderString() {
        return this.orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

}
