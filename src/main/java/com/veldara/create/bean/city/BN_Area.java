/*
 * A read-only holder; nothing here sets id or name, so they stay 0 and null unless filled from
 * outside.
 */
package com.veldara.create.bean.city;

/**
 * A county or district of the address data.
 */
public class BN_Area {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
