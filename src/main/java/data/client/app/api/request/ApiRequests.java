/*
 * Seven POST endpoints sit behind one private Retrofit interface. Each public method builds the
 * request body, gets a service from service() and hands the Observable, the subscriber, the
 * isLocal flag and the lifecycle subject to RequestManager.executeUntilDestroy. Typed bodies
 * (HM_VerCode, HM_LoginVerifyCode, HM_BillGenerate) are passed through unchanged, while the other
 * calls assemble maps here. Both login paths answer with a BN_Token.
 */
package data.client.app.api.request;

import android.content.Context;

import com.common.android.library_common.http.bean.HttpResult;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.network.LifecycleEvent;
import com.common.android.library_common.network.RequestManager;
import com.common.android.library_common.network.RetrofitClient;
import com.veldara.create.bean.mac.CardBoradCastList;
import com.veldara.create.bean.mac.CheckDataList;
import com.veldara.create.bean.my.BN_Token;
import com.veldara.create.bean.my.BN_VerifyCode;
import com.veldara.create.bean.my.hm.HM_BillGenerate;
import com.veldara.create.bean.my.hm.HM_LoginVerifyCode;
import com.veldara.create.bean.my.hm.HM_VerCode;
import com.veldara.create.bean.order.BN_BillGenerate;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Login (SMS and WeChat), the check history, new bills and the purchase broadcasts.
 */
public class ApiRequests {

    /**
     * The paths are relative, so Retrofit resolves them against the base URL that RetrofitClient
     * is set up with.
     */
    private interface Service {
        @POST("sms/code")
        Observable<HttpResult<BN_VerifyCode>> fetchVerifyCode(@Body HM_VerCode body);

        @POST("login/sms")
        Observable<HttpResult<BN_Token>> loginByVerifyCode(@Body HM_LoginVerifyCode body);

        @POST("login/weixin")
        Observable<HttpResult<BN_Token>> loginByWeixin(@Body Map<String, String> body);

        @POST("check/list")
        Observable<HttpResult<CheckDataList>> fetchCheckDataList(@Body Map<String, Integer> body);

        @POST("bill/generate")
        Observable<HttpResult<BN_BillGenerate>> generateBill(@Body HM_BillGenerate body);

        @POST("bill/generate/test")
        Observable<HttpResult<BN_BillGenerate>> generateTestBill(@Body HM_BillGenerate body);

        /**
         * Same path and body shape as ApiRequest.getBroadcastList, and both answer with
         * CardBoradCastList.
         */
        @POST("broadcast/list")
        Observable<HttpResult<CardBoradCastList>> getBroadcasts(@Body Map<String, Integer> body);
    }

    /**
     * Nothing is kept between calls; every request calls createService again.
     */
    private static Service service() {
        return RetrofitClient.createService(Service.class);
    }

    public static void fetchVerifyCode(Context context, HM_VerCode request, BaseSubscriber<BN_VerifyCode> subscriber,
                                       boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // The request object is sent as given; it is not checked or filled in here.
        RequestManager.getInstance().executeUntilDestroy(context, service().fetchVerifyCode(request), subscriber, isLocal, lifecycle);
    }

    public static void loginByVerifyCode(Context context, HM_LoginVerifyCode request, BaseSubscriber<BN_Token> subscriber,
                                         boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // The HM_LoginVerifyCode is passed through unchanged, like the code request above.
        RequestManager.getInstance().executeUntilDestroy(context, service().loginByVerifyCode(request), subscriber, isLocal, lifecycle);
    }

    public static void loginByWeixin(Context context, String avatarUrl, String nickName, String openId, String unionId,
                                     BaseSubscriber<BN_Token> subscriber, boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // A HashMap keeps entries whose value is null, so a missing profile field still reaches
        // Retrofit as a key.
        Map<String, String> body = new HashMap<>();
        body.put("avatarUrl", avatarUrl);
        body.put("nickName", nickName);
        body.put("openId", openId);
        body.put("unionId", unionId);
        RequestManager.getInstance().executeUntilDestroy(context, service().loginByWeixin(body), subscriber, isLocal, lifecycle);
    }

    public static void fetchCheckDataList(Context context, int page, int size, BaseSubscriber<CheckDataList> subscriber,
                                          boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // Page and size are sent as given, with no range or zero check.
        Map<String, Integer> body = new HashMap<>();
        body.put("page", page);
        body.put("size", size);
        RequestManager.getInstance().executeUntilDestroy(context, service().fetchCheckDataList(body), subscriber, isLocal, lifecycle);
    }

    public static void generateBill(Context context, HM_BillGenerate request, BaseSubscriber<BN_BillGenerate> subscriber,
                                    boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // The bill request is passed through unchanged.
        RequestManager.getInstance().executeUntilDestroy(context, service().generateBill(request), subscriber, isLocal, lifecycle);
    }

    /**
     * Same body and result type as generateBill; only the path differs.
     */
    public static void generateTestBill(Context context, HM_BillGenerate request, BaseSubscriber<BN_BillGenerate> subscriber,
                                        boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        RequestManager.getInstance().executeUntilDestroy(context, service().generateTestBill(request), subscriber, isLocal, lifecycle);
    }

    public static void getBroadcasts(Context context, int count, BaseSubscriber<CardBoradCastList> subscriber,
                                     boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // A single "count" entry; the int is boxed to fit the Integer map.
        RequestManager.getInstance().executeUntilDestroy(context,
                service().getBroadcasts(Collections.singletonMap("count", count)), subscriber, isLocal, lifecycle);
    }
}
