/*
 * Runs real requests through RetrofitClient and RequestManager against an HttpServer on a free
 * loopback port. The server's handler records the request headers and replies with whatever JSON
 * the test last put in answer. The call helper builds the service, clears the result fields and
 * subscribes a BaseSubscriber that stores the outcome; each test then waits on those fields. Token
 * and network events posted on the default EventBus land in the registered Collector, so a test
 * can check which event a response or failure produced. Setup must run before any call, because
 * call and local read the server's port.
 */
package com.common.android.library_common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.common.android.library_common.http.bean.HttpResult;
import com.common.android.library_common.util.Md5Utils;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.veldara.create.testing.Wait;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okhttp3.Request;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.subjects.PublishSubject;

/** A request through RetrofitClient and RequestManager against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    /**
     * One POST to "echo", resolved against whatever base URL the service is built with; the data
     * field of the HttpResult reply is what reaches onSuccess, as the success test shows.
     */
    interface EchoService {
        @POST("echo")
        Observable<HttpResult<Map<String, String>>> echo(@Body Map<String, String> body);
    }

    private HttpServer server;
    /**
     * Written by the test thread and read by the server's handler thread, hence volatile; it must
     * be set before each call, since the handler encodes it without a null check.
     */
    private volatile String answer;
    /**
     * Overwritten by the handler on every request, so it holds only the headers of the most recent
     * call.
     */
    private volatile Headers received;
    public static class Collector {
        /**
         * Copy-on-write, so the thread that posts an event can add to it while the test thread
         * reads its size and elements.
         */
        final List<ET_TokenLogic> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(ET_TokenLogic event) {
            events.add(event);
        }
    }

    private final Collector collector = new Collector();
    /**
     * An alias of the collector's list, so clearing it here also clears what the subscriber
     * appends to.
     */
    private final List<ET_TokenLogic> events = collector.events;
    private Object success;
    private BN_Exception failure;
    /**
     * Set in the subscriber's onError and read only after a wait, hence volatile.
     */
    private volatile Throwable thrown;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 means the system default; local()
        // reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received = exchange.getRequestHeaders();
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
            // A fixed length makes the server send Content-Length; it is the length of the encoded
            // UTF-8 bytes, not the number of characters.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Unregistered again in tearDown, so collectors from earlier tests don't keep receiving
        // events on the shared default bus.
        EventBus.getDefault().register(collector);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(collector);
        server.stop(0);
        RetrofitClient.createService(EchoService.class, "");
    }

    private void call(String baseUrl) {
        // Both fields are cleared before each call, so a later wait on them sees only this call's
        // outcome and not one left over from an earlier call in the same test.
        success = null;
        failure = null;
        EchoService service = RetrofitClient.createService(EchoService.class, baseUrl);
        // A TreeMap keeps the body's keys in sorted order.
        Map<String, String> body = new TreeMap<>();
        body.put("name", "王");
        // The lifecycle subject is created fresh and is never fed an event here.
        RequestManager.getInstance().executeUntilDestroy(RuntimeEnvironment.getApplication(), service.echo(body),
                new BaseSubscriber<Object>(SApplication.getInstance()) {
                    @Override
                    protected void onSuccess(Object response) {
                        success = response;
                    }

                    @Override
                    protected void onBusinessError(BN_Exception error) {
                        failure = error;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw throwable is recorded before the base handling so
                        // refusedConnectionPostsNetworkInvalid can check its type; super still
                        // produces the failure code and the network event that test expects.
                        thrown = e;
                        super.onError(e);
                    }
                }, true, PublishSubject.<LifecycleEvent>create());
    }

    private String local() {
        // The trailing slash makes the relative "echo" path resolve to /echo on the local server.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void successCarriesSignedHeadersAndData() {
        // The token is stored under USER_INFO and S_USER_TOKEN before the request is built, and it
        // must come back in the token header.
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_INFO", 0).edit().putString("S_USER_TOKEN", "tok1").commit();
        answer = "{\"ecode\":0,\"emessage\":\"\",\"data\":{\"greeting\":\"hello\"}}";
        call(local());
        Wait.until(() -> success != null);

        assertEquals("hello", ((Map<?, ?>) success).get("greeting"));
        assertEquals("tok1", received.getFirst("token"));
        assertEquals("android", received.getFirst("deviceType"));
        assertEquals("official", received.getFirst("platform"));
        // The TreeMap orders the nine header names alphabetically, so the string becomes
        // "SIGN_SALT" followed by device=…, deviceBrand=…, deviceModel=… and so on through
        // version=…, with no separator between pairs.
        TreeMap<String, String> signed = new TreeMap<>();
        for (String name : new String[]{"token", "pushId", "timestamp", "deviceType", "device", "version",
                "deviceModel", "deviceBrand", "platform"}) {
            signed.put(name, received.getFirst(name));
        }
        StringBuilder sb = new StringBuilder("SIGN_SALT");
        for (Map.Entry<String, String> e : signed.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        // The upper-cased MD5 of that string must equal the sign header exactly.
        assertEquals(Md5Utils.md5(sb.toString()).toUpperCase(), received.getFirst("sign"));
    }

    @Test
    public void errorCodesReachBusinessErrorAndTokenEvents() {
        answer = "{\"ecode\":3001,\"emessage\":\"bad input\"}";
        call(local());
        Wait.until(() -> failure != null);
        // A nonzero ecode that is not one of the token codes reaches onBusinessError with its code
        // and message, but posts no event.
        assertEquals(3001, failure.getErrorCode());
        assertEquals("bad input", failure.getErrorDesc());
        assertTrue(events.isEmpty());

        // Each call clears failure, so this wait needs both a new failure and the first event.
        answer = "{\"ecode\":2021020101,\"emessage\":\"token ended\"}";
        call(local());
        Wait.until(() -> failure != null && !events.isEmpty());
        assertEquals(ET_TokenLogic.TASKID_TOKEN_INVALIDE, events.get(0).taskId);

        // Cleared so the next wait cannot be met by the invalid-token event from the previous
        // call.
        events.clear();
        answer = "{\"ecode\":2021020102,\"emessage\":\"login first\"}";
        call(local());
        Wait.until(() -> failure != null && !events.isEmpty());
        assertEquals(ET_TokenLogic.TASKID_TOKEN_LESS, events.get(0).taskId);
    }

    @Test
    public void refusedConnectionPostsNetworkInvalid() throws Exception {
        int closedPort;
        // Binding port 0 and closing the socket at once leaves a port with no listener, so the
        // connect below is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        call("http://127.0.0.1:" + closedPort + "/");
        // A refused connect gives three results: the network-invalid event, a failure with code
        // 1002, and the raw ConnectException in thrown.
        Wait.until(() -> !events.isEmpty() && failure != null);
        assertEquals(ET_TokenLogic.TASKID_NETWORK_INVALIDE, events.get(0).taskId);
        assertEquals(1002, failure.getErrorCode());
        assertTrue(String.valueOf(thrown), thrown instanceof ConnectException);
    }

    @Test
    public void unknownHostReachesTheCallerAsItself() throws Exception {
        // A dynamic proxy implements okhttp's Chain: request() returns a request to the local
        // server, and every other method, proceed included, throws UnknownHostException.
        Interceptor.Chain chain = (Interceptor.Chain) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Interceptor.Chain.class}, (proxy, method, args) -> {
                    if (method.getName().equals("request")) return new Request.Builder().url(local()).build();
                    throw new UnknownHostException("offline");
                });
        try {
            // fail() runs only if intercept returns normally, so the test passes only when the
            // lookup failure propagates out of the interceptor.
            new HttpClientProvider.LoggingInterceptor().intercept(chain);
            fail();
        } catch (UnknownHostException expected) {
            // the caller sees the lookup failure, not a null response
        }
    }

    @Test
    public void cachedAnswerComesFirstThenTheNetworkOne() {
        EchoService service = RetrofitClient.createService(EchoService.class, local());
        List<Object> seen = new CopyOnWriteArrayList<>();
        for (String greeting : new String[]{"first", "second"}) {
            answer = "{\"ecode\":0,\"emessage\":\"\",\"data\":{\"greeting\":\"" + greeting + "\"}}";
            // The first pass expects one answer, from the network. On the second pass seen already
            // holds 1 item, so the target is 1 + 2 = 3: the stored "first" plus the network
            // "second".
            int expected = seen.size() + (seen.isEmpty() ? 1 : 2);
            // This subscriber is built with a name and true; with it, a second call on the same
            // service delivers the earlier answer before the new one, in that order.
            RequestManager.getInstance().executeUntilDestroy(RuntimeEnvironment.getApplication(), service.echo(new TreeMap<>()),
                    new BaseSubscriber<Object>(SApplication.getInstance(), "echo", true) {
                        @Override
                        protected void onSuccess(Object response) {
                            seen.add(((Map<?, ?>) response).get("greeting"));
                        }

                        @Override
                        protected void onBusinessError(BN_Exception error) {
                        }
                    }, false, PublishSubject.<LifecycleEvent>create());
            Wait.until(() -> seen.size() == expected);
        }
        assertEquals(Arrays.asList("first", "first", "second"), seen);
    }
}
