/*
 * Six naming endpoints sit behind one private Retrofit interface. Each is reached through a static
 * method that builds the body, gets a service from service() and hands the Observable with the
 * subscriber, the isLocal flag and the lifecycle subject to RequestManager.executeUntilDestroy. A
 * bill is addressed by its serial number under the key "serialnumber" and a single name by its
 * analysis serial under "analyseSerialnumber". Both order calls take an IdRequest.
 */
package data.name.create.http.api;

import android.content.Context;

import com.common.android.library_common.http.bean.HttpResult;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.network.LifecycleEvent;
import com.common.android.library_common.network.RequestManager;
import com.common.android.library_common.network.RetrofitClient;
import com.veldara.create.bean.mac.FeedbackRequest;
import com.veldara.create.bean.mac.IdRequest;
import com.veldara.create.bean.mac.PayOrderResult;
import com.veldara.create.bean.order.BN_AlipayTradde;
import com.veldara.create.bean.order.BN_BillNameDetail;
import com.veldara.create.bean.order.BN_BillNames_List;
import com.veldara.create.bean.order.BN_Vipcardbody;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Naming calls: a bill's names and name packages, a name's detail, package orders, feedback.
 */
public class NameApi {

    private interface Service {
        /**
         * The only endpoint here whose data is a list; the others answer with a single object.
         */
        @POST("bill/names")
        Observable<HttpResult<List<BN_BillNames_List>>> getNameList(@Body Map<String, String> body);

        @POST("bill/cards")
        Observable<HttpResult<BN_Vipcardbody>> getVipCards(@Body Map<String, String> body);

        @POST("bill/detail")
        Observable<HttpResult<BN_BillNameDetail>> getNameDetail(@Body Map<String, String> body);

        /**
         * Bill orders use these paths; the VIP card orders in ApiClient post the same IdRequest to
         * vip/order/weixin and vip/order/alipay.
         */
        @POST("bill/order/weixin")
        Observable<HttpResult<PayOrderResult>> createWeixinOrder(@Body IdRequest body);

        @POST("bill/order/alipay")
        Observable<HttpResult<BN_AlipayTradde>> createAlipayOrder(@Body IdRequest body);

        /**
         * With Object as the type, the answer's data is not read into a specific bean.
         */
        @POST("feedback")
        Observable<HttpResult<Object>> submitFeedback(@Body FeedbackRequest body);
    }

    /**
     * Nothing is cached; createService runs on every call.
     */
    private static Service service() {
        return RetrofitClient.createService(Service.class);
    }

    public static void getNameList(Context context, String billSerial, BaseSubscriber<List<BN_BillNames_List>> subscriber,
                                   boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // The bill serial goes under "serialnumber"; getVipCards sends the same key and value to
        // ask for that bill's packages.
        RequestManager.getInstance().executeUntilDestroy(context,
                service().getNameList(Collections.singletonMap("serialnumber", billSerial)), subscriber, isLocal, lifecycle);
    }

    public static void getVipCards(Context context, String billSerial, BaseSubscriber<BN_Vipcardbody> subscriber,
                                   boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        RequestManager.getInstance().executeUntilDestroy(context,
                service().getVipCards(Collections.singletonMap("serialnumber", billSerial)), subscriber, isLocal, lifecycle);
    }

    public static void getNameDetail(Context context, String analyseSerial, BaseSubscriber<BN_BillNameDetail> subscriber,
                                     boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // The key differs from the bill calls: a name is addressed by its analysis serial, not by
        // the bill serial.
        RequestManager.getInstance().executeUntilDestroy(context,
                service().getNameDetail(Collections.singletonMap("analyseSerialnumber", analyseSerial)), subscriber, isLocal, lifecycle);
    }

    public static void createWeixinOrder(Context context, IdRequest request, BaseSubscriber<PayOrderResult> subscriber,
                                         boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // The WeChat and Alipay orders share the IdRequest body but answer with different beans,
        // PayOrderResult and BN_AlipayTradde.
        RequestManager.getInstance().executeUntilDestroy(context, service().createWeixinOrder(request), subscriber, isLocal, lifecycle);
    }

    public static void createAlipayOrder(Context context, IdRequest request, BaseSubscriber<BN_AlipayTradde> subscriber,
                                         boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        RequestManager.getInstance().executeUntilDestroy(context, service().createAlipayOrder(request), subscriber, isLocal, lifecycle);
    }

    public static void submitFeedback(Context context, String content, BaseSubscriber<Object> subscriber,
                                      boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // Only the feedback field is set; the rest of FeedbackRequest keeps its defaults.
        FeedbackRequest request = new FeedbackRequest();
        request.feedback = content;
        RequestManager.getInstance().executeUntilDestroy(context, service().submitFeedback(request), subscriber, isLocal, lifecycle);
    }
}
