/*
 * Describes one VIP card option: id, length in days, name, sale tip, a selling price and a market
 * price as floats, and a selected flag. All values pass through plain accessors.
 */
package com.veldara.create.bean.mac;

public class VipCard {
    private int day;
    private int id;
    /**
     * This is kept apart from price; nothing here checks that price is at or below marketPrice.
     */
    private float marketPrice;
    private float price;
    private String saleTip;
    /**
     * Defaults to false until setSelected is called; nothing here ensures only one card in a list
     * is selected.
     */
    private boolean selected;
    private String vipCardName;

    public int getDay() {
        return day;
    }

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

    public boolean isSelected() {
        return selected;
    }

    public void setDay(int day) {
        this.day = day;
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

}
