/*
 * Connects a page's login request to a native result. execute remembers the callback id, calls
 * login() and answers OK at once with no payload. When an activity result with code 0x0C8 and
 * RESULT_OK arrives later, the "token" extra is sent to that stored callback.
 */
package com.veldara.create.h5.plugin;

import android.app.Activity;
import android.content.Intent;

import com.common.android.library_common.log.Logger;
import com.veldara.create.h5.droidpluginapi.Plugin;
import com.veldara.create.h5.droidpluginapi.PluginResult;

import org.json.JSONArray;

public class PI_Login extends Plugin {

	private String callbackId;
	PluginResult pluginResult = null;

	@Override
	public PluginResult execute(String action, JSONArray args, String callbackId) {
		this.callbackId = callbackId;
		Logger.debug("login plugin");
		this.login();
		// 告诉相应的callback已经执行成功了，此返回结果的param有多种类型：string、int等
		pluginResult = new PluginResult(PluginResult.Status.OK);
		pluginResult.setKeepCallback(false); // true是指保存其callback，
												// 该结果可以多次返回给js
		return pluginResult;

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		case 0x0C8:
			if (resultCode == Activity.RESULT_OK) {
				String name = intent.getStringExtra("token");
				// This local result shadows the field, and keepCallback true lets further results
				// reuse the same callback.
				PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, name);
				pluginResult.setKeepCallback(true);
				this.success(pluginResult, callbackId);
			}
			break;
		}
	}

	public void login() {
	}

	public void logout() {

	}
}
