/*
 * Keeps a JavaScript callback open so native code can push messages to the page later. execute
 * stores the callback id in a static field and leaves the callback alive, and invokeJsFromAndroid
 * then sends each string on it as an OK result.
 */
package com.veldara.create.h5.plugin;

import com.veldara.create.h5.droidpluginapi.Plugin;
import com.veldara.create.h5.droidpluginapi.PluginResult;

import org.json.JSONArray;

/**
 * android调用js的方法
 * 
 */
public class PI_Android2JS extends Plugin {

	public static String CALLBACK_ID;

	@Override
	public PluginResult execute(String action, JSONArray args,
			String callbackId) {
		CALLBACK_ID = callbackId;
		PluginResult mPlugin = new PluginResult(PluginResult.Status.NO_RESULT);
		mPlugin.setKeepCallback(true);
		return mPlugin;
	}

	/**
	 * 调用js的方法,data 返回给js的数据，类型为Json数据
	 * 
	 * @param msg
	 */
	public void invokeJsFromAndroid(String msg) {
		PluginResult mPlugin = new PluginResult(PluginResult.Status.OK, msg);
		mPlugin.setKeepCallback(true);
		success(mPlugin, CALLBACK_ID);
	}

}
