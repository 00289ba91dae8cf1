package com.common.android.library_common.network;

import android.content.Context;

public class RequestManager {

	private RequestManager() {
	};

	public static RequestManager getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Ends the stream at the given lifecycle event and attaches the progress action. Then, unless
	 * isLocal, any cached value for the subscriber's key is placed ahead of the network result.
	 */
	public void executeUntilEvent(final Context context, j.c_2 observable, final BaseSubscriber subscriber,
			boolean isLocal, LifecycleEvent event, j.u.c_2<LifecycleEvent> lifecycle) {
		j.c_2 observable1 = observable.a(RetrofitClient.bindUntilEvent(event, lifecycle))
				.c(new j.n.a_2() {
					@Override
					public void call() {
						subscriber.showProgress(context);
					}
				});
		j.c_2 cacheObservable = ObservableCache.cachedObservable(subscriber.getCacheKey(), observable1, isLocal);
		cacheObservable.a(subscriber);
	}

	/**
	 * Same as executeUntilEvent, with DESTROY as the ending event.
	 */
	public void executeUntilDestroy(final Context context, j.c_2 observable, final BaseSubscriber subscriber,
			boolean isLocal, j.u.c_2<LifecycleEvent> lifecycle) {
		j.c_2 observable1 = observable.a(RetrofitClient.bindUntilEvent(LifecycleEvent.DESTROY, lifecycle))
				.c(new j.n.a_2() {
					@Override
					public void call() {
						subscriber.showProgress(context);
					}
				});
		j.c_2 cacheObservable = ObservableCache.cachedObservable(subscriber.getCacheKey(), observable1, isLocal);
		cacheObservable.a(subscriber);
	}

	/**
	 * The instance is created on the first getInstance call, and class initialization makes that
	 * thread-safe.
	 */
	private static class SingletonHolder {
		private static final RequestManager INSTANCE = new RequestManager();
	}
}
