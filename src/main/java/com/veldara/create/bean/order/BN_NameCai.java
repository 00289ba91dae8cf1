/*
 * Serializable bean with three text fields (config, ji and zonglun), read and written only through
 * getters and setters, each null until set.
 */
package com.veldara.create.bean.order;

import java.io.Serializable;

public class BN_NameCai implements Serializable {
    private String config;
    private String ji;
    private String zonglun;

    public String getConfig() {
        return this.config;
    }

    public String getJi() {
        return this.ji;
    }

    public String getZonglun() {
        return this.zonglun;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public void setZonglun(String zonglun) {
        this.zonglun = zonglun;
    }
}
