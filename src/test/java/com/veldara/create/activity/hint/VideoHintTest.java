/*
 * Opens the main screen on tab index 1 and checks the video hint list, a child fragment in
 * rl_content. The list must fill from the server with four rows, and the first row must show its
 * title and a formatted count.
 */
package com.veldara.create.activity.hint;

import static com.veldara.create.testing.CameraTesting.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.veldara.create.R;
import com.veldara.create.testing.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoHintTest {

    @After
    public void tearDown() {
        finish();
    }

    @Test
    public void tabTwoListsTheServersVideoHints() {
        VideoHintFragment hints = fragment(startMain(1), VideoHintFragment.class);
        assertTrue(hints.isVisible());
        VideoHintListFragment list = (VideoHintListFragment) hints.getChildFragmentManager().findFragmentById(R.id.rl_content);
        ListView listView = list.getView().findViewById(com.common.android.library_common.R.id.lv_refresh);
        // Rows arrive asynchronously, so the test waits for the adapter to reach four items before
        // reading one.
        Wait.until(() -> listView.getAdapter().getCount() == 4);
        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals("酒店房间如何检查隐藏摄像头", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The count is shown in its formatted form "1.2万", not as the raw number.
        assertEquals("1.2万", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
    }
}
