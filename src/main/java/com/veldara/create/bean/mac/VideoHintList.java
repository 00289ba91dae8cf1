/*
 * Wraps a list of VideoHint entries in one property, list, with a plain getter and setter.
 */
package com.veldara.create.bean.mac;

import java.util.List;

public class VideoHintList {
    private List<VideoHint> list;

    public List<VideoHint> getList() {
        return list;
    }

    public void setList(List<VideoHint> list) {
        this.list = list;
    }
}
