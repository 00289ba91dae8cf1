/*
 * Checks for an app update by posting an empty body to VersionService and handling the answer in a
 * BaseSubscriber. On success isNewer compares the server versionCode with the installed one. A
 * newer version builds a dialog whose confirm button dismisses it and opens the url. getInstance
 * makes a fresh checker per call, so the dialog field and lifecycle subject belong to one check.
 */
package com.veldara.create.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.http.bean.HttpResult;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.network.LifecycleEvent;
import com.common.android.library_common.network.RequestManager;
import com.common.android.library_common.network.RetrofitClient;
import com.common.android.library_common.util.DialogUtils;
import com.common.android.library_common.util.ToastUtils;
import com.common.android.library_custom_dialog.CustomDialog;
import com.veldara.create.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Asks the server for the newest version and compares its versionCode with the app's. A newer
 * version opens a dialog offering its url; otherwise only a manual (not silent) check toasts.
 */
public class UpgradeChecker {

    interface VersionService {
        @POST("app/version")
        Observable<HttpResult<BN_Version>> getVersion(@Body Map<String, Object> body);
    }

    /**
     * Used for the request, for resources and toasts, and as the dialog's context.
     */
    private final Context context;
    /** Never emits DESTROY: a check runs to its answer. */
    private final PublishSubject<LifecycleEvent> lifecycleSubject = PublishSubject.create();
    private CustomDialog dialog;

    private UpgradeChecker(Context context) {
        this.context = context;
    }

    public static UpgradeChecker getInstance(Context context) {
        return new UpgradeChecker(context);
    }

    /**
     * Strictly greater: server 12 over app 11 is newer, while 11 over 11 is not.
     */
    static boolean isNewer(int serverVersionCode, int appVersionCode) {
        return serverVersionCode > appVersionCode;
    }

    /**
     * silent suppresses the up-to-date and error toasts and is passed negated to BaseSubscriber; a
     * found update shows the dialog either way.
     */
    public void check(final boolean silent) {
        RequestManager.getInstance().executeUntilDestroy(context,
                RetrofitClient.createService(VersionService.class).getVersion(new HashMap<String, Object>()),
                new BaseSubscriber<BN_Version>(context, !silent) {
                    @Override
                    protected void onSuccess(BN_Version version) {
                        if (isNewer(version.getVersionCode(), appVersionCode())) {
                            showDialog(version);
                        } else if (!silent) {
                            ToastUtils.show(context, R.string.upgrade_latest);
                        }
                    }

                    @Override
                    protected void onBusinessError(BN_Exception e) {
                        if (!silent) {
                            ToastUtils.show(context, e.getErrorDesc());
                        }
                    }
                }, false, lifecycleSubject);
    }

    private int appVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // Any failure reads as version 0, so every positive server versionCode then counts as
            // newer.
            return 0;
        }
    }

    private void showDialog(final BN_Version version) {
        // The dialog is kept in a field so the confirm listener, created before the assignment
        // completes, can dismiss it when clicked.
        dialog = DialogUtils.getInstance(context).createDialog(
                context.getString(R.string.upgrade_found, version.getVersionName()), null,
                version.getDescription(), context.getString(R.string.cancel),
                context.getString(R.string.upgrade_now), null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissed before the url opens; ACTION_VIEW leaves the choice of app to
                        // the system.
                        dialog.dismiss();
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl())));
                    }
                });
        dialog.show();
    }
}
