/*
 * Bean for one order entry, with a Gson annotation that renames one field on the JSON side.
 */
package com.veldara.create.bean.order;

import com.google.gson.annotations.SerializedName;

public class BN_VipOrder {

    private String birthday;
    private String from;
    private String gender;
    /**
     * Defaults to false when it is never set.
     */
    private boolean paid;
    private String serialnumber;
    private String surname;
    /**
     * Gson reads and writes this field under the JSON key time, so renaming addTime in Java keeps
     * the wire format, while a JSON key named addTime would not fill it.
     */
    @SerializedName("time")
    private String addTime;

    public String getAddTime() {
        return addTime;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFrom() {
        return from;
    }

    public String getGender() {
        return gender;
    }

    public String getSerialnumber() {
        return serialnumber;
    }

    public String getSurname() {
        return surname;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

}
