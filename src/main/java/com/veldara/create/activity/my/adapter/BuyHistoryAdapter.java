/*
 * Supplies a list adapter of CheckDataRequest rows that inflates item_buy_history for each row and
 * pairs it with a BuyHistoryViewHolder, which does the binding.
 */
package com.veldara.create.activity.my.adapter;

import android.content.Context;

import com.common.android.library_common.fragment.adapter.BaseListAdapter;
import com.common.android.library_common.fragment.adapter.BaseViewHolder;
import com.veldara.create.R;
import com.veldara.create.bean.mac.CheckDataRequest;

public class BuyHistoryAdapter extends BaseListAdapter<CheckDataRequest> {
    /**
     * Overwritten on each createViewHolder call, so it refers only to the most recently created
     * holder, not to every row.
     */
    BuyHistoryViewHolder holder;

    public BuyHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_buy_history;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        holder = new BuyHistoryViewHolder(context);
        return holder;
    }

}
