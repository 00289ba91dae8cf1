/*
 * Banner fragment on top of FG_HomeBannerBase that marks itself loaded either when banner data is
 * set or when an EventBus load-finished event arrives, and it registers with EventBus in onCreate.
 */
package com.veldara.create.activity.home;

import android.os.Bundle;

import com.common.android.library_common.util.lifecycle.ReleaseUtils;
import com.veldara.create.bean.eventtypes.ET_HomeBannerSpecialLogic;
import com.veldara.create.bean.op.BN_OpVo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class FG_HomeBanner extends FG_HomeBannerBase {

    @Override
    protected void setBanners(List<BN_OpVo> data) {
        // The fragment is marked loaded before the new list replaces bannerItems and the cover
        // URLs are shown.
        markLoaded();

        bannerItems = data;
        List<String> coverUrls = getCoverUrls();
        showBanners(coverUrls);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedEventBus(true);

    }

    /**
     * Runs on the main thread; the activity check skips marking when the fragment is no longer
     * attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpecialLogic(ET_HomeBannerSpecialLogic event) {
        if (event.taskId == ET_HomeBannerSpecialLogic.TASKID_LOAD_FINISH) {//轮播图加载完毕
            if (getActivity() != null) {
                markLoaded();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ReleaseUtils.release(this);
    }
    /**
     * Unregistering first avoids EventBus's error on a second register; passing false changes
     * nothing.
     */
    public void setNeedEventBus(boolean needEventBus) {
        if (needEventBus) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            EventBus.getDefault().register(this);
        }
    }
}
