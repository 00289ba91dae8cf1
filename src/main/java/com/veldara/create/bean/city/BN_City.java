/*
 * Plain data holder for a city: a numeric id, a name and a list of BN_Area entries. It has getters
 * and setters and does no validation.
 */
package com.veldara.create.bean.city;

import java.util.List;

public class BN_City {


    /**
     * Null until set. getAreas returns the stored list itself, not a copy.
     */
    private List<BN_Area> areas;

    public List<BN_Area> getAreas() {
        return areas;
    }

    public void setAreas(List<BN_Area> areas) {
        this.areas = areas;
    }

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

}
