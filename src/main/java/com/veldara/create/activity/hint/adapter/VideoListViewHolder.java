/*
 * Fills one video hint row from a VideoHint. The icon URL is loaded into iv_video with all corners
 * rounded, the description becomes the title and the view number becomes the count text.
 * VideoListViewHolder_ViewBinding assigns the three views before bindData can use them.
 */
package com.veldara.create.activity.hint.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.library_common.fragment.adapter.BaseViewHolder;
import com.common.android.library_imageloader.ImageLoaderManager;
import com.common.android.library_imageloader.transform.RoundedTransform;
import com.veldara.create.R;
import com.veldara.create.bean.mac.VideoHint;

public class VideoListViewHolder extends BaseViewHolder<VideoHint> {

    @BindView(R.id.iv_video)
    ImageView iv_video;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_count)
    TextView tv_count;

    /**
     * Kept from the constructor because the image loader takes a context on every load.
     */
    private Context context;

    public VideoListViewHolder(Context context) {
        this.context = context;
    }

    @Override
    public void bindData(int position, VideoHint data) {

        ImageLoaderManager.getInstance().getLoader().loadRoundImage(context, data.getIconUrl(), iv_video, 5, RoundedTransform.CornerType.ALL);
        tv_title.setText(data.getDescription());
        tv_count.setText(data.getViewNumber());
    }
}
