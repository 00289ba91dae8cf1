/*
 * Menu entry holding an icon resource, a label and a type constant, plus a factory for the fixed
 * home menu. genFunMenuItems returns a new list of four items on each call, in the order
 * trouble-shoot, tips, update, me; none sets itemType, so all keep the BaseItem default.
 */
package com.veldara.create.activity.item;

import com.veldara.create.R;

import java.util.ArrayList;
import java.util.List;

public class FunMenuItem extends BaseItem {
    public static final int TYPE_TROUBLE_SHOOT = 1;

    public static final int TYPE_TIPS = 2;

    public static final int TYPE_UPDATE = 3;

    public static final int TYPE_ME = 4;

    public static final int TYPE_SETTING = 5;

    public int iconResId;
    public String text;
    /**
     * Holds one of the TYPE_ constants, 1 to 5, separate from BaseItem.itemType.
     */
    public int type;

    public FunMenuItem(int iconId, String text, int type) {
        super();
        this.iconResId = iconId;
        this.text = text;
        this.type = type;
    }

    public static final List<FunMenuItem> genFunMenuItems() {
        List<FunMenuItem> items = new ArrayList<FunMenuItem>();
        FunMenuItem troubleShootItem = new FunMenuItem(R.drawable.ic_home_menu_home, "订单查询", TYPE_TROUBLE_SHOOT);
        FunMenuItem tipsItem = new FunMenuItem(R.drawable.ic_home_menu_tips, "意见反馈", TYPE_TIPS);
        FunMenuItem updateItem = new FunMenuItem(R.drawable.ic_settings_update, "功能升级", TYPE_UPDATE);
        new FunMenuItem(R.drawable.ic_home_menu_setting, "设置", TYPE_SETTING);
        FunMenuItem meItem = new FunMenuItem(R.drawable.ic_home_menu_me, "关于我们", TYPE_ME);
        items.add(troubleShootItem);
        items.add(tipsItem);
        items.add(updateItem);
        items.add(meItem);
        return items;

    }
}
