/*
 * Sets up the camera screens in Robolectric tests: it fakes Wi-Fi and connectivity state, writes
 * the preferences the app reads, signs in through the stub server, and starts activities. Every
 * activity started through start(), startMain() or next() is recorded in one static list, and
 * finish() destroys those activities newest first. Because that list is shared by every test in
 * the JVM, each test should call finish() when it is done. The click and start helpers idle the
 * main looper, so posted work has run before they return.
 */
package com.veldara.create.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.network.LifecycleEvent;
import com.veldara.create.activity.MainActivity;
import com.veldara.create.bean.my.BN_Token;
import com.veldara.create.bean.my.BN_VerifyCode;
import com.veldara.create.bean.my.hm.HM_LoginVerifyCode;
import com.veldara.create.bean.my.hm.HM_VerCode;
import com.veldara.create.bean.my.hm.VerCode;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import data.client.app.api.request.ApiRequests;
import rx.subjects.PublishSubject;
import stubserver.StubServer;

/** Starts the camera screens as the app does, with the network state a test asks for. */
public final class CameraTesting {
    /**
     * Holds the controllers in start order. The list is static, so it outlives a single test until
     * finish() clears it.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private CameraTesting() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** wifiIp null: on mobile data only; online false: no network at all. */
    public static void network(String wifiIp, boolean online) throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wm = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        wm.setWifiEnabled(wifiIp != null);
        if (wifiIp != null) {
            WifiInfo info = ShadowWifiInfo.newInstance();
            // A literal IP is parsed without a lookup; a host name passed here would be resolved
            // through DNS.
            shadowOf(info).setInetAddress(InetAddress.getByName(wifiIp));
            shadowOf(wm).setConnectionInfo(info);
        }
        int type = wifiIp != null ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE;
        NetworkInfo active = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(type, active);
        shadowOf(cm).setActiveNetworkInfo(online ? active : null);
    }

    /**
     * Writes to the USER_INFO preferences. A Boolean is stored as a boolean and anything else is
     * cast to String, so other types throw ClassCastException; commit() writes synchronously
     * before returning.
     */
    public static void userInfo(String key, Object value) {
        android.content.SharedPreferences.Editor e = app().getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) e.putBoolean(key, (Boolean) value); else e.putString(key, (String) value);
        e.commit();
    }

    /** Signs in by SMS as the login page does, and stores the token where the app keeps it. */
    public static void login(String mobile) {
        StubServer.ensureStarted();
        PublishSubject<LifecycleEvent> lc = PublishSubject.create();
        HM_VerCode code = new HM_VerCode();
        code.mobile = mobile;
        code.type = VerCode.login;
        ApiRequests.fetchVerifyCode(app(), code, new BaseSubscriber<BN_VerifyCode>(app()) {
            @Override
            protected void onSuccess(BN_VerifyCode result) {
            }

            @Override
            protected void onBusinessError(BN_Exception e) {
                throw new AssertionError(e.getErrorDesc());
            }
        }, false, lc);
        Wait.until(() -> StubServer.ensureStarted().lastSmsCode(mobile) != null);
        HM_LoginVerifyCode login = new HM_LoginVerifyCode();
        login.mobile = mobile;
        login.verifyCode = StubServer.ensureStarted().lastSmsCode(mobile);
        // A one-element array lets the anonymous subscriber hand the token back to this method,
        // since a local variable could not be assigned from inside it.
        String[] token = new String[1];
        ApiRequests.loginByVerifyCode(app(), login, new BaseSubscriber<BN_Token>(app()) {
            @Override
            protected void onSuccess(BN_Token result) {
                token[0] = result.getToken();
            }

            @Override
            protected void onBusinessError(BN_Exception e) {
                throw new AssertionError(e.getErrorDesc());
            }
        }, false, lc);
        Wait.until(() -> token[0] != null);
        userInfo("S_USER_TOKEN", token[0]);
        userInfo("isLogin", true);
    }

    public static MainActivity startMain(Integer pos) {
        StubServer.ensureStarted();
        // AGREE_PRIVATE_FLAG is set in sugarBean preferences before the activity is built, so it
        // is in place when the activity starts.
        app().getSharedPreferences("sugarBean", Context.MODE_PRIVATE).edit().putBoolean("AGREE_PRIVATE_FLAG", true).commit();
        Intent intent = new Intent(app(), MainActivity.class);
        // The pos extra is added only when a value is given, so null leaves the intent without it.
        if (pos != null) intent.putExtra("pos", pos);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static <A extends Activity> A start(Intent intent) {
        StubServer.ensureStarted();
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
            STARTED.add(controller);
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen the activity asked to open next, started. */
    public static <A extends Activity> A next(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so calling this twice starts
        // two different queued intents.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started");
        return start(intent);
    }

    public static String nextFragmentName(Activity from) {
        // This also removes the queued intent, so a following next() sees the intent after it.
        return shadowOf(from).getNextStartedActivity().getStringExtra("fragmentName");
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return (F) f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    public static void click(Fragment fragment, int id) {
        // The fragment must already have a view; after the click the looper is idled so the
        // click's posted work has run.
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long ms) {
        // Advances the paused main looper's clock by ms and runs tasks that fall due, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Destroys what the test started, so its fragments leave the event bus. */
    public static void finish() {
        // Destroys newest first, so an activity opened from another is torn down before the one
        // that opened it. A controller whose activity was already finished may throw, and that
        // exception is ignored so the loop goes on.
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            try {
                STARTED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        STARTED.clear();
    }
}
