/*
 * Four camera-check endpoints sit behind one private Retrofit interface: the broadcast list, a
 * vendor lookup for a MAC, saving a check, and account deletion. Each static method builds a map
 * body or passes a bean through, gets a service from service() and hands the Observable with the
 * subscriber, the isLocal flag and the lifecycle subject to RequestManager.executeUntilDestroy.
 */
package data.remote.api.http.request;

import android.content.Context;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.HttpResult;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.network.LifecycleEvent;
import com.common.android.library_common.network.RequestManager;
import com.common.android.library_common.network.RetrofitClient;
import com.veldara.create.bean.mac.CardBoradCastList;
import com.veldara.create.bean.mac.CheckDataRequest;
import com.veldara.create.bean.mac.MacDataItem;

import java.util.Collections;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Camera-check calls: MAC vendor lookup, saving a check, the broadcasts, and account deletion.
 */
public class ApiRequest {

    private interface Service {
        /**
         * Same path and body as ApiRequests.getBroadcasts.
         */
        @POST("broadcast/list")
        Observable<HttpResult<CardBoradCastList>> getBroadcastList(@Body Map<String, Integer> body);

        @POST("mac/query")
        Observable<HttpResult<MacDataItem>> queryMacInfo(@Body Map<String, String> body);

        @POST("check/save")
        Observable<HttpResult<BN_BaseObj>> saveCheckData(@Body CheckDataRequest body);

        @POST("user/cancel")
        Observable<HttpResult<Object>> cancelAccount(@Body Map<String, String> body);
    }

    private static Service service() {
        // A fresh service is requested on every call.
        return RetrofitClient.createService(Service.class);
    }

    public static void getBroadcastList(Context context, int count, BaseSubscriber<CardBoradCastList> subscriber,
                                        boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        RequestManager.getInstance().executeUntilDestroy(context,
                service().getBroadcastList(Collections.singletonMap("count", count)), subscriber, isLocal, lifecycle);
    }

    public static void queryMacInfo(Context context, String mac, BaseSubscriber<MacDataItem> subscriber,
                                    boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // The MAC is sent exactly as passed: nothing here changes its case or separators, and
        // nothing checks it with CameraMacChecker.
        RequestManager.getInstance().executeUntilDestroy(context,
                service().queryMacInfo(Collections.singletonMap("mac", mac)), subscriber, isLocal, lifecycle);
    }

    public static void saveCheckData(Context context, CheckDataRequest request, BaseSubscriber<BN_BaseObj> subscriber,
                                     boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // The CheckDataRequest is passed through unchanged; saving answers with the common
        // library's BN_BaseObj rather than an app bean.
        RequestManager.getInstance().executeUntilDestroy(context, service().saveCheckData(request), subscriber, isLocal, lifecycle);
    }

    public static void cancelAccount(Context context, BaseSubscriber<Object> subscriber,
                                     boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // Account deletion takes no parameters, so an empty map is posted.
        RequestManager.getInstance().executeUntilDestroy(context,
                service().cancelAccount(Collections.<String, String>emptyMap()), subscriber, isLocal, lifecycle);
    }
}
