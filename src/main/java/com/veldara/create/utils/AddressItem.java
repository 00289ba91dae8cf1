/*
 * One node of a region tree such as province, city and district. Each item carries a display name,
 * a code value and an id, and its children list holds the next level down. The list is null until
 * setChildren is called. AddressDialog hands the whole tree to the picker.
 */
package com.veldara.create.utils;

import java.util.List;

/**
 * 省市区entity
 */
public class AddressItem {
    private String name; //名称
    private String value; //码值
    private String id;

    private List<AddressItem> children;

    public String getName() {
        return name;
    }


    public String getValue() {
        return value;
    }

    public List<AddressItem> getChildren() {
        return children;
    }

    public void setChildren(List<AddressItem> children) {
        this.children = children;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
