/*
 * Binds a list of BN_Vipcard cards to item_taocan rows through BaseListAdapter, which asks this
 * class for the layout id and for a holder for each row.
 */
package com.veldara.create.activity.name.adapter;

import android.content.Context;

import com.common.android.library_common.fragment.adapter.BaseListAdapter;
import com.common.android.library_common.fragment.adapter.BaseViewHolder;
import com.veldara.create.R;
import com.veldara.create.bean.order.BN_Vipcard;

public class NameBuyCardAdapter extends BaseListAdapter<BN_Vipcard> {

    /**
     * Overwritten on each createViewHolder call, so it refers only to the most recently created
     * holder.
     */
    NameBuyCardViewHolder viewHolder;

    public NameBuyCardAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {

        viewHolder = new NameBuyCardViewHolder(context);

        return viewHolder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_taocan;
    }
}
