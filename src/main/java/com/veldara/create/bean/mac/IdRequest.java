/*
 * Carries an id, an order serial number and a VIP card id; any int left unset stays 0 and the
 * string stays null.
 */
package com.veldara.create.bean.mac;

public class IdRequest {
    private int id;
    private String orderSerialnumber;
    private int vipCardId;

    public int getId() {
        return id;
    }

    public String getOrderSerialnumber() {
        return orderSerialnumber;
    }

    public int getVipCardId() {
        return vipCardId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderSerialnumber(String orderSerialnumber) {
        this.orderSerialnumber = orderSerialnumber;
    }

    public void setVipCardId(int vipCardId) {
        this.vipCardId = vipCardId;
    }

}
