/*
 * Nests an XScrollView, with its own pull turned off, inside a PullRefreshLayout. It then drags a
 * long downward pull on the scroll view with synthetic touch events. The test checks that the
 * layout, not the scroll view, runs the refresh, and that ending the refresh puts the view back.
 */
package com.common.android.library_common.util_common.view.xpull2refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home form's pull-to-refresh: the scroll view, its own pull off, hands a top pull to the layout. */
@RunWith(RobolectricTestRunner.class)
public class PullRefreshTest {
	@Test
	public void topPullOnScrollViewRefreshesLayout() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullRefreshLayout layout = new PullRefreshLayout(activity);
		XScrollView scrollView = new XScrollView(activity);
		scrollView.addView(new TextView(activity));
		layout.addView(scrollView);
		activity.setContentView(layout);
		// Both calls are needed: with the scroll view's own pull off and the layout linked, a pull
		// at the top is handed to the layout.
		scrollView.setPullRefreshEnable(false);
		scrollView.setPullRefreshLayout(layout);
		final int[] refreshes = {0};
		layout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshes[0]++;
			}
		});

		// 400 dp in pixels, so the pull has the same physical length at any density; the two moves
		// go halfway, then all the way.
		float pull = 400 * activity.getResources().getDisplayMetrics().density;
		touch(scrollView, MotionEvent.ACTION_DOWN, 10);
		touch(scrollView, MotionEvent.ACTION_MOVE, 10 + pull / 2);
		touch(scrollView, MotionEvent.ACTION_MOVE, 10 + pull);
		touch(scrollView, MotionEvent.ACTION_UP, 10 + pull);
		assertEquals(1, refreshes[0]);
		// While refreshing, the layout keeps the content shifted down.
		assertTrue(scrollView.getTranslationY() > 0);

		layout.setRefreshing(false);
		// setRefreshing(false) returns the translation to exactly zero.
		assertEquals(0f, scrollView.getTranslationY(), 0f);
	}

	private static void touch(XScrollView view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		// obtain takes an event from a shared pool, so it is recycled after dispatch; x stays at
		// 10, so the gesture is purely vertical.
		MotionEvent ev = MotionEvent.obtain(now, now, action, 10, y, 0);
		view.dispatchTouchEvent(ev);
		ev.recycle();
	}
}
