/*
 * Puts a Hawk lookup in front of a request. Unless isLocal is true, subscribers first receive any
 * value stored under cacheKey and then the network result, through concat. With isLocal true the
 * request is returned unchanged and the cache is not read.
 */
package com.common.android.library_common.network;

import com.orhanobut.hawk.Hawk;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ObservableCache {

	public static <T> Observable<T> cachedObservable(final String cacheKey, Observable<T> observable, boolean isLocal) {
		Observable<T> cacheObservable = Observable.create(new Observable.OnSubscribe<T>() {

			@Override
			public void call(Subscriber<? super T> subscriber) {
				Object cached = Hawk.get(cacheKey);
				// A missing entry just completes, so concat moves straight on to the request.
				if (cached != null) {
					subscriber.onNext((T) cached);
					subscriber.onCompleted();
				} else {
					subscriber.onCompleted();
				}

			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

		if (isLocal) {
			return observable;
		} else {
			return Observable.concat(cacheObservable, observable).onBackpressureBuffer();
		}
	}
}
