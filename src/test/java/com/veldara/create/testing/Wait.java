/*
 * Polls a condition for at most 15 seconds of wall-clock time. Each round idles the main looper
 * before checking, so callbacks posted from request threads run first, and then sleeps 20 ms. An
 * AssertionError is rethrown as is; any other exception, from the condition or from the sleep, is
 * wrapped in an AssertionError.
 */
package com.veldara.create.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the paused main looper until a condition holds (requests answer on other threads). */
public final class Wait {
    private Wait() {
    }

    public static void until(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("condition not met in time");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
