/*
 * Tests SMS and WeChat login on FG_Message_Login, and provides static helpers that other page
 * tests import. build and open host any fragment in AC_ContainFGBase by class name. click runs the
 * main looper after tapping, so posted work is done before the caller asserts; prefs, str and
 * waitToast read state back. login performs the whole SMS login against StubServer with the code
 * the server sent for that number, and returns once the page has finished. Collector gathers the
 * task ids of login events posted on EventBus.
 */
package com.veldara.create.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.veldara.create.R;
import com.veldara.create.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.veldara.create.testing.Wait;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

/** SMS and WeChat login on the login page, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class FG_Message_LoginTest {

    /**
     * Records every ET_RegsiterOrLoginSpecailLogic task id it receives while registered; the
     * copy-on-write list lets additions from the posting thread be read by the test without
     * locking.
     */
    public static class Collector {
        final List<Integer> tasks = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(ET_RegsiterOrLoginSpecailLogic event) {
            tasks.add(event.taskId);
        }
    }

    public static ActivityController<AC_ContainFGBase> build(Class<?> fragment) {
        // The fragment is chosen by its class name; the empty last argument is passed as is.
        Intent intent = AC_ContainFGBase.createIntent(RuntimeEnvironment.getApplication(), fragment.getName(), "");
        // setup takes the activity through create, start and resume, so the fragment's views exist
        // on return.
        return Robolectric.buildActivity(AC_ContainFGBase.class, intent).setup();
    }

    public static Activity open(Class<?> fragment) {
        return build(fragment).get();
    }

    public static void click(Activity page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets text without running the looper; the click that follows does that.
     */
    public static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    public static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void waitToast(int id) {
        // Polled because the toast may appear only after a server reply.
        Wait.until(() -> str(id).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in through the login page with the code the server sent; returns the closed page. */
    public static Activity login(String mobile) {
        // Starts the stub server if needed and returns it, so its last sent code can be read.
        StubServer server = StubServer.ensureStarted();
        Activity page = open(FG_Message_Login.class);
        type(page, R.id.et_phone, mobile);
        click(page, R.id.tv_fetch_code);
        // The fetch button turns disabled once the code request is accepted and the countdown
        // starts, so the server holds a code for this number.
        Wait.until(() -> !page.findViewById(R.id.tv_fetch_code).isEnabled());
        type(page, R.id.et_phone_code, server.lastSmsCode(mobile));
        // Agreeing to the protocol is needed before login; without it the login tap only shows a
        // hint toast.
        click(page, R.id.ll_protocl);
        click(page, R.id.btn_messag_login);
        // Success shows as the page finishing.
        Wait.until(page::isFinishing);
        return page;
    }

    @Test
    public void smsLoginStoresTokenPostsEventAndCloses() {
        Collector collector = new Collector();
        EventBus.getDefault().register(collector);
        login("13800138000");
        EventBus.getDefault().unregister(collector);
        SharedPreferences user = prefs("USER_INFO");
        assertTrue(user.getBoolean("isLogin", false));
        assertFalse(user.getString("S_USER_TOKEN", "").isEmpty());
        assertEquals("no_pwd_login", user.getString("LOGIN_TYPE", ""));
        assertFalse(user.getBoolean("LOGIN_EXPIRED", true));
        assertEquals("13800138000", prefs("sugarBean").getString("LOGIN_ACCOUNT", ""));
        // A successful login resets the stored countdown start to 0.
        assertEquals(0, prefs("VERIFY_MOBILE").getInt("VERIFY_MOBILE_START", -1));
        assertTrue(collector.tasks.contains(ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE));
    }

    @Test
    public void countdownIsSavedWhenThePageClosesAndResumesWhenReopened() {
        StubServer.ensureStarted();
        ActivityController<AC_ContainFGBase> controller = build(FG_Message_Login.class);
        Activity page = controller.get();
        TextView fetch = page.findViewById(R.id.tv_fetch_code);
        type(page, R.id.et_phone, "13900139000");
        click(page, R.id.tv_fetch_code);
        // "重新发送(5x)" means the countdown has begun and shows a value from 50 to 59.
        Wait.until(() -> fetch.getText().toString().matches("重新发送\\(5\\d\\)"));
        assertFalse(fetch.isEnabled());
        // Tearing the page down must save the remaining seconds and a timestamp.
        controller.pause().stop().destroy();
        int saved = prefs("VERIFY_MOBILE").getInt("VERIFY_MOBILE_COUNT", 0);
        // Between 51 and 59 seconds are left, since the countdown has already ticked.
        assertTrue(saved > 50 && saved < 60);
        assertTrue(prefs("VERIFY_MOBILE").getLong("VERIFY_MOBILE_DATE", 0) > 0);

        // A new page resumes the saved countdown with the button still disabled.
        TextView again = open(FG_Message_Login.class).findViewById(R.id.tv_fetch_code);
        assertFalse(again.isEnabled());
        Wait.until(() -> again.getText().toString().startsWith("重新发送("));
        int left = Integer.parseInt(again.getText().toString().replaceAll("\\D", ""));
        // The restored count is below the saved one by at most 2, so the elapsed time has been
        // taken off.
        assertTrue(left < saved && left >= saved - 2);
    }

    @Test
    public void inputRulesAndServerRefusalShowTheirToasts() {
        StubServer.ensureStarted();
        Activity page = open(FG_Message_Login.class);
        // This number fails the local phone check before any request is sent.
        type(page, R.id.et_phone, "12345678901");
        click(page, R.id.tv_fetch_code);
        assertEquals(str(R.string.user_phone_not_true), ShadowToast.getTextOfLatestToast());
        click(page, R.id.btn_messag_login);
        // Without the protocol agreement, login stops at the hint toast.
        assertEquals(str(R.string.protocl_hint_2), ShadowToast.getTextOfLatestToast());
        click(page, R.id.ll_protocl);
        click(page, R.id.btn_messag_login);
        // With the agreement but empty fields, the incomplete-input toast shows.
        assertEquals(str(R.string.message_login_not_full), ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_phone, "13700137000");
        type(page, R.id.et_phone_code, "12");
        click(page, R.id.btn_messag_login);
        // A two-digit code fails the local format check.
        assertEquals(str(R.string.code_error), ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_phone_code, "000000");
        click(page, R.id.btn_messag_login);
        // A well-formed wrong code reaches the server; its refusal text is shown and the page
        // stays open.
        Wait.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
    }

    @Test
    public void weixinLoginReportsNotInstalled() {
        Activity page = open(FG_Message_Login.class);
        click(page, R.id.ll_protocl);
        // In this test environment the WeChat client counts as not installed, so the button only
        // reports that and no login is stored.
        click(page, R.id.iv_weixin);
        assertEquals(str(R.string.no_install_weixin), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs("USER_INFO").getBoolean("isLogin", false));
    }
}
