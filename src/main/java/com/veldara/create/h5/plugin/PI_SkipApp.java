/*
 * Handles page requests to navigate elsewhere. execute parses title, url, pageType, jumpType,
 * params and progressbar from the first argument, makes a relative url absolute and hands them to
 * skipApp. skipApp opens another H5 page for jumpType 2. For jumpType 1 with pageType 1001, it
 * sends a logged-out user to login. A later OK activity result with code 0x0C8 notifies the page
 * through the PI_Android2JS plugin.
 */
package com.veldara.create.h5.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.common.android.library_common.util.AppInfo;
import com.common.android.library_common.util.SharedPrefs;
import com.veldara.create.application.BtApplication;
import com.veldara.create.h5.droidpluginapi.Plugin;
import com.veldara.create.h5.droidpluginapi.PluginResult;
import com.veldara.create.h5.ui.activity.home.FG_WebviewPage;
import com.veldara.create.h5.utils.H5_PageForward;
import com.veldara.create.utils.LoginNavigator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他方法界面的跳转
 */
public class PI_SkipApp extends Plugin {

    private String callbackId;

    public static final String COMMON_SUCCESS ="commonSuccess";

    @Override
    public PluginResult execute(String action, JSONArray args, String callbackId) {
        this.callbackId = callbackId;

        String url = "", title = "";
        int pageType = 0, jumpType = 0;
        JSONObject params = null;
        boolean progressbar = false;
        // If parsing fails the defaults above remain: url becomes the bare base prefix and
        // jumpType stays 0, which skipApp ignores.
        try {
            JSONObject mJSON = args.getJSONObject(0);
            title = mJSON.optString("title");
            pageType = mJSON.optInt("pageType");
            url = mJSON.optString("url");
            jumpType = mJSON.optInt("jumpType");
            params = mJSON.optJSONObject("params");
            // Unlike the other fields, progressbar defaults to true when absent.
            progressbar = mJSON.optBoolean("progressbar", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(action.equals("startSkipApp")) {
            // Only a url containing neither "http:" nor "https:" anywhere gets the prefix; for
            // example, "order/list.html" becomes AppInfo.H5_BASE_URL + "order/list.html".
            if(!(url.contains("http:") || url.contains("https:"))){
                url = AppInfo.H5_BASE_URL + url;
            }
            skipApp(title, url, pageType, jumpType, params, progressbar);
        }

        PluginResult mPlugin = new PluginResult(PluginResult.Status.NO_RESULT);
        mPlugin.setKeepCallback(true);
        return mPlugin;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Requires the PI_Android2JS registered under PLUGIN_COMMON_NAME to have run
                // execute already, since the "3001" message travels on its stored callback.
                if (requestCode == 0x0C8) {
                    ((PI_Android2JS) ((FG_WebviewPage) ctx).pluginManager.getPlugin(PluginParams.PLUGIN_COMMON_NAME)).invokeJsFromAndroid(PluginParams.INVOKE_FROM_ANDROID_ORDER_FILTER);
                }
                break;
        }
    }

    /**
     * 跳转到指定的pagetype
     *
     * @param pageType
     */
    public void skipApp(String title, String url, int pageType, int jumpType, JSONObject params, boolean progressbar) {
        Bundle bundle = new Bundle();
        if(jumpType == 2){
            H5_PageForward.h5ForwardToH5Page(ctx.getActivity(), url, title, pageType, progressbar, "H5_HYBIRD");
        }else if (jumpType == 1) {
            switch (pageType) {
                case 1001:
                    // Reads "isLogin" from the "USER_INFO" preferences and treats a missing value
                    // as logged out; logged-in users stay on the current page.
                    boolean isLogin = new SharedPrefs(ctx.getActivity(), "USER_INFO").getBoolean("isLogin", false);
                    if (!isLogin) {
                        BtApplication.getInstance().setServiceReady(isLogin);
                        LoginNavigator.toLogin(ctx.getActivity());
                    }
                    break;
            }
        }
    }


}
