/*
 * Holds the shared Retrofit, set up in a static block from the server_interface string resource
 * and HttpClientProvider's client. It also supplies the transformer that unwraps HttpResult
 * envelopes. bindUntilEvent maps code 0 to the payload and any other code to an HttpTimeException
 * holding a JSON BN_Exception, which BaseSubscriber.onError decodes. A request stops when the
 * lifecycle subject emits the chosen event.
 */
package com.common.android.library_common.network;

import android.text.TextUtils;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.bean.HttpResult;
import com.common.android.library_common.http.exception.HttpTimeException;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitClient {
	protected static String baseUrl;
	private static OkHttpClient okHttpClient;
	private static Retrofit retrofit;

	static {
		// The base URL is looked up by resource name at runtime; a missing server_interface string
		// gives id 0, and getString then throws Resources.NotFoundException.
		int resId = SApplication.getInstance().getResources().getIdentifier("server_interface", "string", SApplication.getInstance().getPackageName());
		baseUrl = SApplication.getInstance().getResources().getString(resId);
		if (retrofit == null) {
			if (okHttpClient == null)
				okHttpClient = HttpClientProvider.getClient();

			retrofit = new Retrofit.Builder()
					.baseUrl(baseUrl)
					.addConverterFactory(GsonConverterFactory.create())
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
					.client(okHttpClient)
					.build();
		}
	}

	/**
	 * Unlike Observable.just, an exception thrown from onNext is caught and passed to onError.
	 */
	private static <T> Observable<T> just(final T t) {
		return Observable.create(new Observable.OnSubscribe<T>() {
			@Override
			public void call(Subscriber<? super T> subscriber) {
				try {
					subscriber.onNext(t);
					subscriber.onCompleted();
				} catch (Exception e) {
					e.printStackTrace();
					subscriber.onError(e);
				}
			}
		});
	}

	public static <T> T createService(Class<T> service, String url) {
		if (TextUtils.isEmpty(url)) {
			url = baseUrl;
		}
		try {
			// Each call replaces the shared retrofit field, so later createService(Class) calls
			// use this URL too; if building fails, the previous instance is used.
			retrofit = new Retrofit.Builder().baseUrl(url)
					.addConverterFactory(GsonConverterFactory.create())
					.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
					.client(okHttpClient)
					.build();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return retrofit.create(service);
	}

	public static <T> T createService(Class<T> service) {
		return retrofit.create(service);
	}

	public static <T> Observable.Transformer<HttpResult<T>, T> bindUntilEvent(final LifecycleEvent event,
															  final PublishSubject<LifecycleEvent> lifecycle) {
		return new Observable.Transformer<HttpResult<T>, T>() {
			@Override
			public Observable<T> call(Observable<HttpResult<T>> source) {
				Observable<LifecycleEvent> compareLifecycleObservable =
						lifecycle.filter(new Func1<LifecycleEvent, Boolean>() {
							@Override
							public Boolean call(LifecycleEvent lifecycleEvent) {
								return lifecycleEvent.equals(event);
							}
						});
				// takeUntil ends the stream once the filtered lifecycle emits the chosen event,
				// e.g. DESTROY, so no result is delivered after it.
				return source.flatMap(new Func1<HttpResult<T>, Observable<T>>() {
					@Override
					public Observable<T> call(HttpResult<T> response) {
						// 把ecode == 0 认为是code == 0
						if (response.getCode() == 0) {
							// A successful envelope with no data still emits a BN_BaseObj carrying
							// the message, so onSuccess gets a value; T must accept a BN_BaseObj
							// here.
							if (response.getData() == null) {
								BN_BaseObj baseObj = new BN_BaseObj();
								baseObj.setMessage(response.getMessage());
								return just((T) baseObj);
							} else if (response.getData() instanceof BN_BaseObj) {
								BN_BaseObj baseObj = (BN_BaseObj) response.getData();
								baseObj.setMessage(response.getMessage());
							}
							return just(response.getData());
						} else {
							BN_Exception error = new BN_Exception(response.getCode(), response.getMessage());
							com.google.gson.Gson gson = new com.google.gson.Gson();
							String strErr = gson.toJson(error);
							// The error travels as JSON text so that BaseSubscriber can rebuild
							// the same code and message, e.g. code 2021020102 reaches its
							// TASKID_TOKEN_LESS branch.
							return Observable.error(new HttpTimeException(strErr));
						}
					}

				}).takeUntil(compareLifecycleObservable)
						.subscribeOn(Schedulers.io())
						.unsubscribeOn(Schedulers.io())
						.subscribeOn(AndroidSchedulers.mainThread())
						.observeOn(AndroidSchedulers.mainThread());
			}
		};
	}

}
