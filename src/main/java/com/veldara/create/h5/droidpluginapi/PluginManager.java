/*
 * Bridges a WebView page and native plugins. Script calls arrive through exec, are moved to the
 * main thread, and go to one lazily created plugin per service name. The plugin's returned result,
 * or a later one sent through success, is turned into a JavaScript call that is evaluated in the
 * page. Activity results are passed to every plugin created so far.
 */
package com.veldara.create.h5.droidpluginapi;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.common.android.library_common.fragment.FG_BtBase;
import com.veldara.create.h5.plugin.PI_Android2JS;
import com.veldara.create.h5.plugin.PI_App;
import com.veldara.create.h5.plugin.PI_DatePicker;
import com.veldara.create.h5.plugin.PI_Login;
import com.veldara.create.h5.plugin.PI_Scanner;
import com.veldara.create.h5.plugin.PI_SkipApp;
import com.veldara.create.h5.plugin.PI_Token;
import com.veldara.create.h5.plugin.PluginParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * js桥：页面脚本调用 DroidPlugin.exec(service, action, callbackId, argsJson)，
 * 结果通过 droidPluginCallback(callbackId, status, message, keepCallback) 返回给页面
 */
public class PluginManager {

	public static final String JS_INTERFACE = "DroidPlugin";

	/**
	 * Maps service names to plugin classes; a name missing here makes exec answer with an error.
	 */
	private static final Map<String, Class<? extends Plugin>> SERVICES = new HashMap<>();

	static {
		SERVICES.put(PluginParams.PLUGIN_COMMON_NAME, PI_Android2JS.class);
		SERVICES.put("App", PI_App.class);
		SERVICES.put("SkipApp", PI_SkipApp.class);
		SERVICES.put("Token", PI_Token.class);
		SERVICES.put("Login", PI_Login.class);
		SERVICES.put("Scanner", PI_Scanner.class);
		SERVICES.put("DatePicker", PI_DatePicker.class);
	}

	private final FG_BtBase ctx;
	private final WebView webView;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Created plugins in creation order; onActivityResult walks them in that order.
	 */
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();

	public PluginManager(FG_BtBase ctx, WebView webView) {
		this.ctx = ctx;
		this.webView = webView;
		// Only methods marked @JavascriptInterface, here exec, can be reached from page script
		// through this name.
		webView.addJavascriptInterface(this, JS_INTERFACE);
	}

	/**
	 * 每个服务只有一个插件实例
	 */
	public Plugin getPlugin(String service) {
		Plugin plugin = plugins.get(service);
		// Each plugin is created on first use and cached for this manager; an unknown name returns
		// null.
		if (plugin == null && SERVICES.containsKey(service)) {
			try {
				// newInstance needs a public no-argument constructor; any failure is rethrown
				// unchecked.
				plugin = SERVICES.get(service).newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			plugin.ctx = ctx;
			plugin.pluginManager = this;
			plugins.put(service, plugin);
		}
		return plugin;
	}

	/**
	 * 页面脚本调用，在主线程执行插件
	 */
	@JavascriptInterface
	public void exec(final String service, final String action, final String callbackId, final String argsJson) {
		// Interface calls arrive on a WebView background thread, so the work is posted to the main
		// thread before it touches a plugin or the WebView.
		handler.post(new Runnable() {
			@Override
			public void run() {
				execute(service, action, callbackId, argsJson);
			}
		});
	}

	private void execute(String service, String action, String callbackId, String argsJson) {
		Plugin plugin = getPlugin(service);
		if (plugin == null) {
			sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "no service " + service), callbackId);
			return;
		}
		JSONArray args;
		try {
			// A null args string counts as an empty array; malformed JSON is reported back to the
			// same callbackId as an error.
			args = new JSONArray(argsJson == null ? "[]" : argsJson);
		} catch (JSONException e) {
			sendPluginResult(new PluginResult(PluginResult.Status.ERROR, e.getMessage()), callbackId);
			return;
		}
		// Whatever execute returns is sent straight away, subject to the NO_RESULT rule below.
		sendPluginResult(plugin.execute(action, args, callbackId), callbackId);
	}

	/**
	 * NO_RESULT不返回给页面；keepCallback为true时页面保留该callbackId
	 */
	void sendPluginResult(PluginResult result, String callbackId) {
		if (result == null || result.getStatus() == PluginResult.Status.NO_RESULT) {
			return;
		}
		// Produces, for example,
		// window.droidPluginCallback&&droidPluginCallback("cb1",<ordinal>,"msg",false). quote
		// escapes the strings, and the status is sent as its enum ordinal, so reordering Status
		// changes what the page receives. The guard skips the call when the page defines no
		// callback.
		final String js = "window.droidPluginCallback&&droidPluginCallback(" + JSONObject.quote(callbackId) + ","
				+ result.getStatus().ordinal() + "," + JSONObject.quote(result.getMessage()) + ","
				+ result.getKeepCallback() + ")";
		// Posted even when already on the main thread, so the script runs after the current task;
		// evaluateJavascript must run on the UI thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				webView.evaluateJavascript(js, null);
			}
		});
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Every cached plugin receives every result, whichever plugin started the request.
		for (Plugin plugin : plugins.values()) {
			plugin.onActivityResult(requestCode, resultCode, intent);
		}
	}
}
