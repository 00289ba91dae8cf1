/*
 * Keeps what one slide needs in order to show itself: an image URL, placeholder, scale type, click
 * and load listeners, and a Bundle for the caller's values. A subclass builds the page view in
 * getView and passes its ImageView to bindImage, which applies the scale type, routes taps to the
 * click listener and starts the load through the shared ImageLoaderManager. Most setters return
 * the slide so they can be chained. The image fields are read when bindImage runs, so they should
 * be set before the pager first asks for a view.
 */
package com.common.android.library_autoscrollview.slideview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.common.android.library_imageloader.ImageLoadListener;
import com.common.android.library_imageloader.ImageLoaderManager;

/**
 * One page of an InfiniteIndicatorLayout: an image from a URL (the placeholder until it loads), a
 * bundle for the caller's own values, and a click listener.
 */
public abstract class SlideView {

    public enum ScaleType {
        CenterCrop
    }

    public interface OnSlideClickListener {
        void onSlideClick(SlideView slider);
    }

    protected final Context context;
    /**
     * One Bundle per slide, returned by getBundle itself, so callers write into it directly.
     */
    private final Bundle bundle = new Bundle();
    private String imageUrl;
    private int placeholder;
    /**
     * CenterCrop is the default and the only value; bindImage maps it to
     * ImageView.ScaleType.CENTER_CROP.
     */
    private ScaleType scaleType = ScaleType.CenterCrop;
    private OnSlideClickListener onSlideClickListener;
    private ImageLoadListener imageLoadListener;

    protected SlideView(Context context) {
        this.context = context;
    }

    /** A new view for the page each time the pager shows it. */
    public abstract View getView();

    public SlideView setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public SlideView setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public SlideView setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public SlideView setOnSlideClickListener(OnSlideClickListener listener) {
        this.onSlideClickListener = listener;
        return this;
    }

    public void setImageLoadListener(ImageLoadListener listener) {
        this.imageLoadListener = listener;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /** Loads the image into target and makes a tap on it report this slide. */
    protected void bindImage(ImageView target) {
        if (scaleType == ScaleType.CenterCrop) {
            target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The listener is looked up when the tap happens, so a listener set after the view was
        // built still receives it.
        target.setOnClickListener(v -> {
            if (onSlideClickListener != null) {
                onSlideClickListener.onSlideClick(this);
            }
        });
        // The placeholder shows until the image loads; null is passed as the load listener when
        // none was set.
        ImageLoaderManager.getInstance().getLoader().loadImage(context, imageUrl, target, placeholder, imageLoadListener);
    }
}
