/*
 * Gives the list adapter base the item_preview_result layout and creates a ResultPreviewViewHolder
 * for each row, showing DeviceItem scan results.
 */
package com.veldara.create.activity.home.adapter;

import android.content.Context;

import com.common.android.library_common.fragment.adapter.BaseListAdapter;
import com.common.android.library_common.fragment.adapter.BaseViewHolder;
import com.veldara.create.R;
import com.veldara.create.utils.network.networktools.subnet.DeviceItem;

public class ResultPreviewAdapter extends BaseListAdapter<DeviceItem> {
    ResultPreviewViewHolder viewHolder;

    public ResultPreviewAdapter(Context context){
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_preview_result;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        // This field holds only the latest holder returned.
        viewHolder = new ResultPreviewViewHolder(context);
        return viewHolder;
    }
}
