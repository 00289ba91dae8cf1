/*
 * Collects static helpers that start the login fragment, open an operation's url through
 * WebNavigator, hide the keyboard and read an asset as text. Each call stands alone, with no
 * shared state.
 */
package com.veldara.create.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.veldara.create.activity.my.FG_Message_Login;
import com.veldara.create.bean.op.BN_OpVo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Opens the login page and operation pages, hides the soft keyboard and reads text assets.
 */
public class LoginNavigator {

    /**
     * The SMS login page in AC_ContainFGBase, without a title. A non-Activity context gets
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void toLogin(Context context) {
        Intent intent = AC_ContainFGBase.createIntent(context, FG_Message_Login.class.getName(), "");
        // Starting an activity from a context outside an activity, such as the application,
        // requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the operation's url as a web page; WebNavigator does nothing for an empty url.
     */
    public static void openOp(Activity activity, BN_OpVo vo) {
        if (vo != null) {
            WebNavigator.open(activity, vo.getUrl(), false, vo.getTitle(), "");
        }
    }

    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token names the whole window, so the keyboard is hidden whichever view
        // had focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * The asset's text as UTF-8, or null when it cannot be read.
     */
    public static String readAsset(String fileName, Context context) {
        // try-with-resources closes the asset stream on success and on failure.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Bytes are collected first and decoded once, so a multibyte character split between
            // 4096-byte reads stays intact.
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // An asset that cannot be opened or read returns null, so callers must check before
            // using the text.
            return null;
        }
    }
}
