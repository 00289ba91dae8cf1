/*
 * Drives the feedback page through the shared helpers of FG_Message_LoginTest against the stub
 * server. An empty submit and an overlong text are each refused with their own toast while the
 * page stays open. A text one character shorter is then accepted, a success toast follows, and the
 * page finishes.
 */
package com.veldara.create.activity.name;

import static com.veldara.create.activity.my.FG_Message_LoginTest.click;
import static com.veldara.create.activity.my.FG_Message_LoginTest.open;
import static com.veldara.create.activity.my.FG_Message_LoginTest.str;
import static com.veldara.create.activity.my.FG_Message_LoginTest.type;
import static com.veldara.create.activity.my.FG_Message_LoginTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.veldara.create.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Feedback: its limits, then the server stores it and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest {

    @Test
    public void limitsThenSubmit() {
        StubServer.ensureStarted();
        Activity page = open(FeedbackFragment.class);
        click(page, R.id.tv_submit);
        assertEquals(str(R.string.feedback_hint_7), ShadowToast.getTextOfLatestToast());
        StringBuilder text = new StringBuilder();
        // 201 characters is one more than the submit accepts; text.substring(1) below leaves 200,
        // which goes through.
        for (int i = 0; i < 201; i++) {
            text.append('好');
        }
        type(page, R.id.et_feedback, text.toString());
        click(page, R.id.tv_submit);
        assertEquals(str(R.string.feedback_hint_9), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        type(page, R.id.et_feedback, text.substring(1));
        click(page, R.id.tv_submit);
        // The success toast only comes after the server round trip, so it is waited for instead of
        // being read at once like the refusals above.
        waitToast(R.string.submit_success);
        assertTrue(page.isFinishing());
    }
}
