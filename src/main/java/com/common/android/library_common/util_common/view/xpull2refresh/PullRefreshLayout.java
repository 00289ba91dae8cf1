/*
 * Turns pulls reported by an XScrollView into a downward shift of every child except the spinner,
 * which the constructor adds first so the content draws over it. During one gesture onPull runs
 * repeatedly and then onRelease runs once. offset keeps the last shift so that onRelease can
 * decide whether to refresh. While refreshing, pulls are ignored and the content rests at
 * triggerPx until the owner calls setRefreshing(false).
 */
package com.common.android.library_common.util_common.view.xpull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps a scrolling view (an XScrollView, which passes it its top pulls). A pull moves the content
 * down over a spinner; released far enough, it keeps the spinner turning and calls onRefresh until
 * setRefreshing(false).
 */
public class PullRefreshLayout extends FrameLayout {
	public interface OnRefreshListener {
		void onRefresh();
	}

	private final ProgressBar spinner;
	/**
	 * Distance at which a release starts a refresh, and where the content rests while refreshing:
	 * 64dp, which is 128px at density 2.
	 */
	private final int triggerPx;
	private boolean pullDataEnable = true;
	private boolean refreshing;
	/**
	 * Current translation of the content; onRelease compares it with triggerPx.
	 */
	private float offset;
	private OnRefreshListener onRefreshListener;

	public PullRefreshLayout(Context context) {
		this(context, null);
	}

	public PullRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		triggerPx = (int) (64 * density);
		spinner = new ProgressBar(context);
		LayoutParams lp = new LayoutParams((int) (36 * density), (int) (36 * density),
				Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		lp.topMargin = (int) (14 * density);
		spinner.setVisibility(GONE);
		addView(spinner, lp);
	}

	public void setPullDataEnable(boolean enable) {
		pullDataEnable = enable;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
		// Turning on holds the content at the trigger distance, and turning off slides it back to
		// 0 and hides the spinner.
		moveContent(refreshing ? triggerPx : 0);
	}

	/**
	 * The finger has pulled the content distance pixels down from the top.
	 */
	void onPull(float distance) {
		if (pullDataEnable && !refreshing) {
			// The shift is half the finger distance, capped at twice the trigger. At density 2, a
			// 300px pull gives 150px, which is past the 128px trigger; any pull beyond 512px stays
			// at 256px.
			moveContent(Math.min(distance / 2, triggerPx * 2));
		}
	}

	/**
	 * The finger has let go.
	 */
	void onRelease() {
		if (refreshing) {
			return;
		}
		// With pulls disabled, offset stays 0, so this branch only resets the content.
		if (pullDataEnable && offset >= triggerPx) {
			setRefreshing(true);
			if (onRefreshListener != null) {
				onRefreshListener.onRefresh();
			}
		} else {
			moveContent(0);
		}
	}

	private void moveContent(float y) {
		offset = y;
		// The spinner shows only while the content is shifted down.
		spinner.setVisibility(y > 0 ? VISIBLE : GONE);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// The spinner keeps its place; only the content moves.
			if (child != spinner) {
				child.setTranslationY(y);
			}
		}
	}
}
