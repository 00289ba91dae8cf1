package com.common.android.library_common.network;

/**
 * In BaseSubscriber, cancel unsubscribes only while still subscribed.
 */
public interface Cancelable {
    /**
     * Cancel the request.
     * If it has already been cancelled, calling this method does nothing.
     */
    void cancel();
}
