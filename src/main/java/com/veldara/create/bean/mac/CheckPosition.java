/*
 * Describes one check position by id, name, URL string and a boolean status, with plain accessors.
 * Implementing Serializable lets it pass through Java serialization, for example in an Android
 * Bundle.
 */
package com.veldara.create.bean.mac;

import java.io.Serializable;

public class CheckPosition implements Serializable {
    private int id;
    private String posName;
    private String posUrl;
    private boolean status;

    public int getId() {
        return id;
    }

    public String getPosName() {
        return posName;
    }

    public String getPosUrl() {
        return posUrl;
    }

    /**
     * The boolean getter is named isStatus, so bean-style tools see the property as status.
     */
    public boolean isStatus() {
        return status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public void setPosUrl(String posUrl) {
        this.posUrl = posUrl;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
