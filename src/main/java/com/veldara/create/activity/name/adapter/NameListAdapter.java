/*
 * Binds BN_BillNames_List items to rows inflated from item_name_list. Each holder gets the keyword
 * passed to the constructor. The base adapter asks for the layout through getLayoutId and for
 * holders through createViewHolder.
 */
package com.veldara.create.activity.name.adapter;

import android.content.Context;

import com.common.android.library_common.fragment.adapter.BaseViewHolder;
import com.veldara.create.R;
import com.veldara.create.bean.order.BN_BillNames_List;

public class NameListAdapter extends com.common.android.library_common.fragment.adapter.BaseListAdapter<BN_BillNames_List> {

    public NameListAdapter(Context context, String keyword) {
        super(context);
        this.keyword = keyword;
    }
    String keyword;
    /**
     * Each createViewHolder call overwrites this, so it only ever refers to the last holder made.
     */
    NameListViewHolder holder;
    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        holder = new NameListViewHolder(context, keyword);
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_name_list;
    }
}
