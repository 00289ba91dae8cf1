/*
 * Serializable base for list items, whose itemType stays at Integer.MAX_VALUE until a subclass or
 * caller sets it.
 */
package com.veldara.create.activity.item;

import java.io.Serializable;

public class BaseItem implements Serializable {
    /**
     * 默认的itemType
     */
    public static final int DEFAULT_ITEM_TYPE = Integer.MAX_VALUE;
    public int itemType = DEFAULT_ITEM_TYPE;

    public int getItemType() {
        return itemType;
    }
}
