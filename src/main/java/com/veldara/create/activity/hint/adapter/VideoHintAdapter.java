/*
 * Adapts VideoHint items to list rows: BaseListAdapter uses item_video_list as the row layout and
 * asks createViewHolder for a VideoListViewHolder to fill each row.
 */
package com.veldara.create.activity.hint.adapter;

import android.content.Context;

import com.common.android.library_common.fragment.adapter.BaseListAdapter;
import com.common.android.library_common.fragment.adapter.BaseViewHolder;
import com.veldara.create.R;
import com.veldara.create.bean.mac.VideoHint;

/**
 * 条目Adapter
 */

public class VideoHintAdapter extends BaseListAdapter<VideoHint> {

    public VideoHintAdapter(Context context) {
        super(context);
    }

    /**
     * Holds only the most recently created row holder, because every createViewHolder call
     * overwrites it.
     */
    VideoListViewHolder holder;

    @Override
    protected int getLayoutId() {
        return R.layout.item_video_list;
    }

    @Override
    protected BaseViewHolder createViewHolder(Context context) {
        this.holder = new VideoListViewHolder(context);
        return this.holder;
    }
}
