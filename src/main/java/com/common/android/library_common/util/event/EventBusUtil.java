/*
 * Guards registration on the default EventBus so that repeated calls are harmless.
 */
package com.common.android.library_common.util.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers and unregisters with the default EventBus; each call is skipped when already done.
 */
public class EventBusUtil {
	public static void register(Object subscriber) {
		// EventBus rejects registering the same subscriber twice, so the check comes first.
		if (!EventBus.getDefault().isRegistered(subscriber)) {
			EventBus.getDefault().register(subscriber);
		}
	}

	public static void unregister(Object subscriber) {
		if (EventBus.getDefault().isRegistered(subscriber)) {
			EventBus.getDefault().unregister(subscriber);
		}
	}
}
