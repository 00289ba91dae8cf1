/*
 * Connects VideoListViewHolder's three ButterKnife fields to the views inside a row. The
 * constructor looks up each id in the source view and casts it to the field's type, and unbind
 * sets the fields back to null.
 */
package com.veldara.create.activity.hint.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldara.create.R;

public class VideoListViewHolder_ViewBinding implements Unbinder {
    private VideoListViewHolder target;

    @UiThread
    public VideoListViewHolder_ViewBinding(VideoListViewHolder target, View source) {
        this.target = target;

        target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoListViewHolder target = this.target;
        // A second unbind call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_video = null;
        target.tv_title = null;
        target.tv_count = null;
    }
}
