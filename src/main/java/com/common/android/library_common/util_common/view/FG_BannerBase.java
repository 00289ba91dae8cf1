/*
 * Fragment base that turns a list of image URLs into a scrolling banner. showBanners builds a
 * fresh InfiniteIndicatorLayout with one DefaultSlideView per URL, stores each slide's index in
 * its bundle and places the layout in the rlScrlooView container; onSlideClick reads that index
 * back for the item listener. The layout is released whenever it is replaced and when the view is
 * destroyed.
 */
package com.common.android.library_common.util_common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.common.android.library_autoscrollview.InfiniteIndicatorLayout;
import com.common.android.library_autoscrollview.slideview.DefaultSlideView;
import com.common.android.library_autoscrollview.slideview.SlideView;
import com.common.android.library_common.R;
import com.common.android.library_common.fragment.FG_BtBase;

import java.util.List;

/**
 * A banner: slides of images in an InfiniteIndicatorLayout inside rlScrlooView; a tap on a slide
 * reports its index to the OnItemClickListener.
 */
public class FG_BannerBase extends FG_BtBase implements SlideView.OnSlideClickListener {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    protected List<String> bannerUrls;
    /**
     * True after slides are shown, false after hideContainer.
     */
    protected boolean hasContent;
    protected boolean imageSized;
    protected boolean loaded;
    protected boolean useAltPlaceholder;
    protected View loadingView;
    protected InfiniteIndicatorLayout indicatorLayout;
    /**
     * Read when showBanners builds the layout, so set it and pageChangeListener before that call.
     */
    protected InfiniteIndicatorLayout.IndicatorType indicatorMode = InfiniteIndicatorLayout.IndicatorType.Default;
    protected ViewPager.OnPageChangeListener pageChangeListener;
    private OnItemClickListener onItemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fg_banner, container, false);
        loadingView = view.findViewById(R.id.pb_banner_loading);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (indicatorLayout != null) {
            indicatorLayout.release();
        }
        super.onDestroyView();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onSlideClick(SlideView slider) {
        if (onItemClickListener != null) {
            // The index comes from the bundle filled in showBanners and counts from 0.
            onItemClickListener.onItemClick(slider.getBundle().getInt("index"));
        }
    }

    /** One slide per URL, each knowing its index; none hides the banner. */
    protected void showBanners(List<String> bannerUrls) {
        this.bannerUrls = bannerUrls;
        // getView() is non-null only between onCreateView and onDestroyView, so this must be
        // called within that span.
        RelativeLayout container = getView().findViewById(R.id.rlScrlooView);
        if (bannerUrls == null || bannerUrls.isEmpty()) {
            hideContainer(container);
            return;
        }
        if (indicatorLayout != null) {
            indicatorLayout.release();
        }
        indicatorLayout = new InfiniteIndicatorLayout(indicatorMode, getActivity());
        for (int i = 0; i < bannerUrls.size(); i++) {
            // Each slide reports its clicks to this fragment's onSlideClick.
            SlideView slide = new DefaultSlideView(getActivity()).setImageUrl(bannerUrls.get(i)).setOnSlideClickListener(this);
            slide.getBundle().putInt("index", i);
            indicatorLayout.addSlider(slide);
        }
        indicatorLayout.setOnPageChangeListener(pageChangeListener);
        // The container is cleared first so that only the new layout remains.
        container.removeAllViews();
        container.addView(indicatorLayout);
        container.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        // A single URL gives a banner that does not loop; two or more URLs loop.
        indicatorLayout.setInfinite(bannerUrls.size() > 1);
        hasContent = true;
    }

    protected void hideContainer(RelativeLayout container) {
        container.setVisibility(View.GONE);
        // The loading view is hidden in both outcomes, so it shows only until the first call.
        loadingView.setVisibility(View.GONE);
        hasContent = false;
    }
}
