/*
 * Bridges a page's scan request to an activity result. execute records the callback id and calls
 * showScanner() for the action "startScanner". It returns an empty kept result so the callback
 * stays open for the scanned value delivered in onActivityResult.
 */
package com.veldara.create.h5.plugin;

import android.app.Activity;
import android.content.Intent;

import com.veldara.create.h5.droidpluginapi.Plugin;
import com.veldara.create.h5.droidpluginapi.PluginResult;

import org.json.JSONArray;

/**
 * 二维码扫描
 */
public class PI_Scanner extends Plugin {
	private String callbackId;

	@Override
	public PluginResult execute(String action, JSONArray args, String callbackId) {
		this.callbackId = callbackId;

		if (action.equals("startScanner")) {
				showScanner();
		}

		PluginResult mPlugin = new PluginResult(PluginResult.Status.NO_RESULT);
		mPlugin.setKeepCallback(true);
		return mPlugin;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
			String barcode = intent.getStringExtra("barcode");
			// The payload is prefixed: for example, the extra "6901234" gives "barcode:6901234".
			// keepCallback false closes the callback after this one answer.
			PluginResult mPlugin = new PluginResult(PluginResult.Status.OK, "barcode:" + barcode);
			mPlugin.setKeepCallback(false);
			this.success(mPlugin, callbackId);
		}
	}

	public void showScanner() {
	}

}
