/*
 * Tracks whether the app has a resumed activity and tells registered listeners when it goes to the
 * foreground or the background. A single instance is registered as activity lifecycle callbacks. A
 * resume marks the app foreground at once. A pause schedules a check after BACKGROUND_DELAY_MS
 * that reports background only if no activity resumed in the meantime. This keeps a switch between
 * two activities (pause A, then resume B) from firing a background event and then a foreground
 * event. An exception from one listener is logged and the rest are still notified.
 */
package com.veldara.create.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.common.android.library_common.log.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundDetector implements Application.ActivityLifecycleCallbacks {

    /**
     * Grace period after a pause: a resume within 500 ms cancels the pending background report.
     */
    public static final long BACKGROUND_DELAY_MS = 500L;

    public static final String TAG = ForegroundDetector.class.getName();

    private static ForegroundDetector instance;

    private boolean foreground = false;

    /**
     * True from a pause until the next resume. The delayed check needs this and foreground both
     * true before it reports background.
     */
    private boolean paused = true;

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that creates
     * the detector, and the delayed checks run there.
     */
    private Handler handler = new Handler();

    /**
     * Copy-on-write, so listeners can be added or removed while a notification loop is iterating.
     */
    private List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The latest scheduled background check, kept so that a later pause or resume can cancel it.
     */
    private Runnable pendingCheck;

    /**
     * Creates and registers the singleton only once. Later calls return the same instance without
     * registering again.
     */
    public static ForegroundDetector init(Application application) {
        if (instance == null) {
            instance = new ForegroundDetector();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * Throws unless init, getOrCreate or getFromContext has already created the instance.
     */
    public static ForegroundDetector getInstance() {
        if (instance != null) {
            return instance;
        }
        throw new IllegalStateException(
                "Foreground is not initialised - invoke at least once with parameterised init/get");
    }

    public static ForegroundDetector getOrCreate(Application application) {
        if (instance == null) {
            init(application);
        }
        return instance;
    }

    /**
     * If no instance exists yet, initialises one from the context's application context, provided
     * that context is an Application.
     */
    public static ForegroundDetector getFromContext(Context context) {
        if (instance != null) {
            return instance;
        }
        Context appContext = context.getApplicationContext();
        if (appContext instanceof Application) {
            return init((Application) appContext);
        }
        throw new IllegalStateException(
                "Foreground is not initialised and cannot obtain the Application object");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Captured before foreground is set, so listeners hear only a real
        // background-to-foreground change and not every resume.
        boolean wasBackground = !foreground;
        foreground = true;

        // Cancels a background report left pending by the previous pause. For example, a pause at
        // 0 ms followed by a resume at 200 ms produces no background event.
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }

        if (wasBackground) {
            Logger.info("went foreground");
            for (ForegroundListener l : listeners) {
                try {
                    l.onBecameForeground();
                } catch (Exception exc) {
                    Logger.error("Listener threw exception!", exc.getMessage());
                }
            }
        } else {
            Logger.info("still foreground");
        }



    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        // Keeps only one check pending, so every new pause restarts the 500 ms delay.
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }

        // only report background if no activity resumed within the delay
        handler.postDelayed(pendingCheck = new Runnable() {
            @Override
            public void run() {
                // Reports only if no resume has happened since the pause and background has not
                // already been reported.
                if (foreground && paused) {
                    foreground = false;
                    Logger.info("went background");
                    for (ForegroundListener l : listeners) {
                        try {
                            l.onBecameBackground();
                        } catch (Exception exc) {
                            Logger.error("Listener threw exception!", exc.getMessage());
                        }
                    }
                } else {
                    Logger.info("still foreground");
                }

            }
        }, BACKGROUND_DELAY_MS);
    }

    public boolean isForeground() {
        return foreground;
    }

    public void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    public boolean isBackground() {
        return !foreground;
    }

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public interface ForegroundListener {

        void onBecameBackground();

        void onBecameForeground();
    }
}
