/*
 * Supplies the list adapter base with the item_check_position layout and a new
 * CheckPositionViewHolder for each row it creates.
 */
package com.veldara.create.activity.home.adapter;

import android.content.Context;

import com.common.android.library_common.fragment.adapter.BaseListAdapter;
import com.common.android.library_common.fragment.adapter.BaseViewHolder;
import com.veldara.create.R;
import com.veldara.create.bean.mac.CheckPosition;

public class CheckPositionAdapter extends BaseListAdapter<CheckPosition> {
    CheckPositionViewHolder viewHolder;

    public CheckPositionAdapter(Context context){
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_check_position;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        // Only the last holder created is kept in this field.
        viewHolder = new CheckPositionViewHolder(context);
        return viewHolder;
    }
}
