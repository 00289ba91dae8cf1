/*
 * Two POST endpoints behind one private Retrofit interface, the profile and logout, neither with
 * parameters. Each static method posts an empty map, gets a service from service() and hands the
 * Observable with the subscriber, the isLocal flag and the lifecycle subject to
 * RequestManager.executeUntilDestroy.
 */
package net.common.app.api.user;

import android.content.Context;

import com.common.android.library_common.http.bean.HttpResult;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.network.LifecycleEvent;
import com.common.android.library_common.network.RequestManager;
import com.common.android.library_common.network.RetrofitClient;
import com.veldara.create.bean.mac.PersonInfo;

import java.util.Collections;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The signed-in user's profile, and logout (which ends the token).
 */
public class UserApi {

    private interface Service {
        @POST("user/info")
        Observable<HttpResult<PersonInfo>> getPersonInfo(@Body Map<String, String> body);

        @POST("user/logout")
        Observable<HttpResult<Object>> logout(@Body Map<String, String> body);
    }

    private static Service service() {
        // A service is created on every call.
        return RetrofitClient.createService(Service.class);
    }

    public static void getPersonInfo(Context context, BaseSubscriber<PersonInfo> subscriber,
                                     boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // An empty map is posted, so nothing in the body identifies the user.
        RequestManager.getInstance().executeUntilDestroy(context,
                service().getPersonInfo(Collections.<String, String>emptyMap()), subscriber, isLocal, lifecycle);
    }

    public static void logout(Context context, BaseSubscriber<Object> subscriber,
                              boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // Same empty body; the answer's data is typed Object and is not read into a bean.
        RequestManager.getInstance().executeUntilDestroy(context,
                service().logout(Collections.<String, String>emptyMap()), subscriber, isLocal, lifecycle);
    }
}
