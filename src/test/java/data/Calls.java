/*
 * Helps API tests call the request classes against the stub server. Outcome is the subscriber
 * passed to a call, and await() idles the main looper until onSuccess or onBusinessError has run.
 * TokenEvents records the task ids of ET_TokenLogic events once it is registered on EventBus.
 * context() and lifecycle() supply the other arguments each call takes.
 */
package data;

import android.content.Context;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.network.LifecycleEvent;
import com.veldara.create.testing.Wait;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.subjects.PublishSubject;

/** Test support: runs the API classes' calls against the stand-in server and keeps what reaches the subscriber. */
public final class Calls {
    private Calls() {
    }

    /** What reached the subscriber: the data given to onSuccess, or the error given to onBusinessError. */
    public static final class Outcome<T> extends BaseSubscriber<T> {
        /**
         * The fields are volatile and done is written last, so a reader that sees done as true
         * also sees the data or error written before it. Only one of data and error is set for a
         * given call.
         */
        public volatile T data;
        public volatile BN_Exception error;
        private volatile boolean done;

        public Outcome() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        protected void onSuccess(T response) {
            data = response;
            done = true;
        }

        @Override
        protected void onBusinessError(BN_Exception e) {
            error = e;
            done = true;
        }

        /** Idles the main looper until the call has ended. */
        public Outcome<T> await() {
            // Returns this so a call can be followed by .data or .error in one expression. It
            // fails after Wait's 15-second limit if neither callback runs.
            Wait.until(() -> done);
            return this;
        }
    }

    /** Keeps the token events posted on EventBus. */
    public static final class TokenEvents {
        /**
         * A copy-on-write list can be read by the test while events are still being added from
         * other threads. The object must be registered on EventBus by the caller before any events
         * arrive.
         */
        public final List<Integer> taskIds = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(ET_TokenLogic event) {
            taskIds.add(event.taskId);
        }
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static PublishSubject<LifecycleEvent> lifecycle() {
        // A new subject on each call that never emits, so no lifecycle event is sent to the
        // request.
        return PublishSubject.create();
    }
}
