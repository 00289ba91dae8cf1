/*
 * Forwards a non-empty URL and its title from the given activity to
 * H5_PageForward.h5ForwardToH5Page, always with the fixed arguments 0 and true.
 */
package com.veldara.create.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.veldara.create.h5.utils.H5_PageForward;

/**
 * 打开网页，url为空时不做任何事
 */
public class WebNavigator {

    public static void open(Activity activity, String url, boolean needLogin, String title, String extra) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        H5_PageForward.h5ForwardToH5Page(activity, url, title, 0, true);
    }
}
