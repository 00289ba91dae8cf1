/*
 * Base for the app's activities. It publishes each lifecycle step on a subject, registers and
 * unregisters itself with AppManager around its lifetime, and forwards activity results to a
 * single replaceable listener. Every lifecycle event is emitted before the matching super call.
 */
package com.common.android.library_common.util_ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.common.android.library_common.network.LifecycleEvent;
import com.common.android.library_common.utils.AppManager;

import rx.subjects.PublishSubject;

/**
 * Base activity: a main-thread handler, the lifecycle events that end its requests, and one listener
 * for activity results. AppManager tracks it from onCreate to onDestroy.
 */
public class AC_Base extends AppCompatActivity {

    /**
     * Tied to the main looper, so anything posted through it runs on the UI thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A PublishSubject delivers only to current subscribers, so a subscriber added after an event
     * never receives it.
     */
    protected PublishSubject<LifecycleEvent> lifecycleSubject = PublishSubject.create();
    private OnActivityForResultListener onActivityForResultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
        super.onCreate(savedInstanceState);
        // Registered only after super.onCreate has returned, so AppManager.exitApp can finish this
        // activity from then on.
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onStart() {
        lifecycleSubject.onNext(LifecycleEvent.START);
        super.onStart();
    }

    @Override
    protected void onResume() {
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
        super.onResume();
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        // Removed before super.onDestroy, while the activity is still in a consistent state.
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (onActivityForResultListener != null) {
            // Called after super, with the values unchanged; a newer listener replaces the older
            // one, and null stops forwarding.
            onActivityForResultListener.onActivityForResult(requestCode, resultCode, data);
        }
    }

    public void setOnActivityForResultListener(OnActivityForResultListener listener) {
        onActivityForResultListener = listener;
    }
}
