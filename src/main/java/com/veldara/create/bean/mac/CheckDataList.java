/*
 * Wraps a list of CheckDataRequest summaries in one property, list, with a getter and setter that
 * store and return the same reference.
 */
package com.veldara.create.bean.mac;

import java.util.List;

public class CheckDataList {
    private List<CheckDataRequest> list;

    public List<CheckDataRequest> getList() {
        return list;
    }

    public void setList(List<CheckDataRequest> list) {
        this.list = list;
    }
}
