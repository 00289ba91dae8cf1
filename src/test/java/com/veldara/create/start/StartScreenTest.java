/*
 * Starts one of the two launcher activities under Robolectric with native graphics, lets it run
 * for about 2.5 seconds, and saves what it shows under target/start. It draws the window's decor
 * view into a bitmap and collects its visible texts. If a dialog is showing, it dims the image,
 * draws the dialog centered on top and adds the dialog's texts after a separator line. The test
 * passes only if the activity has not finished and at least one text was found.
 */
package com.veldara.create.start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldara.create.activity.MainActivity;
import com.veldara.create.activity.MainActivity_New;
import com.veldara.create.testing.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import stubserver.StubServer;

/**
 * The start command: launches a launcher activity as Android would (-Dstart=MainActivity for the
 * camera check, MainActivity_New by default), then saves target/start/NAME.png and NAME.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenTest {

    @Test
    public void startsLauncherActivity() throws Exception {
        StubServer.ensureStarted();
        // Only the exact value "MainActivity" picks MainActivity; any other value, including a
        // mistyped one, starts MainActivity_New. The output files are still named by the raw
        // property value, so -Dstart=Foo writes Foo.png.
        String name = System.getProperty("start", "MainActivity_New");
        Class<? extends Activity> cls = "MainActivity".equals(name) ? MainActivity.class : MainActivity_New.class;
        // The intent carries ACTION_MAIN and CATEGORY_LAUNCHER, as a launch from the home screen
        // would, in case the activity reads them.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), cls.getName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // This is a plain time wait: Wait.until idles the main looper every 20 ms until 2.5 s of
        // wall-clock time have passed, so queued work and server answers are handled before the
        // capture.
        long until = System.currentTimeMillis() + 2500;
        Wait.until(() -> System.currentTimeMillis() > until);

        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        File dir = new File("target/start");
        dir.mkdirs();
        // The bitmap takes the decor view's size after layout, so createBitmap throws if the
        // window has not been measured to a nonzero size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        if (dialog != null && dialog.isShowing()) {
            View content = dialog.getWindow().getDecorView();
            // Alpha 120 of 255 black dims the activity beneath the dialog, as a modal dialog
            // would.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            canvas.save();
            // This centers the dialog on the screen. For example, a 1080 px wide root and a 900 px
            // wide dialog give an x offset of (1080 - 900) / 2 = 90.
            canvas.translate((root.getWidth() - content.getWidth()) / 2f, (root.getHeight() - content.getHeight()) / 2f);
            content.draw(canvas);
            // Restoring undoes the translation; any drawing after it would be shifted without
            // this.
            canvas.restore();
            texts.append("--- dialog ---\n");
            collectTexts(content, texts);
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            out.print(texts);
        }
        assertTrue(!activity.isFinishing() && texts.length() > 0);
    }

    /**
     * Walks the tree depth first in child order and writes one line per non-empty TextView,
     * parents before children. A view that is INVISIBLE or GONE is skipped together with its whole
     * subtree.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
