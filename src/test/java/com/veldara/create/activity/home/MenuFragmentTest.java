/*
 * Tests the drawer menu of MainActivity_New against the stub server. start stores the agreement
 * flag, optionally fakes a login through USER_INFO preferences, builds the activity, and discards
 * every intent launched during startup, so later checks see only what a click opened. nextPage
 * pops the next launched intent and reports its fragmentName extra. clickItem taps a menu row by
 * adapter position and runs the main looper. The helpers click, prefs and waitToast come from
 * FG_Message_LoginTest.
 */
package com.veldara.create.activity.home;

import static com.veldara.create.activity.my.FG_Message_LoginTest.click;
import static com.veldara.create.activity.my.FG_Message_LoginTest.prefs;
import static com.veldara.create.activity.my.FG_Message_LoginTest.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.common.android.library_common.http.bean.ET_TokenLogic;
import com.veldara.create.R;
import com.veldara.create.activity.MainActivity_New;
import com.veldara.create.activity.my.FG_Message_Login;
import com.veldara.create.activity.name.AboutFragment;
import com.veldara.create.activity.name.FG_OrderList;
import com.veldara.create.activity.name.FeedbackFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The drawer menu of MainActivity_New. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    /**
     * Kept so a test can drive the same activity through later lifecycle steps, as the logout test
     * does with pause and resume.
     */
    private ActivityController<MainActivity_New> controller;

    private MainActivity_New start(boolean loggedIn) {
        StubServer.ensureStarted();
        // commit writes synchronously, so the flag is in place before the activity is built.
        prefs("sugarBean").edit().putBoolean("AGREE_PRIVATE_FLAG", true).commit();
        if (loggedIn) {
            // A login is faked with the flag and a placeholder token; no server login happens
            // here.
            prefs("USER_INFO").edit().putBoolean("isLogin", true).putString("S_USER_TOKEN", "t").commit();
        }
        controller = Robolectric.buildActivity(MainActivity_New.class).setup();
        MainActivity_New main = controller.get();
        // Runs work that startup posted to the main looper, which may itself launch pages.
        shadowOf(Looper.getMainLooper()).idle();
        // Pops queued intents until none remain.
        while (nextPage() != null) {
            // drop what the start opened
        }
        return main;
    }

    private static String nextPage() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // String.valueOf turns a missing extra into the text "null", so a launched intent without
        // a fragment name still differs from no intent at all.
        return next == null ? null : String.valueOf(next.getStringExtra("fragmentName"));
    }

    private static void clickItem(MainActivity_New main, int position) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // positions used must already be on screen after setup.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling lets the click's posted work run before the caller looks for launched pages or
        // toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuItemsOpenTheirPages() {
        MainActivity_New main = start(false);
        clickItem(main, 0);
        // When logged out, the first row opens nothing.
        assertNull(nextPage());
        clickItem(main, 1);
        assertEquals(FeedbackFragment.class.getName(), nextPage());
        clickItem(main, 3);
        assertEquals(AboutFragment.class.getName(), nextPage());
        clickItem(main, 2);
        // The third row checks for updates and shows the already-latest toast.
        waitToast(R.string.upgrade_latest);
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        MainActivity_New main = start(true);
        clickItem(main, 0);
        // When logged in, the first row opens the order list.
        assertEquals(FG_OrderList.class.getName(), nextPage());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_logout).getVisibility());
        click(main, R.id.tv_logout);
        // Logout removes the isLogin key itself rather than setting it to false.
        assertFalse(prefs("USER_INFO").contains("isLogin"));
        assertEquals(FG_Message_Login.class.getName(), nextPage());
        assertEquals(View.GONE, main.findViewById(R.id.tv_logout).getVisibility());

        prefs("USER_INFO").edit().putBoolean("isLogin", true).commit();
        // Storing the flag alone does not update the view; pausing and resuming the activity makes
        // it read the login state again.
        controller.pause().resume();
        assertEquals("signed in again", View.VISIBLE, main.findViewById(R.id.tv_logout).getVisibility());
    }

    @Test
    public void tokenEventHidesLogout() {
        MainActivity_New main = start(true);
        // A TASKID_TOKEN_LESS token event hides the logout button just as logging out does.
        EventBus.getDefault().post(new ET_TokenLogic(ET_TokenLogic.TASKID_TOKEN_LESS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, main.findViewById(R.id.tv_logout).getVisibility());
    }
}
