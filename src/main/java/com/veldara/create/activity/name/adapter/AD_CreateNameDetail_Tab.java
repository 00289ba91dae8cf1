/*
 * Builds the pages of a tabbed pager for one name order: each position gets a new fragment, and
 * every page receives the same order detail given to the constructor. Each page's arguments come
 * from that fragment class's own static helper, which takes the detail object.
 */
package com.veldara.create.activity.name.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.common.android.library_common.fragment.tab.AD_Tab_Base;
import com.veldara.create.activity.name.FG_Name_Base_Tab_1;
import com.veldara.create.activity.name.FG_Name_Base_Tab_Ge5;
import com.veldara.create.activity.name.FG_Name_Tab_2;
import com.veldara.create.activity.name.FG_Name_Tab_Bazi;
import com.veldara.create.activity.name.FG_Name_Tab_Shengxiao;
import com.veldara.create.bean.order.BN_BillNameDetail;

public class AD_CreateNameDetail_Tab extends AD_Tab_Base {
    /**
     * Set once by the constructor and read again each time getItem builds a page, so every page's
     * arguments are derived from this same object.
     */
    protected BN_BillNameDetail billDetail;
    protected String name;

    public AD_CreateNameDetail_Tab(Context context, FragmentManager fm, BN_BillNameDetail billDetail) {
        super(context, fm);
        this.billDetail = billDetail;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle args = new Bundle();
        args.putInt("position", position);

        // Positions 0 to 3 each map to their own fragment, and any other value goes to the last
        // branch. For example, position 4, position 7 or a negative position all yield
        // FG_Name_Tab_Bazi.
        if (position == 0) {
            fragment = new FG_Name_Base_Tab_1();
            fragment.setArguments(FG_Name_Base_Tab_1.newInstance(billDetail));
        } else if (position == 1) {
            fragment = new FG_Name_Tab_2();
            fragment.setArguments(FG_Name_Tab_2.createArguments(billDetail));
        } else if (position == 2) {
            fragment = new FG_Name_Base_Tab_Ge5();
            fragment.setArguments(FG_Name_Base_Tab_Ge5.newInstance(billDetail));
        }else if (position == 3) {
            fragment = new FG_Name_Tab_Shengxiao();
            fragment.setArguments(FG_Name_Tab_Shengxiao.createArguments(billDetail));
        }else   {
            fragment = new FG_Name_Tab_Bazi();
            fragment.setArguments(FG_Name_Tab_Bazi.createArguments(billDetail));
        }

        return fragment;
    }
}
