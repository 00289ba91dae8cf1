/*
 * Builds the argument Bundle for FG_WebviewPage and starts WebViewContainBaseActivity to host it,
 * either with a url plus an optional tag or with an HTML string. Every page gets pageType and the
 * progressbar flag through createBundle.
 */
package com.veldara.create.h5.utils;

import android.app.Activity;
import android.os.Bundle;

import com.veldara.create.activity.WebViewContainBaseActivity;
import com.veldara.create.h5.ui.activity.home.FG_WebviewPage;

/**
 * 打开H5页面
 */
public class H5_PageForward {

    public static void h5ForwardToH5Page(Activity activity, String url, String title, int pageType, boolean progressbar) {
        // The shorter overload passes a null tag.
        h5ForwardToH5Page(activity, url, title, pageType, progressbar, null);
    }

    public static void h5ForwardToH5Page(Activity activity, String url, String title, int pageType, boolean progressbar, String tag) {
        Bundle bundle = createBundle(pageType, progressbar);
        bundle.putString(FG_WebviewPage.ARG_URL, url);
        bundle.putString(FG_WebviewPage.ARG_TAG, tag);
        forward(activity, title, bundle);
    }

    /**
     * 显示一段html
     */
    public static void h5ForwardToH5DataPage(Activity activity, String html, String title, int pageType, boolean progressbar) {
        Bundle bundle = createBundle(pageType, progressbar);
        // No url is stored, so the fragment loads this HTML; it prefers html even when both are
        // present.
        bundle.putString(FG_WebviewPage.ARG_HTML, html);
        forward(activity, title, bundle);
    }

    private static Bundle createBundle(int pageType, boolean progressbar) {
        Bundle bundle = new Bundle();
        bundle.putInt(FG_WebviewPage.ARG_PAGE_TYPE, pageType);
        bundle.putBoolean(FG_WebviewPage.ARG_PROGRESSBAR, progressbar);
        return bundle;
    }

    private static void forward(Activity activity, String title, Bundle bundle) {
        // The fragment's class name, the title and the bundle all go to createIntent.
        activity.startActivity(WebViewContainBaseActivity.createIntent(activity, FG_WebviewPage.class.getName(), title, bundle));
    }
}
