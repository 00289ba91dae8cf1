/*
 * Feeds the shared list adapter base with the layout_buy_vip_list_item row layout and one
 * BuyCardViewHolder per created row.
 */
package com.veldara.create.activity.home.adapter;

import android.content.Context;

import com.common.android.library_common.fragment.adapter.BaseListAdapter;
import com.common.android.library_common.fragment.adapter.BaseViewHolder;
import com.veldara.create.R;
import com.veldara.create.bean.mac.VipCard;

public class BuyCardAdapter extends BaseListAdapter<VipCard> {
    BuyCardViewHolder viewHolder;

    public BuyCardAdapter(Context context){
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_buy_vip_list_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        // The field is overwritten on each call, so it refers only to the most recently created
        // holder.
        viewHolder = new BuyCardViewHolder(context);
        return viewHolder;
    }
}
