/*
 * Tests the About page: its version label, the two legal pages opened in the web view container,
 * and account deletion for a logged-in user. Page helpers and login come from
 * FG_Message_LoginTest. next() pops the next launched intent from the Robolectric application
 * shadow and returns null once none are left.
 */
package com.veldara.create.activity.name;

import static com.veldara.create.activity.my.FG_Message_LoginTest.click;
import static com.veldara.create.activity.my.FG_Message_LoginTest.login;
import static com.veldara.create.activity.my.FG_Message_LoginTest.open;
import static com.veldara.create.activity.my.FG_Message_LoginTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.veldara.create.R;
import com.veldara.create.activity.MainActivity_New;
import com.veldara.create.activity.WebViewContainBaseActivity;
import com.veldara.create.h5.ui.activity.home.FG_WebviewPage;
import com.veldara.create.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** About: version, the legal pages, and account deletion for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void versionAndLegalPages() {
        Activity page = open(AboutFragment.class);
        assertEquals("版本号：1.0.0", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        // No one is logged in here, so the deletion row is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.ll_logout_account).getVisibility());
        click(page, R.id.ll_user_protocl);
        // The legal pages run in WebViewContainBaseActivity, with their address passed as the
        // ARG_URL extra.
        Intent legal = next();
        assertEquals(WebViewContainBaseActivity.class.getName(), legal.getComponent().getClassName());
        assertEquals("https://docs.example/name/name-yhxy.html", legal.getStringExtra(FG_WebviewPage.ARG_URL));
        click(page, R.id.ll_private_2);
        assertEquals("https://docs.example/name/name-yszc.html", next().getStringExtra(FG_WebviewPage.ARG_URL));
    }

    @Test
    public void accountDeletionClearsTheUserAndGoesHome() {
        login("13500135000");
        Activity page = open(AboutFragment.class);
        // Pops the intents left by login and by opening the page, so the wait below sees only what
        // deletion launches.
        while (next() != null) {
            // drop the pages opened before
        }
        click(page, R.id.ll_logout_account);
        // Confirms the latest dialog, which is the deletion prompt.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_sure).performClick();
        Intent[] home = new Intent[1];
        // Deletion waits on a server reply, so launched intents are polled; the array lets the
        // lambda keep the intent it found.
        Wait.until(() -> (home[0] = next()) != null);
        assertEquals(MainActivity_New.class.getName(), home[0].getComponent().getClassName());
        // Exactly CLEAR_TOP and SINGLE_TOP: the running home instance is brought forward and the
        // pages above it are closed.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home[0].getFlags());
        // The user record is cleared, and the isLogin key is removed.
        assertFalse(prefs("USER_INFO").contains("isLogin"));
    }
}
