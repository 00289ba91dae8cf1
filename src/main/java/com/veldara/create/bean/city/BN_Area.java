package com.veldara.create.bean.city;

/**
 * Area (county) with its id and name.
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
