/*
 * PluginManager sets ctx and pluginManager on each instance before its first execute, then routes
 * both script calls and activity results to it.
 */
package com.veldara.create.h5.droidpluginapi;

import android.content.Intent;

import com.common.android.library_common.fragment.FG_BtBase;

import org.json.JSONArray;

/**
 * js可调用的插件，由PluginManager按服务名创建
 */
public abstract class Plugin {

	/**
	 * 插件所在的页面
	 */
	public FG_BtBase ctx;

	/**
	 * Package-private and null until PluginManager.getPlugin sets it, so success cannot be used
	 * before then.
	 */
	PluginManager pluginManager;

	/**
	 * Returning null or NO_RESULT sends nothing now; the plugin can answer later through success
	 * with the same callbackId.
	 */
	public abstract PluginResult execute(String action, JSONArray args, String callbackId);

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	/**
	 * 将结果返回给js的callbackId
	 */
	public void success(PluginResult pluginResult, String callbackId) {
		pluginManager.sendPluginResult(pluginResult, callbackId);
	}
}
