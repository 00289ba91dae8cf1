/*
 * Builds a Retrofit service for one POST endpoint on each call and passes its Observable, together
 * with the caller's subscriber, the isLocal flag and the lifecycle subject, to
 * RequestManager.executeUntilDestroy, which takes over running it. The other API classes follow
 * the same pattern.
 */
package data.client.app.api.base;

import android.content.Context;

import com.common.android.library_common.http.bean.HttpResult;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.network.LifecycleEvent;
import com.common.android.library_common.network.RequestManager;
import com.common.android.library_common.network.RetrofitClient;
import com.veldara.create.bean.mac.Agrement;

import java.util.Collections;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The agreement page, as HTML.
 */
public class AgreementApi {

    private interface Service {
        @POST("agreement")
        Observable<HttpResult<Agrement>> getAgreement(@Body Map<String, String> body);
    }

    public static void getAgreement(Context context, String type, BaseSubscriber<Agrement> subscriber,
                                    boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // The body is the one-entry map {"type": type}; singletonMap accepts null, so a null type
        // still produces the entry.
        RequestManager.getInstance().executeUntilDestroy(context,
                RetrofitClient.createService(Service.class).getAgreement(Collections.singletonMap("type", type)),
                subscriber, isLocal, lifecycle);
    }
}
