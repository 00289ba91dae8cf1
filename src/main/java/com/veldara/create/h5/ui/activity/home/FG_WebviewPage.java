/*
 * Shows a web page in a titled fragment, loading either an HTML string or a url from its
 * arguments, and hands script calls to a PluginManager built over the same WebView. onCreateView
 * must run first: it finds the views, configures the WebView, creates pluginManager and starts the
 * load, and the later methods rely on those fields. The remaining public methods change the
 * header's title and extra items, show or hide two kinds of progress dialog, dial a number, toast,
 * and return to the home screen.
 */
package com.veldara.create.h5.ui.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.common.android.library_common.fragment.FG_BtBase;
import com.common.android.library_common.util.ProgressDialogUtils;
import com.common.android.library_common.util.ProgressUtil;
import com.common.android.library_common.util.ToastUtils;
import com.veldara.create.R;
import com.veldara.create.activity.MainActivity_New;
import com.veldara.create.h5.droidpluginapi.PluginManager;

/**
 * H5页面：按url或html显示网页，页面脚本通过pluginManager调用插件
 */
public class FG_WebviewPage extends FG_BtBase {

    public static final String ARG_URL = "url";
    public static final String ARG_HTML = "html";
    public static final String ARG_PAGE_TYPE = "pageType";
    public static final String ARG_PROGRESSBAR = "progressbar";
    public static final String ARG_TAG = "tag";

    public PluginManager pluginManager;

    private WebView webView;
    private ProgressBar progressBar;
    private int pageType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A fragment opened without arguments gets an empty Bundle, so the reads below fall back
        // to null, 0 and false instead of failing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        View contentView = bindView(R.layout.fg_webview_page, container);
        View root = addChildView(contentView, args.getString("title"));
        webView = contentView.findViewById(R.id.wv_content);
        progressBar = contentView.findViewById(R.id.pb_web);
        pageType = args.getInt(ARG_PAGE_TYPE);
        initWebView(args.getBoolean(ARG_PROGRESSBAR));
        pluginManager = new PluginManager(this, webView);
        String html = args.getString(ARG_HTML);
        // An html argument wins over url; with neither, an empty url is loaded.
        if (html != null) {
            // The string is loaded as UTF-8 HTML with no base url and no history url.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(args.getString(ARG_URL, ""));
        }
        return root;
    }

    private void initWebView(boolean progressbar) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        progressBar.setVisibility(progressbar ? View.VISIBLE : View.GONE);
        // Without the flag the bar stays GONE and no progress client is installed.
        if (progressbar) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar.setProgress(newProgress);
                    // The bar shows while loading and hides at 100, e.g. 60 keeps it visible.
                    progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to pluginManager too; it is set only in onCreateView, so this
        // relies on the view having been created.
        pluginManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 空标题不覆盖原标题
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mHeadViewRelativeLayout.setTitle(title);
        }
    }

    /**
     * Unlike setTitle, an empty or null title is passed straight to the header.
     */
    public void setTitleWithNull(String title) {
        mHeadViewRelativeLayout.setTitle(title);
    }

    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public void showToast(String message) {
        ToastUtils.show(getActivity(), message);
    }

    public void hideShareBtn() {
        mHeadViewRelativeLayout.setMoreItemVisible(View.GONE);
    }

    public void showShareItem() {
        mHeadViewRelativeLayout.setMoreItemVisible(View.VISIBLE);
    }

    /**
     * Pairs with hideProgressDialog; the pay variants use ProgressUtil instead, so each show must
     * be closed by its own hide.
     */
    public void showProgressDialog() {
        ProgressDialogUtils.show(getActivity(), () -> { });
    }

    public void hideProgressDialog() {
        ProgressDialogUtils.dismiss();
    }

    public void showPayProgressDialog() {
        ProgressUtil.showProgress(getActivity());
    }

    public void hidePayProgressDialog() {
        ProgressUtil.dismissProgress();
    }

    public void setOrderFilterTitleName(String name) {
        mHeadViewRelativeLayout.setCustomText(name);
        // The custom text view is made visible after its text is set; hideOrderFilterTitleName
        // hides it without clearing the text.
        mHeadViewRelativeLayout.getCustomTextView().setVisibility(View.VISIBLE);
    }

    public void hideOrderFilterTitleName() {
        mHeadViewRelativeLayout.getCustomTextView().setVisibility(View.GONE);
    }

    public void forwardHomePage() {
        Intent intent = new Intent(getActivity(), MainActivity_New.class);
        // CLEAR_TOP brings an existing home activity forward by clearing those above it, and the
        // hosting activity is then finished too.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    public void changePageType(int pageType) {
        this.pageType = pageType;
    }
}
