/*
 * Five POST endpoints sit behind one private Retrofit interface, covering video hints, the VIP
 * card list, WeChat and Alipay orders for a card, and log upload. Each static method builds or
 * passes through the body, gets a service from service() and hands the Observable with the
 * subscriber, the isLocal flag and the lifecycle subject to RequestManager.executeUntilDestroy.
 */
package data.remote.api.app.request;

import android.content.Context;

import com.common.android.library_common.http.bean.HttpResult;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.network.LifecycleEvent;
import com.common.android.library_common.network.RequestManager;
import com.common.android.library_common.network.RetrofitClient;
import com.veldara.create.bean.mac.IdRequest;
import com.veldara.create.bean.mac.PayOrderResult;
import com.veldara.create.bean.mac.VideoHintList;
import com.veldara.create.bean.mac.VipCardList;
import com.veldara.create.bean.my.hm.HM_Log;
import com.veldara.create.bean.order.BN_AlipayTradde;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Video hints, VIP cards and their orders, and client logs.
 */
public class ApiClient {

    private interface Service {
        @POST("video/list")
        Observable<HttpResult<VideoHintList>> getVideoHintList(@Body Map<String, Integer> body);

        @POST("vip/cards")
        Observable<HttpResult<VipCardList>> getVipCardList(@Body Map<String, String> body);

        /**
         * These VIP order paths take the same IdRequest as the bill orders in NameApi; only the
         * path tells the two apart.
         */
        @POST("vip/order/weixin")
        Observable<HttpResult<PayOrderResult>> createWeixinOrder(@Body IdRequest body);

        @POST("vip/order/alipay")
        Observable<HttpResult<BN_AlipayTradde>> createAlipayOrder(@Body IdRequest body);

        @POST("log/upload")
        Observable<HttpResult<Object>> uploadLog(@Body HM_Log body);
    }

    private static Service service() {
        // A service is created on every call and nothing is kept in a field.
        return RetrofitClient.createService(Service.class);
    }

    public static void getVideoHintList(Context context, int page, int size, BaseSubscriber<VideoHintList> subscriber,
                                        boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // Page and size are sent unchecked, as in the other paged calls.
        Map<String, Integer> body = new HashMap<>();
        body.put("page", page);
        body.put("size", size);
        RequestManager.getInstance().executeUntilDestroy(context, service().getVideoHintList(body), subscriber, isLocal, lifecycle);
    }

    public static void getVipCardList(Context context, BaseSubscriber<VipCardList> subscriber,
                                      boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // The card list takes no parameters, so an empty map is posted as the body.
        RequestManager.getInstance().executeUntilDestroy(context,
                service().getVipCardList(Collections.<String, String>emptyMap()), subscriber, isLocal, lifecycle);
    }

    public static void createWeixinOrder(Context context, IdRequest request, BaseSubscriber<PayOrderResult> subscriber,
                                         boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // WeChat orders answer with PayOrderResult and Alipay orders with BN_AlipayTradde, though
        // both send the same IdRequest.
        RequestManager.getInstance().executeUntilDestroy(context, service().createWeixinOrder(request), subscriber, isLocal, lifecycle);
    }

    public static void createAlipayOrder(Context context, IdRequest request, BaseSubscriber<BN_AlipayTradde> subscriber,
                                         boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        RequestManager.getInstance().executeUntilDestroy(context, service().createAlipayOrder(request), subscriber, isLocal, lifecycle);
    }

    public static void uploadLog(Context context, HM_Log log, BaseSubscriber<Object> subscriber,
                                 boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // The log bean is sent as given; the answer's data is typed Object and not read into a
        // bean.
        RequestManager.getInstance().executeUntilDestroy(context, service().uploadLog(log), subscriber, isLocal, lifecycle);
    }
}
