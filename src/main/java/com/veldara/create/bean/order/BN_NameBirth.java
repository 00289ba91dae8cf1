/*
 * Serializable pair of lunar and solar birth strings, each null until its setter is called.
 */
package com.veldara.create.bean.order;

import java.io.Serializable;

public class BN_NameBirth implements Serializable {

    private String lunar;

    private String solar;

    public String getLunar() {
        return this.lunar;
    }

    public String getSolar() {
        return this.solar;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public void setSolar(String solar) {
        this.solar = solar;
    }

}
