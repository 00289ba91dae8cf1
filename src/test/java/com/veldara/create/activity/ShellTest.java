/*
 * Starts MainActivity and MainActivity_New and drives them as a user would: the privacy dialog on
 * first start, the side drawer, the bottom tabs, back presses, and token events posted on
 * EventBus. Agreement is a boolean in the "sugarBean" preferences, so tests that skip the dialog
 * set it with agreed() first. Work posted to the main looper runs when its shadow is idled, and
 * started activities are read back from the application shadow's queue.
 */
package com.veldara.create.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.umeng.commonsdk.UMConfigure;
import com.veldara.create.R;
import com.veldara.create.activity.home.FG_Home;
import com.veldara.create.activity.home.HomeFragment;
import com.veldara.create.activity.home.MenuFragment;
import com.veldara.create.activity.my.FG_Message_Login;
import com.veldara.create.activity.my.MyFragment;
import com.veldara.create.application.BtApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** The two start screens as the launcher opens them: privacy dialog, drawer, tabs, back, token events. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Must run before the activity is built, so the privacy dialog is skipped.
     */
    private static void agreed() {
        prefs("sugarBean").edit().putBoolean("AGREE_PRIVATE_FLAG", true).commit();
    }

    /**
     * Pops the next intent from the application's started-activity queue, so each call returns a
     * newer one, or null when none is left.
     */
    private static Intent startedNext() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsPrivacyDialogAndAgreeStoresFlag() {
        StubServer.ensureStarted();
        MainActivity_New activity = Robolectric.buildActivity(MainActivity_New.class).setup().get();
        // The home screen fills two containers: the main frame and the menu frame.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_main_container) instanceof FG_Home);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_menu) instanceof MenuFragment);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView content = dialog.findViewById(R.id.tv_private_content);
        // Only the start of the text is checked, so the rest of the wording can change without
        // breaking the test.
        assertTrue(content.getText().toString().startsWith("用户协议、隐私权政策"));
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        // Clicking sure both closes the dialog and writes the flag, while the screen stays open.
        assertTrue(prefs("sugarBean").getBoolean("AGREE_PRIVATE_FLAG", false));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void startAfterAgreeingStartsUmengWithoutItsToast() {
        agreed();
        // onCreate runs again after the flag is set, so the application takes the agreed path;
        // idling the main looper then runs whatever it posted.
        BtApplication.getInstance().onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UMConfigure.getInitStatus());
        // No toast may appear during this start-up.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void cancellingPrivacyDialogClosesTheScreen() {
        StubServer.ensureStarted();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Cancelling finishes the screen and leaves the flag unset.
        assertTrue(activity.isFinishing());
        assertFalse(prefs("sugarBean").getBoolean("AGREE_PRIVATE_FLAG", false));
    }

    @Test
    public void drawerOpensAndClosesAndDoubleBackExits() {
        agreed();
        StubServer.ensureStarted();
        MainActivity_New activity = Robolectric.buildActivity(MainActivity_New.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.openMenu();
        // openMenu only starts the slide; isDrawerOpen becomes true only after frames have been
        // drawn.
        frames(drawer.getRootView());
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.closeMenu();
        frames(drawer.getRootView());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // The first back press only shows the exit hint; the second, right after it, finishes the
        // screen.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Draws frames, as the screen would, so that the drawer's slide runs to its end. */
    private static void frames(View view) {
        // A bitmap the size of the root view gives draw a real canvas; 60 passes at 16 ms each
        // advance the clock by 960 ms.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            view.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void tabsSwitchAndBackReturnsToFirstTab() {
        agreed();
        StubServer.ensureStarted();
        // The "pos" extra of 2 selects the third tab, whose tag is tags[2].
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("pos", 2)).setup().get();
        String[] tags = activity.getResources().getStringArray(R.array.tab_fragment_tag);
        Fragment my = activity.getSupportFragmentManager().findFragmentByTag(tags[2]);
        assertTrue(my instanceof MyFragment && my.isVisible());
        // The tab button for the tab being shown is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_tab_2).getVisibility());

        activity.findViewById(R.id.ll_tab_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(tags[0]) instanceof HomeFragment);
        assertTrue(my.isHidden());
        // The selected tab's label takes color_05.
        assertEquals(activity.getResources().getColor(R.color.color_05),
                ((TextView) activity.findViewById(R.id.tv_tab_1)).getCurrentTextColor());

        activity.findViewById(R.id.ll_tab_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(my.isVisible());
        // Back from a tab other than the first hides MyFragment instead of finishing the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(my.isHidden());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tokenEventsClearTheUserAndOpenLogin() {
        agreed();
        StubServer.ensureStarted();
        MainActivity_New activity = Robolectric.buildActivity(MainActivity_New.class).setup().get();
        // Discards the intents started during setup, so the next read sees only what the token
        // event opens.
        startedNext();

        prefs("USER_INFO").edit().putString("S_USER_TOKEN", "old").putBoolean("isLogin", true).commit();
        // An invalid-token event clears the stored token and opens the login fragment inside
        // AC_ContainFGBase, named by the "fragmentName" extra.
        EventBus.getDefault().post(new ET_TokenLogic(ET_TokenLogic.TASKID_TOKEN_INVALIDE));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(prefs("USER_INFO").getString("S_USER_TOKEN", null));
        Intent login = startedNext();
        assertEquals(AC_ContainFGBase.class.getName(), login.getComponent().getClassName());
        assertEquals(FG_Message_Login.class.getName(), login.getStringExtra("fragmentName"));

        prefs("USER_INFO").edit().putString("S_USER_TOKEN", "old").commit();
        // The missing-token event does the same.
        EventBus.getDefault().post(new ET_TokenLogic(ET_TokenLogic.TASKID_TOKEN_LESS));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(prefs("USER_INFO").getString("S_USER_TOKEN", null));
        assertEquals(FG_Message_Login.class.getName(), startedNext().getStringExtra("fragmentName"));

        ET_TokenLogic network = new ET_TokenLogic(ET_TokenLogic.TASKID_NETWORK_INVALIDE);
        // For the network event, the error description is appended to the server_error string in a
        // toast.
        network.setErrorDesc("(/x:500)");
        EventBus.getDefault().post(network);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.server_error) + "(/x:500)", ShadowToast.getTextOfLatestToast());
    }
}
