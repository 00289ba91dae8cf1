/*
 * Bean for one VIP card offer: id, card name, two float prices, a sale tip, a right count and a
 * selected flag.
 */
package com.veldara.create.bean.order;

public class BN_Vipcard {

    private int id;
    /**
     * marketPrice and price are separate fields, and nothing here checks how they relate.
     */
    private float marketPrice;
    private float price;
    private String saleTip;
    /**
     * selected is protected and not tied to any other field, so code in this package can flip it
     * directly.
     */
    protected boolean selected;
    private String vipCardName;

    private int vipRightCount;

    public int getId() {
        return id;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public float getPrice() {
        return price;
    }

    public String getSaleTip() {
        return saleTip;
    }

    public String getVipCardName() {
        return vipCardName;
    }

    public int getVipRightCount() {
        return vipRightCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarketPrice(float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setSaleTip(String saleTip) {
        this.saleTip = saleTip;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setVipCardName(String vipCardName) {
        this.vipCardName = vipCardName;
    }

    public void setVipRightCount(int vipRightCount) {
        this.vipRightCount = vipRightCount;
    }

}
