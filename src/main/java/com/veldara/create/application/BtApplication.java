/*
 * Application subclass that stores a static instance and initialises BlurKit and the analytics
 * SDK. How the SDK starts depends on a privacy-consent flag read from the "sugarBean" SharedPrefs:
 * full init when the user agreed, pre-init otherwise. Only in the process whose name equals the
 * package name does it reset a stored server time stamp, touch AppConstants and install a toast
 * style; any other process only logs. The public flags checkFinished and checkResultSaved start
 * false and are set from outside, as is serviceReady through its setter.
 */
package com.veldara.create.application;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.util.DeviceUtils;
import com.common.android.library_common.util.SharedPrefs;
import com.common.android.library_common.utils.ToastManager;
import com.common.android.library_common.utils.ToastStyle;
import com.veldara.create.R;
import com.veldara.create.utils.AppConstants;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.wonderkiln.blurkit.BlurKit;

import java.util.List;

public class BtApplication extends SApplication {

    /**
     * Assigned in onCreate, so getInstance returns null until then.
     */
    private static BtApplication instance;

    public boolean checkFinished;
    public boolean checkResultSaved;
    /**
     * Read from prefs in onCreate before initUmeng runs, and initUmeng depends on it being set
     * first.
     */
    protected boolean privacyAgreed;

    public BtApplication() {
        // Runs in the constructor, which comes before onCreate.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

        checkFinished = false;
        checkResultSaved = false;
        serviceReady = false;
    }

    private boolean serviceReady;

    public static BtApplication getInstance() {
        return instance;
    }

    public void setServiceReady(boolean serviceReady) {
        this.serviceReady = serviceReady;
    }

    /**
     * With consent it does a full init, with logging off and the channel taken from the manifest
     * meta-data UMENG_CHANNEL. Without consent it only pre-initialises, using the same key and
     * channel.
     */
    protected void initUmeng() {
        if (privacyAgreed) {
            String UmengChannel = DeviceUtils.getMetaData(this, "UMENG_CHANNEL");
            UMConfigure.setLogEnabled(false);
            UMConfigure.init(this,"YOUR_UMENG_APP_KEY",UmengChannel,UMConfigure.DEVICE_TYPE_PHONE,null);
        } else {
            UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY",DeviceUtils.getMetaData(this, "UMENG_CHANNEL"));
        }
    }

    public boolean isServiceReady() {
        return serviceReady;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set early so the process-name check below can call instance.getPackageName().
        instance = BtApplication.this;
        BlurKit.init(this);
        // A missing key defaults to false, so the SDK stays in pre-init mode until consent is
        // stored.
        privacyAgreed = new SharedPrefs(SApplication.getAppContext(),"sugarBean").getBoolean("AGREE_PRIVATE_FLAG",false);
        initUmeng();
        String processName = getProcessName(android.os.Process.myPid());
        // A null name, meaning no running process matched the pid, is handled like a secondary
        // process.
        if (processName != null && processName.equalsIgnoreCase(instance.getPackageName())) {
            try {
                SharedPrefs sharedPrefs = new SharedPrefs(this, "sugarBean");
                // Resets the stored server time stamp to 0 on every main-process start.
                sharedPrefs.put("server_time_stamp", 0l);
                AppConstants.getInstance();
                ToastStyle toastStyle = new ToastStyle.Builder(this)
                        .backgroundColor(android.R.color.white)  //background color
                        .textColor(R.color.color_01)  //text color
                        .errorIcon(android.R.drawable.ic_dialog_alert)  //error drawable
                        .successIcon(android.R.drawable.ic_dialog_info) //success drawable
                        .errorColor(R.color.color_02)  //error color
                        .successColor(R.color.color_01)  //success color
                        .build();
                ToastManager.getInstance(this).setStyle(toastStyle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e("em","enter the service process!");
        }
    }

    /**
     * Scans the running app processes for the given pid and returns that process's name, or null
     * if none matches.
     */
    private String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        getPackageManager();
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            try {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }
}
