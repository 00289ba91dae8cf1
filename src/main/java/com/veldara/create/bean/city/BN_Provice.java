package com.veldara.create.bean.city;

import java.util.List;

/**
 * Province with its id, name and cities, as read from area.json.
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
