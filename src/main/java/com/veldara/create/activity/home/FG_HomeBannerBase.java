/*
 * Builds the home page's auto-scrolling banner from a list of operation items. setBanners stores
 * the items, maps each one to its cover URL and passes the URLs to showBanners. showBanners
 * releases any previous indicator layout and builds a new one with one slide per URL. The first
 * slide image that loads resizes the banner container to the screen width, keeping the image's
 * aspect ratio, and plays a scale-in animation. Slide clicks come back through onItemClick, which
 * looks up the item at the same index and opens it through LoginNavigator, so bannerItems and the
 * URL list must stay in the same order.
 */
package com.veldara.create.activity.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.android.library_autoscrollview.InfiniteIndicatorLayout;
import com.common.android.library_autoscrollview.indicator.CircleIndicator;
import com.common.android.library_autoscrollview.slideview.DefaultSlideView;
import com.common.android.library_autoscrollview.slideview.SlideView;
import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.log.Logger;
import com.common.android.library_common.util.display.DisplayUtils;
import com.common.android.library_common.util_common.view.FG_BannerBase;
import com.common.android.library_imageloader.ImageLoadListener;
import com.veldara.create.R;
import com.veldara.create.bean.op.BN_OpVo;
import com.veldara.create.utils.LoginNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment Base 加上页头Banner
 */
public class FG_HomeBannerBase extends FG_BannerBase implements FG_BannerBase.OnItemClickListener {

    /**
     * Where the page indicator sits; it is applied to each newly built layout, so a change only
     * shows on the next showBanners call.
     */
    protected InfiniteIndicatorLayout.IndicatorPosition indicatorPosition = InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom;
    /**
     * Items behind the slides; item i here matches slide i, which onItemClick relies on.
     */
    protected List<BN_OpVo> bannerItems = new ArrayList<>();

    /**
     * 获取 banner 图片urls
     */
    protected List<String> getCoverUrls() {
        // One URL per item, in list order, so URL positions match item positions; a null
        // bannerItems gives an empty list, and showBanners then hides the container.
        List<String> covers = new ArrayList<>();
        if (bannerItems != null) {
            for (BN_OpVo item : bannerItems) {
                covers.add(item.getCover());
            }
        }
        return covers;
    }

    /**
     * Sets the inherited loaded flag the first time; later calls leave it true.
     */
    protected void markLoaded() {
        if (!loaded) {
            loaded = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // showBanners does nothing while getView() is null, so every banner it builds sees
        // AnimLine even though this is set after the superclass view is created.
        indicatorMode = InfiniteIndicatorLayout.IndicatorType.AnimLine;
        // Routes slide clicks to onItemClick below.
        setOnItemClickListener(this);
        return v;
    }


    @Override
    public void onItemClick(int position) {
        if (bannerItems != null) {
            // position is the slide index and is used directly as the index into bannerItems.
            BN_OpVo op = bannerItems.get(position);
            LoginNavigator.openOp(getActivity(), op);
        }
    }

    @Override
    protected void showBanners(List<String> bannerUrls) {
        // Reset so that the first image to load in the new set resizes the container again.
        imageSized = false;
        // Without a view there is no container to fill, and the URLs are not stored in that case.
        if (getView() == null) {
            return;
        }
        // Only logs when the same URLs are already shown; the banner is rebuilt anyway.
        if (this.bannerUrls != null && this.bannerUrls.size() == bannerUrls.size() && this.bannerUrls.containsAll(bannerUrls) && hasContent) {
            Logger.error("###########RRRRRRRR BANNER NOT CHANGED");
        }
        this.bannerUrls = bannerUrls;
        final RelativeLayout container = (RelativeLayout) getView().findViewById(R.id.rlScrlooView);
        if (this.bannerUrls != null && this.bannerUrls.size() > 0) {

            // The previous layout is released and dropped so each call starts from a new one.
            if (indicatorLayout != null) {
                indicatorLayout.release();
                indicatorLayout = null;
            }

            // Only AnimLine and CircleNew use the constructor that takes a mode; every other mode
            // falls back to the default constructor.
            if (indicatorMode == InfiniteIndicatorLayout.IndicatorType.AnimLine || indicatorMode == InfiniteIndicatorLayout.IndicatorType.CircleNew) {
                indicatorLayout = new InfiniteIndicatorLayout(indicatorMode, SApplication.getContext());
            } else {
                indicatorLayout = new InfiniteIndicatorLayout(SApplication.getContext());
            }

            indicatorLayout.setIndicatorPosition(indicatorPosition);

            int size = this.bannerUrls.size();
            for (int i = 0; i < size; i++) {
                SlideView slideView = new DefaultSlideView(getActivity());
                // Placeholder shown until the image arrives; useAltPlaceholder chooses between the
                // two drawables.
                slideView.setPlaceholder(useAltPlaceholder ? R.drawable.bg_nomal_two : R.drawable.img_default_banner);
                slideView.setImageUrl(this.bannerUrls.get(i))
                        .setScaleType(SlideView.ScaleType.CenterCrop)
                        .setOnSlideClickListener(FG_HomeBannerBase.this);
                indicatorLayout.addSlider(slideView);

                Bundle bundle = slideView.getBundle();
                // Each slide's bundle records its position under "index", from 0 to size - 1.
                bundle.putInt("index", i);

                slideView.setImageLoadListener(new ImageLoadListener() {
                    @Override
                    public void onLoadSuccess(Bitmap result) {
                        // Runs once per slide that loads; any exception is caught and printed so a
                        // layout error does not escape the callback.
                        try {
                            if (loadingView != null) {
                                loadingView.setVisibility(View.GONE);
                            }
                            if (container != null) {
                                container.setVisibility(View.VISIBLE);
                            }
                            if (result != null) {
                                int w = result.getWidth();
                                int h = result.getHeight();

                                // 1280 is used only when the fragment has no activity; otherwise
                                // the screen width is used.
                                int targetWidth = 1280;
                                if (getActivity() != null) {
                                    targetWidth = DisplayUtils.getScreenWidth(getActivity());
                                }
                                // The height scales with the width to keep the aspect ratio. For
                                // example, a 750x300 bitmap on a 1080-pixel-wide screen gives 300
                                // * (1080 / 750) = 300 * 1.44 = 432.
                                int targetHeight = (int) (h * (targetWidth * 1.0f / w));
                                // Only the first successful load after each showBanners call sizes
                                // the container; later slides leave that size alone.
                                if (!imageSized) {
                                    imageSized = true;
                                    ViewGroup.MarginLayoutParams lp = null;
                                    // The layout params must match the parent's type; for any
                                    // other parent, lp stays null and the container keeps its
                                    // current size.
                                    if (container.getParent() instanceof FrameLayout) {
                                        lp = new FrameLayout.LayoutParams(targetWidth, targetHeight);
                                    } else if (container.getParent() instanceof RelativeLayout) {
                                        lp = new RelativeLayout.LayoutParams(targetWidth, targetHeight);
                                    } else if (container.getParent() instanceof LinearLayout) {
                                        lp = new LinearLayout.LayoutParams(targetWidth, targetHeight);
                                    }

                                    if (lp != null && container != null) {
                                        container.setLayoutParams(lp);
                                        container.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.scale_in));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadFailed() {

                    }
                });


            }

            indicatorLayout.setStopScrollWhenTouch(false);
            // Styling is applied only when the indicator is a CircleIndicator: centered,
            // half-transparent white pages (alpha 126 of 255), fill colour color_05 and no stroke.
            if (indicatorLayout.getPagerIndicator() instanceof CircleIndicator) {
                CircleIndicator pi = (CircleIndicator) indicatorLayout.getPagerIndicator();
                pi.setCentered(true);
                pi.setPageColor(Color.argb(126, 0xFF, 0xFF, 0xFF));
                pi.setFillColor(SApplication.getContext().getResources().getColor(R.color.color_05));
                pi.setStrokeWidth(0);
            }

            // Old children are removed so the container holds only the new layout.
            container.removeAllViews();
            container.addView(indicatorLayout);
            // hasContent is read by the unchanged-URL check on the next call.
            hasContent = true;
            // With a single URL, looping is off and no page-change listener is attached.
            if (this.bannerUrls.size() > 1) {
                indicatorLayout.setOnPageChangeListener(pageChangeListener);
                indicatorLayout.setInfinite(true);
            } else {
                indicatorLayout.setInfinite(false);
            }

        } else {
            // Null or empty URL lists end up here.
            hideContainer(container);
        }

    }


    /**
     * Entry point for new data: it marks the fragment loaded, replaces the items and rebuilds the
     * slides from their covers, which keeps items and slides aligned.
     */
    protected void setBanners(List<BN_OpVo> result) {
        markLoaded();
        this.bannerItems = result;
        showBanners(this.getCoverUrls());
    }


}
