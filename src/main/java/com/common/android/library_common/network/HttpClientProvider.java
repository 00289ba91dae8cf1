package com.common.android.library_common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.common.android.library_common.log.Logger;
import com.common.android.library_common.util.AppInfo;
import com.common.android.library_common.util.DeviceUtils;
import com.common.android.library_common.util.Md5Utils;
import com.common.android.library_common.util.SharedPrefs;

import g.c0;
import g.e0;
import g.f0;
import g.u;
import g.w;
import g.x;
import g.z;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class HttpClientProvider {

	private static final String LOG_TAG = "okhttp";

	private static File cacheDir = new File(SApplication.getInstance().getCacheDir().getAbsolutePath(), "MyCache"); // 设置缓存路径
	/**
	 * 1024 * 1024 * 10 = 10,485,760 bytes, stored in "MyCache" under the app cache dir.
	 */
	private static g.c_2 cache = new g.c_2(cacheDir, 1024 * 1024 * 10);
	private static z client;
	private static d.b.a.f_2 gson;

	// 添加公共请求头，并按头名排序后计算签名
	private static c0 signRequest(c0 request) {
		String syncTime = "" + System.currentTimeMillis() / 1000;
		String cacheKey = request.h().v().toString() + "CACHE_URL_STAMP";

		SharedPrefs get = new SharedPrefs(SApplication.getInstance(), "USER_INFO");
		get.getLong(cacheKey, 0L);

		SharedPrefs prefs = new SharedPrefs(SApplication.getInstance(), "sugarBean");
		String token = new SharedPrefs(SApplication.getInstance(), "USER_INFO").getString("S_USER_TOKEN", "");
		String pushId = new SharedPrefs(SApplication.getInstance(), "jpushInfo").getString("S_REGISTRATION_ID", "");
		String miPushId = new SharedPrefs(SApplication.getInstance(), "mipushInfo").getString("S_REGISTRATION_ID_Mi", "");

		// This stored offset is added to the local clock in milliseconds for "timestamp"; the
		// default of 0 leaves the device clock as is.
		long time = prefs.getLong("server_time_stamp", 0L);
		// Device info is loaded into AppInfo once and reused; the id alone is fetched again while
		// it is empty or equals the fixed string checked below.
		if(TextUtils.isEmpty(AppInfo.deviceId)) {
			AppInfo.deviceId = DeviceUtils.getDeviceId( SApplication.getInstance());
			AppInfo.version = DeviceUtils.getVersionName(SApplication.getInstance());
			AppInfo.channel =  DeviceUtils.getMetaData(SApplication.getInstance(), "UMENG_CHANNEL");
		}
		if(TextUtils.isEmpty(AppInfo.deviceId)|| "ffffffffffffffffffffffff".equals(AppInfo.deviceId)){
			AppInfo.deviceId = DeviceUtils.getDeviceId(SApplication.getInstance());
		}
		c0 newRequest = request.f().a("token", token)
				.a("pushId", pushId)
				.a("timestamp", String.valueOf(System.currentTimeMillis() + time))
				.a("deviceType", "android")

				.a("device", AppInfo.deviceId)
				.a("version", AppInfo.version)
				.a("deviceModel", Build.MODEL)
				.a("deviceBrand", Build.BRAND)
				.a("platform", AppInfo.channel)

				.a();

		// TreeMap orders headers by name, so header order does not matter. Headers b=2, a=1 give
		// "SIGN_SALTa=1b=2" before hashing. The input includes any headers the caller already set.
		TreeMap<String, String> secretStrings = new TreeMap<>();
		StringBuilder sb = new StringBuilder("SIGN_SALT");
		u headers = newRequest.c();

		for (String key : headers.b()) {
			secretStrings.put(key, headers.a(key));
		}

		Set<String> set = secretStrings.keySet();
		for (String key : set) {
			key = key.trim();
			sb.append(key).append("=").append(secretStrings.get(key));
		}
		String sign = Md5Utils.md5(sb.toString()).toUpperCase();
		// "sign" is added after hashing, so it is not part of its own input; changing any header
		// after this step invalidates it.
		return newRequest.f().a("sign", sign).a();
	}

	/**
	 * Signs each request. Non-200 status, connection failure or timeout posts a network-invalid
	 * ET_TokenLogic event, e.g. "(key:404)"; other exceptions are only printed.
	 */
	private static class SignInterceptor implements w {

		@Override
		public e0 a(w.a_2 chain) throws IOException {
			c0 oldRequest = chain.request();
			String url = oldRequest.h().toString();

			String key = oldRequest.h().c();
			c0 newRequest = signRequest(oldRequest);
			e0 response = null;

			try {
				response = chain.a(newRequest);

				//返回非200 状态码，提示更新网络
				if (response.y() != 200) {

					ET_TokenLogic et = new ET_TokenLogic(ET_TokenLogic.TASKID_NETWORK_INVALIDE);
					et.setErrorDesc("(" + key + ":" + response.y() + ")");

					i.a.a.c_2.e().c(et);
				}

			} catch (ConnectException e) {
				e.printStackTrace();

				ET_TokenLogic et = new ET_TokenLogic(ET_TokenLogic.TASKID_NETWORK_INVALIDE);
				et.setErrorDesc("(" + key + ")");
				i.a.a.c_2.e().c(et);
			} catch (SocketTimeoutException e) {
				e.printStackTrace();

				ET_TokenLogic et = new ET_TokenLogic(ET_TokenLogic.TASKID_NETWORK_INVALIDE);
				et.setErrorDesc("(" + key + ")");
				i.a.a.c_2.e().c(et);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return response;
		}
	}

	/**
	 * Reads the whole body to log it, then rebuilds the response from that string, because a body
	 * can be read only once.
	 */
	public static class LoggingInterceptor implements w {
		@Override
		public e0 a(w.a_2 chain) throws IOException {
			c0 request = chain.request();
			Logger.debug(LOG_TAG, "------------------start--------------------");

			long t1 = System.nanoTime();

			e0 response = null;
			try {
				response = chain.a(chain.request());
			} catch (UnknownHostException e) {
				e.printStackTrace();
			}

			long t2 = System.nanoTime();
			x mediaType = response.u().contentType();
			String bodyString = response.u().string();
			Logger.info(LOG_TAG, "response body:" + request.h().v().toString() + "\ncontent:" + bodyString);
			// Nanoseconds to milliseconds, e.g. 12,345,678 ns prints "12.3ms".
			Logger.debug(LOG_TAG, "------------------end in " + String.format(Locale.getDefault(), "%.1fms", (t2 - t1) / 1e6d) + "--------------------");
			return response.E().a(f0.create(mediaType, bodyString)).a();
		}
	}

	/**
	 * 获取OkHttpClient
	 */
	public static z getClient() {

		// Built on the first call and reused. Interceptors are added signing first, then the two
		// logging ones, with 30-second timeouts.
		if (client == null) {

			z.b_2 builder = new z.b_2();
			builder.a(new SignInterceptor())
					.a(30, TimeUnit.SECONDS)
					.d(30, TimeUnit.SECONDS)
					.c(30, TimeUnit.SECONDS)
					.a(cache);

			g.l0.a_2 logger = new g.l0.a_2();

			logger.a(g.l0.a_2.a_3.BASIC);
			builder.a(logger);
			builder.a(new LoggingInterceptor());
			client = builder.a();
			gson = new d.b.a.f_2();
		}
		return client;


	}

	/**
	 * 判断网络是否可用
	 *
	 * @param context   context
	 * @return 网络可用则返回true
	 */
	public static Boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// No active network counts as unavailable.
		if (networkInfo == null) {
			return false;
		} else {
			return networkInfo.isAvailable();
		}
	}
}
