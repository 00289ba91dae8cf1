/*
 * The only field is taskId, which stays 0 until the sender assigns it.
 */
package com.common.android.library_common.utils.event;

/**
 * Base of the EventBus events; subscribers tell them apart by taskId.
 */
public class BaseEvent {
	public int taskId;

	public BaseEvent() {
	}
}
