/*
 * Holds a ViewPager and a CircleIndicator in one RelativeLayout, both built in the constructor.
 * addSlider appends a SlideView, updates the dot count and rebuilds the pages. setInfinite widens
 * the adapter's count and starts a Runnable on the main thread that reposts itself and turns one
 * page per interval. Every page change is reduced to a slide index (position modulo slide count)
 * before it reaches the indicator and any caller's listener. A touch cancels the pending turn and
 * its release schedules it anew; release() or setInfinite(false) stops the turning.
 */
package com.common.android.library_autoscrollview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.android.library_autoscrollview.indicator.CircleIndicator;
import com.common.android.library_autoscrollview.slideview.SlideView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of slides with a page indicator. Set infinite, it wraps round and turns to the next page
 * every few seconds (pausing while touched, if asked).
 */
public class InfiniteIndicatorLayout extends RelativeLayout {

    public enum IndicatorPosition {
        Center_Bottom
    }

    public enum IndicatorType {
        Default, AnimLine, CircleNew
    }

    /**
     * Delay between automatic turns, and before the first turn after setInfinite or after a touch
     * ends.
     */
    private static final long INTERVAL_MS = 4000;
    /** Laps each way that an infinite pager offers before it would reach an end. */
    private static final int LAPS = 500;

    private final ViewPager pager;
    private final CircleIndicator indicator;
    private final List<SlideView> slides = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean infinite;
    private boolean stopScrollWhenTouch = true;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    /**
     * Advances one page with animation and posts itself again, so once posted it runs until
     * removeCallbacks; every posting site removes it first, so only one loop ever runs.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // With 3 slides and infinite set, the count is 3 × 500 × 2 = 3000 positions; a single
            // slide, or infinite off, gives the plain slide count, so nothing wraps.
            return infinite && slides.size() > 1 ? slides.size() * LAPS * 2 : slides.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Maps the wide position back to a slide (position 1501 with 3 slides shows slide 1)
            // and asks that slide for its view, so every position gets a view of its own.
            View view = slides.get(position % slides.size()).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes each notifyDataSetChanged drop and rebuild all pages, which
            // addSlider and setInfinite rely on when the count changes.
            return POSITION_NONE;
        }
    };

    public InfiniteIndicatorLayout(Context context) {
        this(IndicatorType.Default, context);
    }

    public InfiniteIndicatorLayout(IndicatorType type, Context context) {
        super(context);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null) {
                    // Positions are passed on modulo the slide count, so the caller only sees 0 to
                    // size − 1.
                    onPageChangeListener.onPageScrolled(position % slides.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The indicator highlights the slide, not the wide pager position.
                indicator.setCurrent(position % slides.size());
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position % slides.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only AnimLine gives the line style; Default and CircleNew both draw dots.
        indicator = new CircleIndicator(context, type == IndicatorType.AnimLine);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The indicator's LayoutParams must exist before this call, which the addView just above
        // supplies.
        setIndicatorPosition(IndicatorPosition.Center_Bottom);
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        // Places the indicator at the bottom centre with a bottom margin of 8dp converted to
        // pixels; Center_Bottom is the only position.
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        indicator.setLayoutParams(lp);
    }

    public void addSlider(SlideView slide) {
        slides.add(slide);
        // The indicator always gets the real slide count, whatever the pager's count.
        indicator.setCount(slides.size());
        adapter.notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        onPageChangeListener = listener;
    }

    public void setStopScrollWhenTouch(boolean stop) {
        stopScrollWhenTouch = stop;
    }

    public Object getPagerIndicator() {
        return indicator;
    }

    /** Infinite: start in the middle of the laps and turn the pages; otherwise stand still. */
    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        adapter.notifyDataSetChanged();
        // Removing first keeps repeated calls from stacking two loops, and is what makes
        // setInfinite(false) stop the turning.
        handler.removeCallbacks(nextPage);
        if (infinite && slides.size() > 1) {
            // Starting in the middle leaves 1500 pages each way with 3 slides; 3 × 500 = 1500 is a
            // multiple of the slide count, so the first slide shows. The jump is made without
            // animation.
            pager.setCurrentItem(slides.size() * LAPS, false);
            handler.postDelayed(nextPage, INTERVAL_MS);
        }
    }

    /** Stops the page turning. */
    public void release() {
        handler.removeCallbacks(nextPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event of a touch cancels the pending turn; only the end of the touch (up or
        // cancel) posts it again, so the next turn comes a full interval after release. The event
        // is always passed on to the children.
        if (stopScrollWhenTouch && infinite && slides.size() > 1) {
            handler.removeCallbacks(nextPage);
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                handler.postDelayed(nextPage, INTERVAL_MS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
