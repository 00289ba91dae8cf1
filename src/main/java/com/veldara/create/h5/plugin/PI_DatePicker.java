/*
 * Answers any call at once and ignores the action and arguments. It stores the callback id and
 * returns an OK result holding a fixed string literal, without keeping the callback.
 */
package com.veldara.create.h5.plugin;

import com.veldara.create.h5.droidpluginapi.Plugin;
import com.veldara.create.h5.droidpluginapi.PluginResult;

import org.json.JSONArray;

/**
 * 到诊预约数据选择器
 */
public class PI_DatePicker extends Plugin {

	private static final String ACTION_SHOW_DTPICKER = "showdtpicker";

	private String callbackID = null;

	public PluginResult execute(String actsion, JSONArray args,
			String callbackId) {
		callbackID = callbackId;

		
		PluginResult pluginResult = new PluginResult(PluginResult.Status.OK,"1234567890ngjhg");
        pluginResult.setKeepCallback(false);
		return pluginResult;
	}

}
