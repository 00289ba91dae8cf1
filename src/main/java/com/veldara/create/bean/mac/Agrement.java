/*
 * A single string field, returned exactly as stored.
 */
package com.veldara.create.bean.mac;

/**
 * The agreement page the server sends, as HTML.
 */
public class Agrement {
    private String agreement;

    public String getAgreement() {
        return agreement;
    }
}
