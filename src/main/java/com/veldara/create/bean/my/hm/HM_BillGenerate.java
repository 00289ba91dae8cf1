/*
 * Carries a person's details: surname, name, gender, birthday and a province, city and county
 * location as strings, plus a born flag. Each has a getter and setter with no checks.
 */
package com.veldara.create.bean.my.hm;

public class HM_BillGenerate {
    /**
     * Kept as text; no date format is enforced or parsed here.
     */
    private String birthday;
    private String city;
    private String county;
    private String gender;
    private String name;
    private String province;
    /**
     * Stored apart from name; nothing here joins the two into one full name.
     */
    private String surname;
    /**
     * Defaults to false until setBorn is called; nothing here ties it to whether birthday is set.
     */
    private boolean born;

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getSurname() {
        return surname;
    }

    public boolean isBorn() {
        return born;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBorn(boolean born) {
        this.born = born;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }
}
