/*
 * Opens the hybrid web page through its forwarding calls and drives its script bridge. Each test
 * starts a plain host activity and runs a forward call on it. The intent recorded is then started
 * as WebViewContainBaseActivity, and its FG_WebviewPage is taken from ll_fragment. Bridge calls go
 * through the PluginManager the page registered on its WebView. Answers are read from the last
 * script the WebView evaluated, of the form droidPluginCallback(id, status, value, flag). Some
 * plugins answer at once, while others answer only when an activity result arrives.
 */
package com.veldara.create.h5;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.common.android.library_common.util.AppInfo;
import com.veldara.create.R;
import com.veldara.create.activity.WebViewContainBaseActivity;
import com.veldara.create.activity.my.FG_Message_LoginTest;
import com.veldara.create.h5.droidpluginapi.PluginManager;
import com.veldara.create.h5.ui.activity.home.FG_WebviewPage;
import com.veldara.create.h5.utils.H5_PageForward;
import com.veldara.create.utils.WebNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class FG_WebviewPageTest {

    /**
     * Set by open, so later tests can read what the page itself started.
     */
    private FragmentActivity pageActivity;

    /** Starts the intent the forward call sends, as Android would, and returns its page. */
    private FG_WebviewPage open(Consumer<Activity> forward) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        forward.accept(host);
        // The forward call does not start anything under Robolectric; it is only recorded, so the
        // test starts it as Android would.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewContainBaseActivity.class.getName(), intent.getComponent().getClassName());
        pageActivity = Robolectric.buildActivity(WebViewContainBaseActivity.class, intent).setup().get();
        // Idling lets the fragment attach and load before it is looked up.
        shadowOf(getMainLooper()).idle();
        return (FG_WebviewPage) pageActivity.getSupportFragmentManager().findFragmentById(R.id.ll_fragment);
    }

    private FG_WebviewPage openPage() {
        // A URL page with a title; every bridge test below starts from it.
        return open(a -> H5_PageForward.h5ForwardToH5Page(a, "https://docs.example/p.html", "页面", 0, true));
    }

    private static WebView web(FG_WebviewPage page) {
        return page.getView().findViewById(R.id.wv_content);
    }

    /** Calls the bridge as page script does and returns the last script sent back to the page. */
    private static String call(FG_WebviewPage page, String service, String action, String callbackId, String args) {
        // Takes the object the page registered under JS_INTERFACE, as page script would reach it.
        PluginManager bridge = (PluginManager) shadowOf(web(page)).getJavascriptInterface(PluginManager.JS_INTERFACE);
        bridge.exec(service, action, callbackId, args);
        shadowOf(getMainLooper()).idle();
        // Returns null when the call sent no script back; several tests rely on that.
        return shadowOf(web(page)).getLastEvaluatedJavascript();
    }

    /**
     * Depth first search for any TextView whose text equals the given text exactly.
     */
    private static boolean showsText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void opensUrl() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebNavigator.open(host, "", false, "无", "");
        // An empty URL starts nothing.
        assertNull(shadowOf(host).getNextStartedActivity());

        FG_WebviewPage page = open(a -> WebNavigator.open(a, "https://docs.example/boot.html", false, "启动页", ""));
        // The URL reaches loadUrl unchanged, and the title shows on the page.
        assertEquals("https://docs.example/boot.html", shadowOf(web(page)).getLastLoadedUrl());
        assertTrue(showsText(page.getView(), "启动页"));
    }

    @Test
    public void opensHtml() {
        FG_WebviewPage page = open(a -> H5_PageForward.h5ForwardToH5DataPage(a, "<p>用户协议正文</p>", "用户协议", 0x07e7, true));
        // HTML content is loaded through loadDataWithBaseURL, not as a URL.
        assertEquals("<p>用户协议正文</p>", shadowOf(web(page)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void appSetsTitleAndShowsToast() {
        FG_WebviewPage page = openPage();
        // type 1 sets the page title and type 4 shows a toast. The null check below shows that the
        // toast call sends no answer back.
        call(page, "App", "app", "c1", "[{\"type\":1,\"message\":\"新标题\"}]");
        String js = call(page, "App", "app", "c2", "[{\"type\":4,\"message\":\"你好\"}]");
        assertTrue(showsText(page.getView(), "新标题"));
        assertEquals("你好", ShadowToast.getTextOfLatestToast());
        assertNull(js);
    }

    @Test
    public void tokenReturnsTheSignedInUser() {
        // Stores a signed-in user, so the Token answer can be checked against the stored token,
        // passport id and mobile.
        FG_Message_LoginTest.login("13800000000");
        SharedPreferences user = FG_Message_LoginTest.prefs("USER_INFO");
        user.edit().putString("S_USER_PASSPORTID", "pp-1").commit();
        String js = call(openPage(), "Token", "getToken", "t1", "[]");
        // A successful one-shot answer: callback id t1, status 1, and a last argument of false.
        assertTrue(js, js.contains("(\"t1\",1,") && js.endsWith(",false)"));
        assertTrue(js, js.contains(user.getString("S_USER_TOKEN", "-")) && js.contains("pp-1") && js.contains("13800000000"));
    }

    @Test
    public void skipAppOpensAnotherH5Page() {
        FG_WebviewPage page = openPage();
        call(page, "SkipApp", "startSkipApp", "s1", "[{\"jumpType\":2,\"url\":\"a.html\",\"title\":\"下一页\"}]");
        Intent next = shadowOf(pageActivity).getNextStartedActivity();
        assertEquals(WebViewContainBaseActivity.class.getName(), next.getComponent().getClassName());
        // jumpType 2 opens another hybrid page, with the relative url joined onto H5_BASE_URL and
        // the tag H5_HYBIRD.
        assertEquals(AppInfo.H5_BASE_URL + "a.html", next.getStringExtra(FG_WebviewPage.ARG_URL));
        assertEquals("H5_HYBIRD", next.getStringExtra(FG_WebviewPage.ARG_TAG));
    }

    @Test
    public void skipAppLoginPageOpensLoginWhenLoggedOut() {
        FG_WebviewPage page = openPage();
        call(page, "SkipApp", "startSkipApp", "s1", "[{\"jumpType\":1,\"pageType\":1001}]");
        Intent next = shadowOf(pageActivity).getNextStartedActivity();
        // With no user logged in, jumpType 1 with pageType 1001 starts the login fragment.
        assertTrue(next.getStringExtra("fragmentName").endsWith("FG_Message_Login"));
    }

    @Test
    public void android2JsKeepsCallbackAndPushesActivityResult() {
        FG_WebviewPage page = openPage();
        // register sends no answer at first but keeps k1 for later pushes.
        assertNull(call(page, "PluginCommon", "register", "k1", "[]"));
        call(page, "SkipApp", "startSkipApp", "s1", "[{\"jumpType\":0,\"url\":\"x\"}]");
        // Starts any activity for the same request code the Login test uses with onActivityResult.
        // When its result comes back, the kept k1 callback is pushed "3001" with the last argument
        // true.
        page.startActivityForResult(new Intent("filter"), 0x0C8);
        shadowOf(pageActivity).receiveResult(shadowOf(pageActivity).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        shadowOf(getMainLooper()).idle();
        assertEquals("window.droidPluginCallback&&droidPluginCallback(\"k1\",1,\"3001\",true)",
                shadowOf(web(page)).getLastEvaluatedJavascript());
    }

    @Test
    public void loginAnswersAndHandsOnToken() {
        FG_WebviewPage page = openPage();
        // Login first answers with an empty value and false. Once the result carries a token, the
        // same l1 callback gets it with true.
        assertTrue(call(page, "Login", "login", "l1", "[]").contains("(\"l1\",1,\"\",false)"));
        page.pluginManager.onActivityResult(0x0C8, Activity.RESULT_OK, new Intent().putExtra("token", "tk-9"));
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(web(page)).getLastEvaluatedJavascript().contains("(\"l1\",1,\"tk-9\",true)"));
    }

    @Test
    public void scannerAnswersOnlyWithBarcode() {
        FG_WebviewPage page = openPage();
        // The scanner does not answer when called. It answers only when result 100 brings a
        // barcode, sent as "barcode:" plus its value.
        assertNull(call(page, "Scanner", "startScanner", "b1", "[]"));
        page.pluginManager.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("barcode", "690123"));
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(web(page)).getLastEvaluatedJavascript().contains("(\"b1\",1,\"barcode:690123\",false)"));
    }

    @Test
    public void datePickerAnswersItsValue() {
        String js = call(openPage(), "DatePicker", "showdtpicker", "d1", "[]");
        // The date picker answers at once, and always with the same fixed value.
        assertTrue(js, js.contains("(\"d1\",1,\"1234567890ngjhg\",false)"));
    }
}
