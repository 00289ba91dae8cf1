/*
 * Watches every touch before its children see it. A downward drag that starts with the view
 * already at the top becomes a "pull": the rest of that gesture is taken away from the children
 * and from the scrolling, and it is handled here. A pull is then either measured on release
 * against its own threshold or forwarded step by step to a PullRefreshLayout. Separately, scroll
 * changes that reach the bottom call onLoadMore.
 */
package com.common.android.library_common.util_common.view.xpull2refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * A ScrollView that notices pulls at its top. With its own pull-refresh on, a pull released far
 * enough calls onRefresh; with it off, the pull goes to the PullRefreshLayout set on it. With
 * load-more and auto-load on, reaching the bottom calls onLoadMore.
 */
public class XScrollView extends ScrollView {
	public interface IXScrollViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = true;
	private boolean autoLoadEnable = true;
	private IXScrollViewListener listener;
	private PullRefreshLayout pullRefreshLayout;
	private String refreshTime;
	/**
	 * Minimum finger travel, in pixels, before a drag can count as a pull.
	 */
	private final int touchSlop;
	private float downY;
	/**
	 * True from the move that starts a pull until the matching up or cancel.
	 */
	private boolean pulling;

	public XScrollView(Context context) {
		this(context, null);
	}

	public XScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
	}

	public void setAutoLoadEnable(boolean enable) {
		autoLoadEnable = enable;
	}

	public void setIXScrollViewListener(IXScrollViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshLayout(PullRefreshLayout layout) {
		pullRefreshLayout = layout;
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
	}

	/**
	 * The refresh has ended at the given time.
	 */
	public void stopRefresh(String time) {
		refreshTime = time;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// Screen coordinates are used because the PullRefreshLayout translates this view
				// during a pull, which would shift local coordinates under the finger.
				downY = ev.getRawY();
				pulling = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float distance = ev.getRawY() - downY;
				// A pull starts only once a downward move passes the slop while nothing is above
				// to scroll back to; an upward drag or a drag in mid-content scrolls as usual.
				if (!pulling && distance > touchSlop && !canScrollVertically(-1)) {
					pulling = true;
					// The children and the scroll itself stop following this gesture.
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(cancel);
					cancel.recycle();
				}
				if (pulling) {
					if (!pullRefreshEnable && pullRefreshLayout != null) {
						// A finger moved back above its start point gives 0, not a negative shift.
						pullRefreshLayout.onPull(Math.max(0, distance));
					}
					// While pulling, super is skipped entirely, so the content neither scrolls nor
					// sees the moves.
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// A system cancel also ends a pull and is treated like a release.
				if (pulling) {
					pulling = false;
					if (!pullRefreshEnable && pullRefreshLayout != null) {
						pullRefreshLayout.onRelease();
					} else if (pullRefreshEnable && listener != null
							&& ev.getRawY() - downY > 128 * getResources().getDisplayMetrics().density) {
						listener.onRefresh();
					}
					return true;
				}
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Fires when a downward scroll step lands where no further downward scrolling is possible;
		// at the bottom t stops growing, so repeated flings there add no calls.
		if (pullLoadEnable && autoLoadEnable && listener != null && t > oldt && !canScrollVertically(1)) {
			listener.onLoadMore();
		}
	}
}
