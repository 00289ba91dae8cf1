/*
 * Keeps the running Application in a static field when the process starts, so getInstance,
 * getAppContext and getContext return it from anywhere, and sets up Hawk before other code uses
 * it.
 */
package com.common.android.library_common.application;

import android.app.Application;
import android.content.Context;

import com.common.android.library_common.util.AppInfo;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

/**
 * The library's application: the process-wide instance, and Hawk (the request cache) set up.
 */
public class SApplication extends Application {
	private static SApplication instance;

	public static SApplication getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		return getInstance();
	}

	public static Context getContext() {
		return getInstance();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Stored first; before onCreate runs, all three getters return null.
		instance = this;
		Hawk.init(this).setEncryption(new NoEncryption()).build();
		// Relative H5 urls are served by the same server as the API.
		AppInfo.H5_BASE_URL = getString(getResources().getIdentifier("server_interface", "string", getPackageName()));
	}
}
