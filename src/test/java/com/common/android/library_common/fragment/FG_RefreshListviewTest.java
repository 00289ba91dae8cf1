/*
 * Drives VideoHintListFragment inside AC_ContainFGBase against StubServer and checks its list
 * behaviour in three steps: the first load, a pull with a smaller page size followed by the
 * automatic next-page load, and clearing the list. The assertions treat pageIndex as the number of
 * the next page to ask for, so it is 2 after page 1 and 3 after page 2.
 */
package com.common.android.library_common.fragment;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.common.android.library_common.R;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.veldara.create.activity.hint.VideoHintListFragment;
import com.veldara.create.bean.mac.VideoHint;
import com.veldara.create.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The paged list, through the video hints page and the stand-in server (4 hints). */
@RunWith(RobolectricTestRunner.class)
public class FG_RefreshListviewTest {

    @Test
    public void pullReplacesTheListTheEndAppendsTheNextPageAndAnEmptyListShowsTheEmptyView() {
        StubServer.ensureStarted();
        AC_ContainFGBase activity = Robolectric.buildActivity(AC_ContainFGBase.class, AC_ContainFGBase.createIntent(
                RuntimeEnvironment.getApplication(), VideoHintListFragment.class.getName(), "")).setup().get();
        // The fragment named in the intent is looked up in the container view R.id.ll_fragment.
        VideoHintListFragment page = (VideoHintListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ll_fragment);

        // Page 1 in pages of 20 holds all four; it is short, so no page 2 is asked for.
        Wait.until(() -> page.adapter.getCount() == 4);
        assertEquals(2, page.pageIndex);
        VideoHint fourth = page.adapter.getItem(3);

        // Pages of 3: a pull loads page 1 again in place of the list, then the end of the list
        // brings page 2 (the fourth hint) after it.
        page.pageSize = 3;
        ListView list = page.getView().findViewById(R.id.lv_refresh);
        long now = SystemClock.uptimeMillis();
        // A DOWN at y 10 and an UP at y 400 300 ms later, with no MOVE events in between, is the
        // pull gesture this list answers to.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 50, 400, 0));
        // pageIndex reaches 3 only after both loads: page 1 again (three hints) sets it to 2, then
        // page 2 (one hint) sets it to 3, and 3 + 1 gives the four counted next.
        Wait.until(() -> page.pageIndex == 3);
        assertEquals(4, page.adapter.getCount());
        // Matching descriptions shows that the appended page lands after the refreshed one, in
        // server order.
        assertEquals(fourth.getDescription(), page.adapter.getItem(3).getDescription());
        View empty = page.getView().findViewById(R.id.ll_empty);
        assertEquals(View.GONE, empty.getVisibility());

        // Called directly, without the server, to cover the empty case.
        page.setListData(null, true);
        assertEquals(0, page.adapter.getCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
