/*
 * Base activity that registers itself with the event bus for its whole created lifetime and
 * forwards activity results to one pluggable listener. Registration happens right after
 * super.onCreate and is undone before super.onDestroy; setOnActivityForResultListener replaces any
 * earlier listener, and null turns forwarding off.
 */
package com.veldara.create.activity;

import android.content.Intent;
import android.os.Bundle;

import com.common.android.library_common.util.event.EventBusUtil;
import com.common.android.library_common.util_ui.AC_Base;
import com.common.android.library_common.util_ui.OnActivityForResultListener;
import com.veldara.create.bean.eventtypes.ET_AC_Main_Base;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainBaseActivity extends AC_Base {
    protected OnActivityForResultListener activityResultListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultListener != null) {
            activityResultListener.onActivityForResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();

    }

    /**
     * Receives ET_AC_Main_Base events on the main thread; it does nothing here, so subclasses
     * override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(ET_AC_Main_Base event) {
    }

    @Override
    public void setOnActivityForResultListener(OnActivityForResultListener activityResultListener) {
        this.activityResultListener = activityResultListener;
    }
}
