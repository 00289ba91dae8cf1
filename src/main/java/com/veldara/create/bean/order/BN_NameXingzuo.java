/*
 * Serializable bean with six text fields (name, begin, end, feature, merits and demerits), filled
 * and read only through getters and setters.
 */
package com.veldara.create.bean.order;

import java.io.Serializable;

public class BN_NameXingzuo implements Serializable {

    /**
     * begin and end are plain strings with no date parsing or ordering check here, so begin may
     * come after end.
     */
    private String begin;

    private String demerits;

    private String end;

    private String feature;

    private String merits;

    private String name;

    public String getBegin() {
        return this.begin;
    }

    public String getDemerits() {
        return this.demerits;
    }

    public String getEnd() {
        return this.end;
    }

    public String getFeature() {
        return this.feature;
    }

    public String getMerits() {
        return this.merits;
    }

    public String getName() {
        return this.name;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public void setDemerits(String demerits) {
        this.demerits = demerits;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setMerits(String merits) {
        this.merits = merits;
    }

    public void setName(String name) {
        this.name = name;
    }

}
