/*
 * Lifecycle stages that RequestManager and RetrofitClient.bindUntilEvent compare against to stop a
 * request.
 */
package com.common.android.library_common.network;

public enum LifecycleEvent {
	CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
