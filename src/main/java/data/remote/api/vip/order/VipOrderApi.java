/*
 * One paged POST endpoint: getOrderList puts page and size into a map, creates the Retrofit
 * service inline and hands the Observable with the subscriber, the isLocal flag and the lifecycle
 * subject to RequestManager.executeUntilDestroy. The answer's data is a list of BN_VipOrder.
 */
package data.remote.api.vip.order;

import android.content.Context;

import com.common.android.library_common.http.bean.HttpResult;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.network.LifecycleEvent;
import com.common.android.library_common.network.RequestManager;
import com.common.android.library_common.network.RetrofitClient;
import com.veldara.create.bean.order.BN_VipOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The signed-in user's bills (name orders), newest first, one page at a time.
 */
public class VipOrderApi {

    private interface Service {
        @POST("order/list")
        Observable<HttpResult<List<BN_VipOrder>>> getOrderList(@Body Map<String, Integer> body);
    }

    public static void getOrderList(Context context, int page, int size, BaseSubscriber<List<BN_VipOrder>> subscriber,
                                    boolean isLocal, PublishSubject<LifecycleEvent> lifecycle) {
        // Both values are sent unchecked; a HashMap is used because two entries are needed, where
        // single-entry bodies elsewhere use singletonMap.
        Map<String, Integer> body = new HashMap<>();
        body.put("page", page);
        body.put("size", size);
        RequestManager.getInstance().executeUntilDestroy(context,
                RetrofitClient.createService(Service.class).getOrderList(body), subscriber, isLocal, lifecycle);
    }
}
