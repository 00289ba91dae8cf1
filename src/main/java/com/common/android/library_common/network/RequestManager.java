/*
 * Starts a request for a BaseSubscriber. The observable is bound to a lifecycle event through
 * RetrofitClient.bindUntilEvent and shows the subscriber's progress dialog when subscribed. It is
 * then wrapped by ObservableCache under the subscriber's cache key and subscribed.
 * executeUntilDestroy follows the same path with DESTROY fixed as the stopping event.
 */
package com.common.android.library_common.network;

import android.content.Context;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.PublishSubject;

public class RequestManager {

	private RequestManager() {
	};

	public static RequestManager getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public void executeUntilEvent(final Context context, Observable observable, final BaseSubscriber subscriber,
			boolean isLocal, LifecycleEvent event, PublishSubject<LifecycleEvent> lifecycle) {
		Observable boundObservable = observable.compose(RetrofitClient.bindUntilEvent(event, lifecycle))
				.doOnSubscribe(new Action0() {
					@Override
					public void call() {
						subscriber.showProgress(context);
					}
				});
		Observable cacheObservable = ObservableCache.cachedObservable(subscriber.getCacheKey(), boundObservable, isLocal);
		cacheObservable.subscribe(subscriber);
	}

	public void executeUntilDestroy(final Context context, Observable observable, final BaseSubscriber subscriber,
			boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
		Observable boundObservable = observable.compose(RetrofitClient.bindUntilEvent(LifecycleEvent.DESTROY, lifecycle))
				.doOnSubscribe(new Action0() {
					@Override
					public void call() {
						subscriber.showProgress(context);
					}
				});
		Observable cacheObservable = ObservableCache.cachedObservable(subscriber.getCacheKey(), boundObservable, isLocal);
		cacheObservable.subscribe(subscriber);
	}

	/**
	 * The holder class creates the single instance only when getInstance first touches it, and
	 * class initialisation makes that creation thread-safe.
	 */
	private static class SingletonHolder {
		private static final RequestManager INSTANCE = new RequestManager();
	}
}
