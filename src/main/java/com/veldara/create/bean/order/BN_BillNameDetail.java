/*
 * Groups the parts of one name report into a single Serializable bean: a BN_BillNames_List record,
 * birth dates, BN_NameEight data, per-character BN_NameBase entries, a list of BN_NameGe results,
 * and BN_NameCai and BN_NameXingzuo sections. Each nested type shown implements Serializable, so
 * the whole tree can go through Java serialization as long as the List instances stored in it are
 * serializable too.
 */
package com.veldara.create.bean.order;

import java.io.Serializable;
import java.util.List;

public class BN_BillNameDetail implements Serializable {

    private BN_NameCai analyse3cai;

    /**
     * Lists stay null until set, and setters keep the caller's reference, so later changes to that
     * list show through the getter.
     */
    private List<BN_NameGe> analyse5ge;

    private BN_NameXingzuo analyseXingzuo;

    private List<BN_NameBase> base;

    private BN_NameBirth birthday;

    private BN_NameEight eight;

    private BN_BillNames_List name;

    public BN_NameCai getAnalyse3cai() {
        return this.analyse3cai;
    }

    public List<BN_NameGe> getAnalyse5ge() {
        return this.analyse5ge;
    }

    public BN_NameXingzuo getAnalyseXingzuo() {
        return this.analyseXingzuo;
    }

    public List<BN_NameBase> getBase() {
        return this.base;
    }

    public BN_NameBirth getBirthday() {
        return this.birthday;
    }

    public BN_NameEight getEight() {
        return this.eight;
    }

    public BN_BillNames_List getName() {
        return this.name;
    }

    public void setAnalyse3cai(BN_NameCai analyse3cai) {
        this.analyse3cai = analyse3cai;
    }

    public void setAnalyse5ge(List<BN_NameGe> analyse5ge) {
        this.analyse5ge = analyse5ge;
    }

    public void setAnalyseXingzuo(BN_NameXingzuo analyseXingzuo) {
        this.analyseXingzuo = analyseXingzuo;
    }

    public void setBase(List<BN_NameBase> base) {
        this.base = base;
    }

    public void setBirthday(BN_NameBirth birthday) {
        this.birthday = birthday;
    }

    public void setEight(BN_NameEight eight) {
        this.eight = eight;
    }

    public void setName(BN_BillNames_List name) {
        this.name = name;
    }

}
