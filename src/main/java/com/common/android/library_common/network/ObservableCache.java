package com.common.android.library_common.network;

public class ObservableCache {

	/**
	 * With isLocal the network stream is returned unchanged. Otherwise any value cached under
	 * cacheKey is emitted first, then the network stream follows.
	 */
	public static <T> j.c_2<T> cachedObservable(final String cacheKey, j.c_2<T> observable, boolean isLocal) {
		j.c_2<T> cacheObservable = j.c_2.a(new j.c_2.j0<T>() {

			@Override
			public void call(j.i_2<? super T> subscriber) {
				Object obj = d.d.a.h_2.c(cacheKey);
				if (obj != null) {
					subscriber.onNext((T) obj);
				} else {
					subscriber.onCompleted();
				}

			}
		}).d(j.s.e_2.c()).a(j.k.e.a_2.a());

		if (isLocal) {
			return observable;
		} else {
			return j.c_2.b(cacheObservable, observable).h();
		}
	}
}
