/*
 * Builds one shared OkHttpClient with a 10 MB disk cache, 30-second timeouts and three
 * interceptors. SignInterceptor adds headers from shared preferences and device info, then an MD5
 * signature over those headers. It also posts ET_TokenLogic network events when a call fails.
 * HttpLoggingInterceptor and LoggingInterceptor then log the exchange. getClient builds the client
 * lazily on first use, and the static block in RetrofitClient calls it.
 */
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

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import org.greenrobot.eventbus.EventBus;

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

	/**
	 * Static fields are set when the class loads, so SApplication must already have an instance
	 * before HttpClientProvider is first used.
	 */
	private static File cacheDir = new File(SApplication.getInstance().getCacheDir().getAbsolutePath(), "MyCache"); // 设置缓存路径
	/**
	 * 1024 × 1024 × 10 = 10,485,760 bytes.
	 */
	private static Cache cache = new Cache(cacheDir, 1024 * 1024 * 10);
	private static OkHttpClient client;
	private static com.google.gson.Gson gson;

	// 添加公共请求头，并按头名排序后计算签名
	private static Request signRequest(Request request) {
		String syncTime = "" + System.currentTimeMillis() / 1000;
		String cacheKey = request.url().uri().toString() + "CACHE_URL_STAMP";

		SharedPrefs userInfo = new SharedPrefs(SApplication.getInstance(), "USER_INFO");
		userInfo.getLong(cacheKey, 0L);

		SharedPrefs prefs = new SharedPrefs(SApplication.getInstance(), "sugarBean");
		String token = new SharedPrefs(SApplication.getInstance(), "USER_INFO").getString("S_USER_TOKEN", "");
		String pushId = new SharedPrefs(SApplication.getInstance(), "jpushInfo").getString("S_REGISTRATION_ID", "");
		String miPushId = new SharedPrefs(SApplication.getInstance(), "mipushInfo").getString("S_REGISTRATION_ID_Mi", "");

		// The stored server_time_stamp is added to the local clock for the timestamp header, e.g.
		// 1,000 stored with a local 5,000 ms sends 6,000; it is 0 when nothing is stored.
		long time = prefs.getLong("server_time_stamp", 0L);
		// Device id, version and channel are read into the static AppInfo on the first request
		// that finds an empty id; later requests reuse them.
		if(TextUtils.isEmpty(AppInfo.deviceId)) {
			AppInfo.deviceId = DeviceUtils.getDeviceId( SApplication.getInstance());
			AppInfo.version = DeviceUtils.getVersionName(SApplication.getInstance());
			AppInfo.channel =  DeviceUtils.getMetaData(SApplication.getInstance(), "UMENG_CHANNEL");
		}
		// A second read of the id covers one that is still empty or equals the fixed string
		// checked here.
		if(TextUtils.isEmpty(AppInfo.deviceId)|| "ffffffffffffffffffffffff".equals(AppInfo.deviceId)){
			AppInfo.deviceId = DeviceUtils.getDeviceId(SApplication.getInstance());
		}
		// addHeader appends rather than replaces, so a header of the same name that the caller set
		// stays on the request as well.
		Request newRequest = request.newBuilder().addHeader("token", token)
				.addHeader("pushId", pushId)
				.addHeader("timestamp", String.valueOf(System.currentTimeMillis() + time))
				.addHeader("deviceType", "android")

				.addHeader("device", AppInfo.deviceId)
				.addHeader("version", AppInfo.version)
				.addHeader("deviceModel", Build.MODEL)
				.addHeader("deviceBrand", Build.BRAND)
				.addHeader("platform", AppInfo.channel)

				.build();

		// The TreeMap sorts header names in String's case-sensitive order, so the signed text is
		// the fixed prefix followed by name=value pairs in that order, e.g. prefix + device=A +
		// deviceBrand=B + deviceModel=C; for a repeated name, headers.get gives the last value.
		TreeMap<String, String> secretStrings = new TreeMap<>();
		StringBuilder sb = new StringBuilder("SIGN_SALT");
		Headers headers = newRequest.headers();

		for (String key : headers.names()) {
			secretStrings.put(key, headers.get(key));
		}

		Set<String> set = secretStrings.keySet();
		for (String key : set) {
			key = key.trim();
			sb.append(key).append("=").append(secretStrings.get(key));
		}
		// The upper-cased Md5Utils.md5 result is added last, so the sign header is not part of the
		// text it signs.
		String sign = Md5Utils.md5(sb.toString()).toUpperCase();
		return newRequest.newBuilder().addHeader("sign", sign).build();
	}

	/**
	 * Signs each request. Non-200 status, connection failure or timeout posts a network-invalid
	 * ET_TokenLogic event, e.g. "(key:404)"; every exception is then thrown on to the caller.
	 */
	private static class SignInterceptor implements Interceptor {

		@Override
		public Response intercept(Chain chain) throws IOException {
			Request oldRequest = chain.request();
			String url = oldRequest.url().toString();

			// The encoded path, e.g. /api/user/info, names the failing call in the event's
			// description.
			String key = oldRequest.url().encodedPath();
			Request newRequest = signRequest(oldRequest);
			Response response = null;

			try {
				response = chain.proceed(newRequest);

				//返回非200 状态码，提示更新网络
				if (response.code() != 200) {

					ET_TokenLogic et = new ET_TokenLogic(ET_TokenLogic.TASKID_NETWORK_INVALIDE);
					et.setErrorDesc("(" + key + ":" + response.code() + ")");

					// The response is still returned after the event is posted, so the rest of the
					// chain sees non-200 responses too.
					EventBus.getDefault().post(et);
				}

			} catch (ConnectException e) {
				e.printStackTrace();

				ET_TokenLogic et = new ET_TokenLogic(ET_TokenLogic.TASKID_NETWORK_INVALIDE);
				et.setErrorDesc("(" + key + ")");
				EventBus.getDefault().post(et);
				throw e;
			} catch (SocketTimeoutException e) {
				e.printStackTrace();

				ET_TokenLogic et = new ET_TokenLogic(ET_TokenLogic.TASKID_NETWORK_INVALIDE);
				et.setErrorDesc("(" + key + ")");
				EventBus.getDefault().post(et);
				throw e;
			} catch (Exception e) {
				e.printStackTrace();
				throw e;
			}

			return response;
		}
	}

	public static class LoggingInterceptor implements Interceptor {
		@Override
		public Response intercept(Chain chain) throws IOException {
			Request request = chain.request();
			Logger.debug(LOG_TAG, "------------------start--------------------");

			long t1 = System.nanoTime();

			Response response = null;
			try {
				// The request here is the signed one, because SignInterceptor is added first and
				// passes its new request on through proceed.
				response = chain.proceed(chain.request());
			} catch (UnknownHostException e) {
				e.printStackTrace();
				throw e;
			}

			long t2 = System.nanoTime();
			MediaType mediaType = response.body().contentType();
			// string() uses up the body, so a new body with the same media type is built from the
			// logged text before the response is returned.
			String bodyString = response.body().string();
			Logger.info(LOG_TAG, "response body:" + request.url().uri().toString() + "\ncontent:" + bodyString);
			// Elapsed nanoseconds / 1e6 gives milliseconds, e.g. 12,345,678 ns prints 12.3ms.
			Logger.debug(LOG_TAG, "------------------end in " + String.format(Locale.getDefault(), "%.1fms", (t2 - t1) / 1e6d) + "--------------------");
			return response.newBuilder().body(ResponseBody.create(mediaType, bodyString)).build();
		}
	}

	/**
	 * 获取OkHttpClient
	 */
	public static OkHttpClient getClient() {

		if (client == null) {

			OkHttpClient.Builder builder = new OkHttpClient.Builder();
			// Interceptors run in the order added: signing first, then basic logging, then body
			// logging.
			builder.addInterceptor(new SignInterceptor())
					.connectTimeout(30, TimeUnit.SECONDS)
					.readTimeout(30, TimeUnit.SECONDS)
					.writeTimeout(30, TimeUnit.SECONDS)
					.cache(cache);

			HttpLoggingInterceptor logger = new HttpLoggingInterceptor();

			logger.setLevel(HttpLoggingInterceptor.Level.BASIC);
			builder.addInterceptor(logger);
			builder.addInterceptor(new LoggingInterceptor());
			client = builder.build();
			gson = new com.google.gson.Gson();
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
		if (networkInfo == null) {
			return false;
		} else {
			return networkInfo.isAvailable();
		}
	}
}
