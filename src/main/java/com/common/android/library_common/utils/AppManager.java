/*
 * A process-wide singleton list of live activities in registration order. An activity added twice
 * is kept twice, and remove drops only the first match. The list is touched from lifecycle
 * callbacks and is not synchronized.
 */
package com.common.android.library_common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (each base activity adds itself on create and removes itself on
 * destroy) so that the app can close them all.
 */
public class AppManager {
	private static final AppManager INSTANCE = new AppManager();
	private final List<Activity> activities = new ArrayList<>();

	public static AppManager getInstance() {
		return INSTANCE;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * Finishes every tracked activity. The process is left to the system (never System.exit), so
	 * the flag changes nothing here.
	 */
	public void exitApp(boolean isBackground) {
		// Walks a copy, so any removeActivity during finishing cannot change the list being
		// iterated.
		for (Activity activity : new ArrayList<>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		// Cleared at once; the later onDestroy calls find nothing to remove.
		activities.clear();
	}
}
