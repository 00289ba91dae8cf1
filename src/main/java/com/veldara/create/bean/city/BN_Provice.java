/*
 * getCities returns the stored list itself, not a copy; it is null if never set.
 */
package com.veldara.create.bean.city;

import java.util.List;

/**
 * A province of the address data, with its cities.
 */
public class BN_Provice {
    private int id;
    private String name;
    private List<BN_City> cities;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<BN_City> getCities() {
        return cities;
    }
}
