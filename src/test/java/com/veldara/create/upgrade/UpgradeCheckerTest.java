/*
 * Tests the upgrade check MainActivity_New runs at start, by changing the installed versionCode
 * around the server's versionCode 1. A code below 1 must bring up the upgrade dialog, and its
 * confirm button must open the download URL in a browser. A code of 1 must show neither a dialog
 * nor an "up to date" toast. isNewer is also checked directly: a higher code is newer and an equal
 * one is not.
 */
package com.veldara.create.upgrade;

import static com.veldara.create.activity.my.FG_Message_LoginTest.prefs;
import static com.veldara.create.activity.my.FG_Message_LoginTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.veldara.create.R;
import com.veldara.create.activity.MainActivity_New;
import com.veldara.create.testing.Wait;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The upgrade check MainActivity_New runs silently at start; the server offers versionCode 1. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckerTest {

    /**
     * Sets versionCode through Robolectric's package manager before the activity is built, so the
     * check reads the value this test chose. Then it advances the looper clock by one second so
     * delayed start work runs.
     */
    private MainActivity_New startWithVersionCode(int versionCode) {
        StubServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = versionCode;
        prefs("sugarBean").edit().putBoolean("AGREE_PRIVATE_FLAG", true).commit();
        MainActivity_New main = Robolectric.buildActivity(MainActivity_New.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    @Test
    public void onlyAHigherVersionCodeIsNewer() {
        assertTrue(UpgradeChecker.isNewer(2, 1));
        assertFalse(UpgradeChecker.isNewer(1, 1));
    }

    @Test
    public void silentCheckOffersANewerVersion() {
        MainActivity_New main = startWithVersionCode(0);
        String title = main.getString(R.string.upgrade_found, "1.0");
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && title.equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_title)).getText().toString()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing the confirm button must start an ACTION_VIEW intent for the stub server's apk
        // URL and must also dismiss the dialog.
        dialog.findViewById(R.id.custom_dialog_sure).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:18080/download/app.apk", view.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void silentCheckOnTheCurrentVersionSaysNothing() {
        startWithVersionCode(1);
        long until = System.currentTimeMillis() + 1500;
        Wait.until(() -> System.currentTimeMillis() > until);
        assertFalse(str(R.string.upgrade_latest).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
