/*
 * Runs the naming jobs end to end under Robolectric against the stub server. They cover the start
 * screen form (surname, sex, birth time wheels, address picker), the names page with its locked
 * rows and package cards, the name detail tabs, the Alipay and WeChat pay answers, and the order
 * list that sits behind login. Every activity a test builds is recorded in opened and torn down
 * after it, so each test starts from fresh screens. The click helpers idle the main looper so
 * posted work runs before the assertions. Server answers arrive asynchronously and are awaited
 * with Wait.until. PNG snapshots of the screens are written under /tmp/naming-png as side output.
 */
package com.veldara.create.activity.name;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.android.material.tabs.TabLayout;
import com.jzxiang.pickerview.TimePickerDialog;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.veldara.create.R;
import com.veldara.create.activity.MainActivity_New;
import com.veldara.create.activity.home.FG_Home;
import com.veldara.create.bean.mac.IdRequest;
import com.veldara.create.bean.my.BN_Token;
import com.veldara.create.bean.my.BN_VerifyCode;
import com.veldara.create.bean.my.hm.HM_BillGenerate;
import com.veldara.create.bean.my.hm.HM_LoginVerifyCode;
import com.veldara.create.bean.my.hm.HM_VerCode;
import com.veldara.create.bean.my.hm.VerCode;
import com.veldara.create.bean.order.BN_AlipayTradde;
import com.veldara.create.bean.order.BN_BillGenerate;
import com.veldara.create.bean.order.BN_BillNames_List;
import com.veldara.create.bean.order.BN_Vipcard;
import com.veldara.create.testing.Wait;
import com.veldara.create.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import data.client.app.api.request.ApiRequests;
import data.name.create.http.api.NameApi;
import rx.subjects.PublishSubject;
import stubserver.StubServer;

/** The naming jobs from the app's start screen through its pages, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class NamingFlowTest {
    /**
     * The application context, used for SharedPreferences, strings, and as the context of the
     * BaseSubscriber in call.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Filled by open and start in build order; closeAll walks it in that order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void server() {
        // The test's own API calls (orderListBehindLoginOpensPaidNames) reach the server returned
        // by ensureStarted, as do the app's calls.
        StubServer.ensureStarted();
    }

    @After
    public void closeAll() {
        // Each activity is paused, stopped, and destroyed, so none stays resumed into the next
        // test.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Clearing matters because payingWithAlipayStandInAndWeChatNotInstalled calls closeAll
        // mid-test and @After calls it again. Without the clear, the second call would try to
        // close already destroyed activities.
        opened.clear();
    }

    // ---- helpers -----------------------------------------------------------------------------

    private AC_ContainFGBase open(Intent intent) {
        // setup takes the activity through create, start, and resume before the test touches it.
        ActivityController<AC_ContainFGBase> controller = Robolectric.buildActivity(AC_ContainFGBase.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The app's start screen with its privacy terms already accepted. */
    private MainActivity_New start() {
        // The flag is written before the activity is built, so the start screen finds the terms
        // accepted as it starts.
        app.getSharedPreferences("sugarBean", Context.MODE_PRIVATE).edit().putBoolean("AGREE_PRIVATE_FLAG", true).commit();
        ActivityController<MainActivity_New> controller = Robolectric.buildActivity(MainActivity_New.class).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Returns the first attached FG_Home. If none is attached it fails with an AssertionError
     * rather than returning null, so a missing home page surfaces at this point.
     */
    private static Fragment home(MainActivity_New activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FG_Home) {
                return fragment;
            }
        }
        throw new AssertionError("no FG_Home");
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted to the main looper before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void itemClick(AdapterView<?> list, int position) {
        // A fresh row view is built for the position, and the position is also passed as the item
        // id, so the list's item click listener sees what a real tap would give.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(getMainLooper()).idle();
    }

    private static Intent started(Activity activity) {
        // peek leaves the recorded start in place while waiting; getNextStartedActivity then
        // removes it, so a later call sees only a newer start.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper a while, for work that signals nothing when it is done. */
    private static void settle() {
        // Twenty rounds of idling with a 50 ms sleep each give background work about one second to
        // post its results.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idle();
            SystemClock.sleep(50);
        }
    }

    /**
     * Depth first in child order, with the root itself checked first; returns the first view of
     * the type, or null when none is found.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Saves the view as drawn; full = its whole scrolling height. */
    private static void png(View view, String name, boolean full) throws Exception {
        int width = view.getWidth();
        // The view is measured at its current width, and at either its current height or, when
        // full, the height its content asks for with no limit. It is then laid out at that size so
        // draw covers all of it.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), full
                ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                : View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        // A new ARGB_8888 bitmap starts transparent, so it is filled white first and the areas the
        // view leaves clear come out white.
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        new File("/tmp/naming-png").mkdirs();
        try (FileOutputStream out = new FileOutputStream("/tmp/naming-png/" + name + ".png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A call of the app's API layer, waited for; its data, or the BN_Exception of a refusal. */
    @SuppressWarnings("unchecked")
    private <T> T call(Consumer<BaseSubscriber<T>> request) {
        // A one-slot array lets the anonymous subscriber hand its result out of a lambda. The slot
        // holds either the data or the BN_Exception.
        Object[] result = new Object[1];
        request.accept(new BaseSubscriber<T>(app) {
            @Override
            protected void onSuccess(T data) {
                result[0] = data;
            }

            @Override
            protected void onBusinessError(BN_Exception e) {
                result[0] = e;
            }
        });
        // Only a success with non-null data or a business error fills the slot; any other outcome
        // leaves it empty and the wait does not end on it.
        Wait.until(() -> result[0] != null);
        // The cast is unchecked. On a refusal, the BN_Exception is returned as T and only fails
        // with a ClassCastException where the caller uses it as T.
        return (T) result[0];
    }

    /** The home form as a user fills it: surname, boy, born, 2024-04-13 10:30 on the wheels, 广东省 广州市 天河区. */
    private void fill(MainActivity_New home, String surname) throws Exception {
        ((EditText) home.findViewById(R.id.et_name)).setText(surname);
        // tv_boy picks the sex and ll_birthed the born option. tv_birth_time opens the time picker
        // dialog, which FG_Home adds to its child fragment manager under the tag "all".
        click(home, R.id.tv_boy);
        click(home, R.id.ll_birthed);
        click(home, R.id.tv_birth_time);
        TimePickerDialog picker = (TimePickerDialog) home(home).getChildFragmentManager().findFragmentByTag("all");
        int[] wheels = {R.id.picker_year, R.id.picker_month, R.id.picker_day, R.id.picker_hour, R.id.picker_minute};
        // Values as the wheels show them, month counted from 1, giving 2024-04-13 10:30.
        int[] values = {2024, 4, 13, 10, 30};
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = picker.getView().findViewById(wheels[i]);
            wheel.setValue(values[i]);
            // NumberPicker.setValue does not notify its listener, so the dialog's onValueChange is
            // called by hand to record each wheel's new value.
            picker.onValueChange(wheel, 0, values[i]);
        }
        // Confirming writes the chosen time into tv_birth_time, as the first test asserts.
        click(picker.getView().findViewById(R.id.picker_sure));

        click(home, R.id.tv_birth_address);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AdapterView<?> areas = find(dialog.getWindow().getDecorView(), AdapterView.class);
        // Each click moves the same list down one level. With the stub server's data, positions 3,
        // 0 and 2 give 广东省, 广州市 and 天河区.
        for (int position : new int[]{3, 0, 2}) {
            itemClick(areas, position);
        }
        png(dialog.getWindow().getDecorView(), "address_picker", false);
        // The third choice closes the dialog; the snapshot above is taken from its decor view
        // before this check.
        assertFalse(dialog.isShowing());
    }

    /** Name creation up to the server's bill: the names page's intent. */
    private Intent createName(String surname) throws Exception {
        MainActivity_New home = start();
        fill(home, surname);
        // The create button asks the server for a bill and then starts the names page; started
        // waits for that start.
        click(home, R.id.tv_create_name);
        return started(home);
    }

    private AC_ContainFGBase namesPage(String surname) throws Exception {
        AC_ContainFGBase names = open(createName(surname));
        AdapterView<?> list = names.findViewById(R.id.lv_names);
        // Waits until both the names list and the package grid have items, so the tests that
        // follow may use either.
        Wait.until(() -> list.getCount() > 0 && ((AdapterView<?>) names.findViewById(R.id.gv_pay_taocan)).getCount() > 0);
        return names;
    }

    // ---- jobs --------------------------------------------------------------------------------

    @Test
    public void createNameChecksTheFormThenOpensTheNamesOfANewBill() throws Exception {
        MainActivity_New home = start();
        // The form is checked in order: the surname first, then the birthday.
        click(home, R.id.tv_create_name);
        assertEquals("姓氏不能为空～", ShadowToast.getTextOfLatestToast());
        ((EditText) home.findViewById(R.id.et_name)).setText("李");
        click(home, R.id.tv_create_name);
        assertEquals("生日不能为空～", ShadowToast.getTextOfLatestToast());
        // settle gives a start that might come late the time to show up, so the null check below
        // is meaningful.
        settle();
        assertNull(shadowOf(home).peekNextStartedActivity());

        fill(home, "李");
        assertEquals("2024-04-13 10:30", text(home, R.id.tv_birth_time));
        assertEquals("广东省 广州市 天河区", text(home, R.id.tv_birth_address));
        png(home(home).getView(), "home", true);
        click(home, R.id.tv_create_name);
        Intent next = started(home);
        assertEquals(FG_RecommendNamePage.class.getName(), next.getStringExtra("fragmentName"));
        assertEquals("名字列表", next.getStringExtra("title"));
        assertEquals("李", next.getStringExtra("name"));
        assertEquals("男", next.getStringExtra("sex"));
        assertEquals("2024-04-13 10:30", next.getStringExtra("birthday"));
        // nameSerial is the bill's serial from the server, so only its presence is checked.
        assertTrue(next.getStringExtra("nameSerial").length() > 0);
    }

    @Test
    public void testNameSendsTheGivenNameAndShowsOnlyIt() throws Exception {
        MainActivity_New home = start();
        // ll_ceming switches the form to testing a given name, which shows the ll_name_end field.
        click(home, R.id.ll_ceming);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_name_end).getVisibility());
        fill(home, "王");
        click(home, R.id.tv_create_name);
        assertEquals("测名时,姓名不能为空～", ShadowToast.getTextOfLatestToast());
        ((EditText) home.findViewById(R.id.et_name_end)).setText("若溪");
        click(home, R.id.tv_create_name);
        Intent next = started(home);
        // The default passed is true, so this passes only if the extra is present and false.
        assertFalse(next.getBooleanExtra("qiming", true));

        AC_ContainFGBase names = open(next);
        AdapterView<?> list = names.findViewById(R.id.lv_names);
        Wait.until(() -> list.getCount() > 0);
        // In testing mode the names page lists just the one tested name, built from surname and
        // given name.
        assertEquals(1, list.getCount());
        assertEquals("王若溪", ((BN_BillNames_List) list.getAdapter().getItem(0)).getFullname());
    }

    @Test
    public void tickerShowsPurchasesAndPullReplacesThem() {
        MainActivity_New home = start();
        ViewFlipper ticker = home.findViewById(R.id.view_flipper);
        // The ticker rows come from the server, so they are awaited.
        Wait.until(() -> ticker.getChildCount() > 0);
        int rows = ticker.getChildCount();
        assertTrue(((TextView) ticker.getChildAt(0).findViewById(R.id.tv_desc)).getText().toString().contains("开通"));

        View scroll = home.findViewById(R.id.x_scrollveiw);
        // 400 dp in pixels. The xhdpi qualifier gives a density of 2, so the pull is 800 px.
        float pull = 400 * home.getResources().getDisplayMetrics().density;
        for (float[] move : new float[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, pull / 2},
                {MotionEvent.ACTION_MOVE, pull}, {MotionEvent.ACTION_UP, pull}}) {
            long now = SystemClock.uptimeMillis();
            // The arguments are down time, event time, action, x = 10, y = move[1] and meta state
            // 0, so y goes 10, 400, 800, 800 px.
            MotionEvent event = MotionEvent.obtain(now, now, (int) move[0], 10, move[1], 0);
            scroll.dispatchTouchEvent(event);
            event.recycle();
        }
        // Right after release the scroll view is still pulled down while it refreshes. Once it is
        // back at 0, the ticker must hold as many rows as before, so a refresh replaces the rows
        // rather than adding to them.
        assertTrue("spinning", scroll.getTranslationY() > 0);
        Wait.until(() -> scroll.getTranslationY() == 0);
        assertEquals(rows, ticker.getChildCount());
    }

    @Test
    public void namesPageShowsLunarDateLockedRowsAndCards() throws Exception {
        AC_ContainFGBase names = namesPage("李");
        assertEquals("李", text(names, R.id.tv_name_pre));
        assertEquals("男", text(names, R.id.tv_sex));
        assertEquals("2024-04-13 10:30", text(names, R.id.tv_birth_time));
        // 2024-04-13 is 农历甲辰年三月初五, the value NamingRulesTest checks.
        assertEquals("农历甲辰年三月初五", text(names, R.id.tv_birth_time_chinese));

        AdapterView<?> list = names.findViewById(R.id.lv_names);
        int locked = 0;
        for (int i = 0; i < list.getCount(); i++) {
            boolean named = !TextUtils.isEmpty(((BN_BillNames_List) list.getAdapter().getItem(i)).getFullname());
            View row = list.getAdapter().getView(i, null, list);
            // A row holding a name shows no pay button; a row with an empty name is locked and
            // shows it.
            assertEquals(named ? View.GONE : View.VISIBLE, row.findViewById(R.id.tv_to_pay).getVisibility());
            locked += named ? 0 : 1;
        }
        assertEquals("unpaid: 10 locked rows after the free names", 10, locked);
        // With the stub data, an unpaid bill shows 3 free names followed by 10 locked rows.
        assertEquals(3, list.getCount() - locked);
        View reused = list.getAdapter().getView(0, null, list);
        // Row 0's view is recycled for the last row. Its ll_names must then hold only the last
        // row's 3 cells, not those cells added to row 0's.
        list.getAdapter().getView(list.getCount() - 1, reused, list);
        assertEquals("a reused row shows only its own cells", 3, ((ViewGroup) reused.findViewById(R.id.ll_names)).getChildCount());

        AdapterView<?> cards = names.findViewById(R.id.gv_pay_taocan);
        // The first card is selected at the start and its price is shown. Clicking card 1 moves
        // the selection and the price.
        assertTrue(((BN_Vipcard) cards.getAdapter().getItem(0)).isSelected());
        assertEquals("¥19.9", text(names, R.id.tv_taocan_price));
        itemClick(cards, 1);
        assertFalse(((BN_Vipcard) cards.getAdapter().getItem(0)).isSelected());
        assertTrue(((BN_Vipcard) cards.getAdapter().getItem(1)).isSelected());
        assertEquals("¥49.9", text(names, R.id.tv_taocan_price));
        png(names.getWindow().getDecorView(), "names", true);
    }

    @Test
    public void nameRowOpensDetailWithFiveFilledTabs() throws Exception {
        AC_ContainFGBase names = namesPage("李");
        AdapterView<?> list = names.findViewById(R.id.lv_names);
        String fullname = ((BN_BillNames_List) list.getAdapter().getItem(0)).getFullname();
        itemClick(list, 0);
        AC_ContainFGBase detail = open(started(names));

        ViewGroup cells = detail.findViewById(R.id.ll_names);
        // One cell per character of the full name appears once the detail has loaded.
        Wait.until(() -> cells.getChildCount() == fullname.length());
        // Cell 1 shows the name's second character, the one after the surname.
        assertEquals(fullname.substring(1, 2), ((TextView) cells.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        TabLayout tabs = detail.findViewById(R.id.tablayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("八字", tabs.getTabAt(4).getText().toString());
        // Idling lets the pager's pages attach before lv_name_base is looked up.
        shadowOf(getMainLooper()).idle();
        View base = detail.findViewById(R.id.lv_name_base);
        // The RecyclerView holds one row per character of the full name.
        assertEquals(fullname.length(), ((androidx.recyclerview.widget.RecyclerView) base).getAdapter().getItemCount());
        assertTrue(text(detail, R.id.tv_cai3_peizhi).length() > 0);
        png(detail.getWindow().getDecorView(), "detail", false);

        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(4);
        shadowOf(getMainLooper()).idle();
        assertTrue(text(detail, R.id.tv_gong_1).length() > 0);
        assertTrue(text(detail, R.id.tv_ba_4).length() > 0);
        png(detail.getWindow().getDecorView(), "detail_bazi", false);
    }

    @Test
    public void payingWithAlipayStandInAndWeChatNotInstalled() throws Exception {
        AC_ContainFGBase names = namesPage("周");
        SharedPreferences user = app.getSharedPreferences("USER_INFO", Context.MODE_PRIVATE);
        // The WeChat row is hidden, yet performClick still runs its handler, which answers with
        // the no_install_weixin toast.
        assertEquals(View.GONE, names.findViewById(R.id.rl_weixin_pay).getVisibility());
        click(names, R.id.rl_weixin_pay);
        Wait.until(() -> app.getString(R.string.no_install_weixin).equals(ShadowToast.getTextOfLatestToast()));

        // Here no result has been queued with PayTask.setNextResult, so the attempt does not count
        // as paid.
        click(names, R.id.rl_alipay);
        settle();
        assertFalse("unpaid: the page stays", names.isFinishing());
        assertFalse(user.getBoolean("PROTOCL", false));

        AdapterView<?> list = names.findViewById(R.id.lv_names);
        itemClick(list, 0);
        // The detail page's intent is kept now to be opened after the names page is closed.
        Intent detailIntent = started(names);

        // Status 9000 is read as paid (see NamingRulesTest). The page then finishes and PROTOCL is
        // set in USER_INFO.
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        click(names, R.id.rl_alipay);
        Wait.until(names::isFinishing);
        assertTrue(user.getBoolean("PROTOCL", false));
        assertEquals("支付成功，请前往订单查看！", ShadowToast.getTextOfLatestToast());
        // Closes home and the names page; the detail page opened next is recorded anew and closed
        // by @After.
        closeAll();

        // The detail page pays for the bill (orderSerial); the server refuses the name's serial.
        AC_ContainFGBase detail = open(detailIntent);
        Wait.until(() -> ((AdapterView<?>) detail.findViewById(R.id.gv_pay_taocan)).getCount() > 0);
        PayTask.setNextResult("resultStatus={9000};memo={};result={}");
        click(detail, R.id.rl_alipay);
        Wait.until(detail::isFinishing);
        // The detail page's success toast differs from the names page's one.
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /** WeChat's pay answer to WXPayEntryActivity, as WeChat sends it. */
    private Intent weixinPayAnswer(int errCode) {
        // The PayResp fields are written into the extras by toBundle, and the message extras are
        // added beside them.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp", wechat = "com.tencent.mm";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", sdk);
        extras.putString("_mmessage_appPackage", wechat);
        // The checksum is computed by the SDK itself from the same content, SDK version and
        // package, so the three values above must stay in step with it.
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, wechat));
        return new Intent(app, WXPayEntryActivity.class).putExtras(extras);
    }

    /** WeChat's answer over the names page, taken through Android's order of callbacks. */
    private void answerOverNamesPage(ActivityController<?> names, int errCode) {
        // The order follows Android: the names page pauses, the entry activity starts and finishes
        // at once, it pauses, the names page resumes, and then the entry is stopped and destroyed.
        // The answer must reach the names page once it is back in front.
        names.pause();
        ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class, weixinPayAnswer(errCode)).setup();
        assertTrue(entry.get().isFinishing());
        entry.pause();
        names.resume();
        entry.stop().destroy();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void weixinPayAnswerReachesTheNamesPageOnceItIsInFront() throws Exception {
        AC_ContainFGBase names = namesPage("吴");
        // The last recorded controller is the names page opened by namesPage.
        ActivityController<?> page = opened.get(opened.size() - 1);
        // errCode -1 brings up the retry dialog with weixin_pay_fail_hint. Cancel dismisses it so
        // the second answer can be tried.
        answerOverNamesPage(page, -1);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        assertEquals(app.getString(R.string.weixin_pay_fail_hint), ((TextView) retry.findViewById(R.id.custom_dialog_message)).getText().toString());
        retry.findViewById(R.id.custom_dialog_cancel).performClick();

        // errCode 0 is success: the toast appears, PROTOCL is set, and the names page finishes.
        answerOverNamesPage(page, 0);
        assertEquals("支付成功，请前往订单查看！", ShadowToast.getTextOfLatestToast());
        assertTrue(app.getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).getBoolean("PROTOCL", false));
        assertTrue(names.isFinishing());
    }

    @Test
    public void orderListBehindLoginOpensPaidNames() throws Exception {
        MainActivity_New home = start();
        click(home, R.id.tv_query_order);
        settle();
        // With no login stored, the order button starts nothing.
        assertNull("logged out: nothing opens", shadowOf(home).peekNextStartedActivity());

        // "139" plus the first 8 digits of nanoTime makes an 11-digit number that changes between
        // runs. For example, 123456789012345 gives 13912345678.
        String mobile = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
        // A lifecycle subject that the test never emits on, passed to each API call.
        PublishSubject<com.common.android.library_common.network.LifecycleEvent> lc = PublishSubject.create();
        HM_VerCode code = new HM_VerCode();
        code.mobile = mobile;
        code.type = VerCode.login;
        // Asking for a code makes the stub server record one for this mobile, which lastSmsCode
        // then reads back.
        this.<BN_VerifyCode>call(s -> ApiRequests.fetchVerifyCode(app, code, s, false, lc));
        HM_LoginVerifyCode login = new HM_LoginVerifyCode();
        login.mobile = mobile;
        login.verifyCode = StubServer.ensureStarted().lastSmsCode(mobile);
        BN_Token token = call(s -> ApiRequests.loginByVerifyCode(app, login, s, false, lc));
        // Stores the login state the app reads from USER_INFO, so the order button now opens the
        // list.
        app.getSharedPreferences("USER_INFO", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putString("S_USER_TOKEN", token.getToken()).commit();

        String[] bills = new String[2];
        // Two bills are made, 赵 and 钱; only the second is paid below.
        for (int i = 0; i < 2; i++) {
            HM_BillGenerate bill = new HM_BillGenerate();
            bill.setSurname(i == 0 ? "赵" : "钱");
            bill.setGender("Female");
            bill.setBirthday("2023-03-22 08:00");
            bills[i] = this.<BN_BillGenerate>call(s -> ApiRequests.generateBill(app, bill, s, false, lc)).getSerialnumber();
        }
        IdRequest request = new IdRequest();
        request.setVipCardId(1);
        request.setOrderSerialnumber(bills[1]);
        String orderString = this.<BN_AlipayTradde>call(s -> NameApi.createAlipayOrder(app, request, s, false, lc)).getOrderString();
        // The regex keeps the value of out_trade_no when orderString starts with it. For example,
        // "out_trade_no=N1&total=9" gives "N1".
        StubServer.ensureStarted().markOrderPaid(orderString.replaceAll("^out_trade_no=([^&]*).*$", "$1"));

        click(home, R.id.tv_query_order);
        AC_ContainFGBase orders = open(started(home));
        AdapterView<?> list = find(orders.getWindow().getDecorView(), AdapterView.class);
        Wait.until(() -> list.getCount() == 2);
        View paid = list.getAdapter().getView(0, null, list);
        // Row 0 is the paid bill and reads 查看, its intent carrying bills[1]. Row 1 is unpaid and
        // reads 支付.
        assertEquals("查看", ((TextView) paid.findViewById(R.id.tv_to_pay)).getText().toString());
        assertEquals("支付", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_to_pay)).getText().toString());
        png(orders.getWindow().getDecorView(), "orders", false);

        itemClick(list, 0);
        Intent next = started(orders);
        assertEquals(bills[1], next.getStringExtra("nameSerial"));
        // The order list passes the bill's serial and a paid flag to the names page.
        assertTrue(next.getBooleanExtra("paid", false));
        AC_ContainFGBase names = open(next);
        AdapterView<?> all = names.findViewById(R.id.lv_names);
        // More than 3 names means the paid bill lists beyond the 3 free ones.
        Wait.until(() -> all.getCount() > 3);
        assertEquals("paid: all names, no locked rows, no packages", View.GONE, names.findViewById(R.id.ll_pay_taocan).getVisibility());
        // 2023-03-22, the bills' birthday, falls in the leap second month.
        assertEquals("农历癸卯年闰二月初一", text(names, R.id.tv_birth_time_chinese));
        png(names.getWindow().getDecorView(), "names_paid", true);
    }
}
