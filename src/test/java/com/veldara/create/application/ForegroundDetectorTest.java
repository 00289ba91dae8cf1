/*
 * Checks ForegroundDetector's timing. It reports foreground as soon as an activity is resumed.
 * Moving from one activity to another does not count as leaving, since the next one resumes before
 * the delay runs out. Background is reported only once BACKGROUND_DELAY_MS has passed with nothing
 * resumed. The listener must see exactly one change each way.
 */
package com.veldara.create.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ForegroundDetectorTest {

    @Test
    public void backgroundOnlyAfterDelayAndNotBetweenActivities() {
        // init is given the application, so the activities built below are seen by the detector.
        ForegroundDetector detector = ForegroundDetector.init(RuntimeEnvironment.getApplication());
        final List<String> events = new ArrayList<>();
        detector.addListener(new ForegroundDetector.ForegroundListener() {
            @Override
            public void onBecameForeground() {
                events.add("foreground");
            }

            @Override
            public void onBecameBackground() {
                events.add("background");
            }
        });

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(detector.isForeground());
        first.pause();
        // The second activity resumes before any delay has passed. Idling for twice the delay
        // afterwards shows that the pause of the first was not taken as leaving.
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ForegroundDetector.BACKGROUND_DELAY_MS * 2));
        assertTrue(detector.isForeground());

        second.pause();
        // 100 ms short of the delay, it still reports foreground; 200 ms more takes the time past
        // the delay and it switches.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ForegroundDetector.BACKGROUND_DELAY_MS - 100));
        assertTrue(detector.isForeground());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(detector.isForeground());
        // The pause between the two activities added no extra background and foreground pair.
        assertEquals("[foreground, background]", events.toString());
    }
}
