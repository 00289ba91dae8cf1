/*
 * Serializable bean for one entry of the analyse5ge list in BN_BillNameDetail: a name, a type and
 * an int value, several text fields (gaishu, intro, ji, shiyue, zonglun), and a list of
 * DetailsBean key/value pairs.
 */
package com.veldara.create.bean.order;

import java.io.Serializable;
import java.util.List;

public class BN_NameGe implements Serializable {

    /**
     * The pairs are kept as a list rather than a map, so duplicate keys and their order survive
     * exactly as given.
     */
    private List<DetailsBean> details;

    private String gaishu;

    private String geName;

    private String geType;

    /**
     * A primitive int, so it reads 0 when it is never set.
     */
    private int geValue;

    private String intro;

    private String ji;

    private String shiyue;

    private String zonglun;

    public List<DetailsBean> getDetails() {
        return this.details;
    }

    public String getGaishu() {
        return this.gaishu;
    }

    public String getGeName() {
        return this.geName;
    }

    public String getGeType() {
        return this.geType;
    }

    public int getGeValue() {
        return this.geValue;
    }

    public String getIntro() {
        return this.intro;
    }

    public String getJi() {
        return this.ji;
    }

    public String getShiyue() {
        return this.shiyue;
    }

    public String getZonglun() {
        return this.zonglun;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public void setGaishu(String gaishu) {
        this.gaishu = gaishu;
    }

    public void setGeName(String geName) {
        this.geName = geName;
    }

    public void setGeType(String geType) {
        this.geType = geType;
    }

    public void setGeValue(int geValue) {
        this.geValue = geValue;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public void setShiyue(String shiyue) {
        this.shiyue = shiyue;
    }

    public void setZonglun(String zonglun) {
        this.zonglun = zonglun;
    }


    /**
     * Static nested and Serializable, so it can be built on its own and travel with the outer
     * bean; each instance holds one key and one value string, and either may be null.
     */
    public static class DetailsBean implements Serializable {

        private String key;
        private String value;

        public String getKey() {
            return this.key;
        }

        public String getValue() {
            return this.value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}
