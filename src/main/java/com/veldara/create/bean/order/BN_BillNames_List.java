/*
 * Flat Serializable record of one name entry (id, surname, fullname, birthday and two analyse
 * strings), exposed through plain getters and setters.
 */
package com.veldara.create.bean.order;

import java.io.Serializable;

public class BN_BillNames_List implements Serializable {

    private String analyse3cai;

    private String analyseSerialnumber;

    /**
     * birthday is kept as a raw String, and nothing here parses it or checks its format.
     */
    private String birthday;

    private String fullname;

    /**
     * As a primitive int, id defaults to 0 when it is never set, so 0 can't be told apart from a
     * missing value.
     */
    private int id;

    private String surname;


    public String getAnalyse3cai() {
        return this.analyse3cai;
    }

    public String getAnalyseSerialnumber() {
        return this.analyseSerialnumber;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getFullname() {
        return this.fullname;
    }

    public int getId() {
        return this.id;
    }

    public String getSurname() {
        return this.surname;
    }

    public void setAnalyse3cai(String analyse3cai) {
        this.analyse3cai = analyse3cai;
    }

    public void setAnalyseSerialnumber(String analyseSerialnumber) {
        this.analyseSerialnumber = analyseSerialnumber;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

}
