/*
 * Serializable bean with list and text data for one report section: the string lists eight, five,
 * fiveJoyGod, lunar, na and solar, single strings for hungryJoyGod and related text, and a nested
 * FiveStatBean that holds one int count per element. Getters return the stored references and
 * setters keep what they are given, so list contents are shared with the caller.
 */
package com.veldara.create.bean.order;

import java.io.Serializable;
import java.util.List;

public class BN_NameEight implements Serializable {

    private List<String> eight;

    /**
     * enjoyFood, enjoyMethod and hungryJoyGodDescription are protected rather than private, so
     * classes in this package and subclasses can read or change them without the setters.
     */
    protected String enjoyFood;

    protected String enjoyMethod;

    private List<String> five;

    private List<String> fiveJoyGod;

    /**
     * Null until set, so callers must check it before reading counts from it.
     */
    private FiveStatBean fiveStat;

    private String hungryJoyGod;

    protected String hungryJoyGodDescription;

    private List<String> lunar;

    private List<String> na;

    private List<String> solar;

    public List<String> getEight() {
        return this.eight;
    }

    public String getEnjoyFood() {
        return this.enjoyFood;
    }

    public String getEnjoyMethod() {
        return this.enjoyMethod;
    }

    public List<String> getFive() {
        return this.five;
    }

    public List<String> getFiveJoyGod() {
        return this.fiveJoyGod;
    }

    public FiveStatBean getFiveStat() {
        return this.fiveStat;
    }

    public String getHungryJoyGod() {
        return this.hungryJoyGod;
    }

    public String getHungryJoyGodDescription() {
        return this.hungryJoyGodDescription;
    }

    public List<String> getLunar() {
        return this.lunar;
    }

    public List<String> getNa() {
        return this.na;
    }

    public List<String> getSolar() {
        return this.solar;
    }

    public void setEight(List<String> eight) {
        this.eight = eight;
    }

    public void setEnjoyFood(String enjoyFood) {
        this.enjoyFood = enjoyFood;
    }

    public void setEnjoyMethod(String enjoyMethod) {
        this.enjoyMethod = enjoyMethod;
    }

    public void setFive(List<String> five) {
        this.five = five;
    }

    public void setFiveJoyGod(List<String> fiveJoyGod) {
        this.fiveJoyGod = fiveJoyGod;
    }

    public void setFiveStat(FiveStatBean fiveStat) {
        this.fiveStat = fiveStat;
    }

    public void setHungryJoyGod(String hungryJoyGod) {
        this.hungryJoyGod = hungryJoyGod;
    }

    public void setHungryJoyGodDescription(String hungryJoyGodDescription) {
        this.hungryJoyGodDescription = hungryJoyGodDescription;
    }

    public void setLunar(List<String> lunar) {
        this.lunar = lunar;
    }

    public void setNa(List<String> na) {
        this.na = na;
    }

    public void setSolar(List<String> solar) {
        this.solar = solar;
    }


    /**
     * Static nested, so it can be built without an outer instance, and Serializable because it
     * sits in a field of a Serializable outer object.
     */
    public static class FiveStatBean implements Serializable {

        // Field names double as the JSON keys of the five elements.
        private int 土;
        private int 木;
        private int 水;
        private int 火;
        private int 金;


        /**
         * Getter and setter names keep the characters unchanged (get土, set土), so the property
         * names match the field names, and any count that is never set reads 0.
         */
        public int get土() {
            return this.土;
        }

        public int get木() {
            return this.木;
        }

        public int get水() {
            return this.水;
        }

        public int get火() {
            return this.火;
        }

        public int get金() {
            return this.金;
        }


        /**
         * Setters accept any int, including negative values, with no range check.
         */
        public void set土(int value) {
            this.土 = value;
        }

        public void set木(int value) {
            this.木 = value;
        }

        public void set水(int value) {
            this.水 = value;
        }

        public void set火(int value) {
            this.火 = value;
        }

        public void set金(int value) {
            this.金 = value;
        }

    }
}
