/*
 * Returns the current session and device details to the page in one synchronous reply, ignoring
 * the action and arguments. execute gathers token, passport id, mobile, app version, channel, app
 * code, device id and brand into a JSON object. It returns the object as a string with
 * keepCallback false.
 */
package com.veldara.create.h5.plugin;

import android.os.Build;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.util.DeviceUtils;
import com.common.android.library_common.fragment.FG_BtBase;
import com.veldara.create.R;
import com.veldara.create.h5.droidpluginapi.Plugin;
import com.veldara.create.h5.droidpluginapi.PluginResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PI_Token extends Plugin {



	@Override
	public PluginResult execute(String action, JSONArray args, String callbackId) {
		JSONObject o_json = new JSONObject();
		// Runs before the static FG_BtBase fields below are read.
		ctx.getUserInfo();

		// On JSONException, the keys put so far are still returned.
		try {
			// 补充user信息
			o_json.put("token", FG_BtBase.TOKEN);
			o_json.put("passportId", FG_BtBase.PASSPORTID);
			o_json.put("mobile", FG_BtBase.ACCOUNT_NAME);
			o_json.put("version", DeviceUtils.getVersionName(ctx.getContext()));
            o_json.put("channel", DeviceUtils.getMetaData(ctx
                    .getContext(), "UMENG_CHANNEL"));
            o_json.put("appCode", ctx.getResources().getString(R.string.app_type));
            o_json.put("deviceCode", DeviceUtils.getDeviceId(SApplication.getInstance()));
			o_json.put("brand", Build.BRAND);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PluginResult mPlugin = new PluginResult(PluginResult.Status.OK, o_json
				.toString());
		mPlugin.setKeepCallback(false);
		return mPlugin;
	}
	
}
