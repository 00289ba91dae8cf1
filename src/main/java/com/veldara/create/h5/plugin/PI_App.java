/*
 * Dispatches page-to-app UI commands. execute reads the first argument object and picks an action
 * by its integer "type" (see AppEnum). It then calls the matching method on the hosting
 * FG_WebviewPage, passing the "message" text where one is needed. The plugin's ctx must be an
 * FG_WebviewPage, or the cast throws ClassCastException. Nothing is sent back, and every call ends
 * with a kept, empty result.
 */
package com.veldara.create.h5.plugin;

import com.veldara.create.h5.droidpluginapi.Plugin;
import com.veldara.create.h5.droidpluginapi.PluginResult;
import com.veldara.create.h5.ui.activity.home.FG_WebviewPage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * js 与 java
 * 
 */

public class PI_App extends Plugin {

	private String callbackId;

	@Override
	public PluginResult execute(String action, JSONArray args, String callbackId) {
		this.callbackId = callbackId;
		try {
			// Throws JSONException if the array is empty or its first element is not an object;
			// the catch below then skips dispatch but a result is still returned.
			JSONObject mJSON = args.getJSONObject(0);
			// A missing type yields 0, which matches no AppEnum code, so no branch runs.
			int type = mJSON.optInt("type");
			String title = mJSON.optString("message");
			String url = mJSON.optString("url");

			if (type == AppEnum.Title.value()) {
				((FG_WebviewPage) ctx).setTitle(title);
			} else if (type == AppEnum.CallPhone.value()) {
				((FG_WebviewPage) ctx).callPhone(title);
			} else if (type == AppEnum.Toast.value()) {
				((FG_WebviewPage) ctx).showToast(title);
			} else if (type == AppEnum.HideShare.value()) {
				((FG_WebviewPage) ctx).hideShareBtn();
			} else if (type == AppEnum.ShowProgressDialog.value()) {
				((FG_WebviewPage) ctx).showProgressDialog();
			} else if (type == AppEnum.HideProgressDialog.value()) {
				((FG_WebviewPage) ctx).hideProgressDialog();
				((FG_WebviewPage) ctx).hidePayProgressDialog();
			} else if (type == AppEnum.FinshActivity.value()) {
				((FG_WebviewPage) ctx).getActivity().finish();
			} else if (type == AppEnum.ShowShareItem.value()) {
				((FG_WebviewPage) ctx).showShareItem();
			} else if (type == AppEnum.PayLoad.value()) {
				((FG_WebviewPage) ctx).showPayProgressDialog();
			} else if (type == AppEnum.SetTitle.value()) {
				((FG_WebviewPage) ctx).setTitleWithNull(title);
			} else if (type == AppEnum.OrderFilterName.value()) {
				((FG_WebviewPage) ctx).setOrderFilterTitleName(title);
			} else if (type == AppEnum.HideOrderFilterName.value()) {
				((FG_WebviewPage) ctx).hideOrderFilterTitleName();
			} else if (type == AppEnum.ForwardHomePage.value()) {
				((FG_WebviewPage) ctx).forwardHomePage();
			} else if (type == AppEnum.CHANGE_PAGE_TYPE.value()) {
				// pageType comes from a nested object, e.g. {"type":22,"params":{"pageType":3}}
				// calls changePageType(3).
				JSONObject params = mJSON.optJSONObject("params");
				int pageType = params.optInt("pageType");
				((FG_WebviewPage) ctx).changePageType(pageType);
			} else if (type == AppEnum.CUSTOM_IM.value()) {//app跳转到H5自定义IM页面
			} else if(type == AppEnum.QD_PAY_SUCCESS.value()){//渠道支付成功

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		PluginResult mPlugin = new PluginResult(PluginResult.Status.NO_RESULT);
		mPlugin.setKeepCallback(true);
		return mPlugin;
	}
}
