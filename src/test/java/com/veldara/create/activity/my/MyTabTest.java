/*
 * Follows one long flow over the My tab for a logged-in user. It first saves 21 checks through
 * ApiRequest.saveCheckData so the history needs two pages. It then opens the main activity on tab
 * 2 and walks through the membership text, the level dialog, each navigation row, the update
 * toast, the paged history list and logout. Navigation is asserted through the next launched page,
 * and tearDown calls the shared finish helper.
 */
package com.veldara.create.activity.my;

import static com.veldara.create.testing.CameraTesting.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.network.LifecycleEvent;
import com.veldara.create.R;
import com.veldara.create.activity.home.BuyVipFragment;
import com.veldara.create.activity.home.LevelIntroDialog;
import com.veldara.create.activity.name.AboutFragment;
import com.veldara.create.activity.name.FeedbackFragment;
import com.veldara.create.bean.mac.CheckDataRequest;
import com.veldara.create.testing.Wait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import data.remote.api.http.request.ApiRequest;
import rx.subjects.PublishSubject;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @After
    public void tearDown() {
        finish();
    }

    @Test
    public void myTabShowsVipTextPagedHistoryDialogsAndLogsOut() {
        login("13800000106");
        // One lifecycle subject is shared by all 21 requests; the test never emits on it.
        PublishSubject<LifecycleEvent> lc = PublishSubject.create();
        int[] saved = {0};
        // 21 checks is one more than the first history page of 20, so loading a second page must
        // add exactly one row; each check has a different suspicious count.
        for (int i = 0; i < 21; i++) {
            CheckDataRequest check = new CheckDataRequest();
            check.setSuspiciousNum(i);
            ApiRequest.saveCheckData(app(), check, new BaseSubscriber<BN_BaseObj>(app()) {
                @Override
                protected void onSuccess(BN_BaseObj o) {
                    saved[0]++;
                }

                // Business errors are ignored, so the wait below ends only when all 21 saves
                // succeed.
                @Override
                protected void onBusinessError(BN_Exception e) {
                }
            }, false, lc);
        }
        // Saving is asynchronous, so the count is polled.
        Wait.until(() -> saved[0] == 21);

        MyFragment my = fragment(startMain(2), MyFragment.class);
        // The membership text is filled after user info loads, so it is awaited before comparing.
        Wait.until(() -> my.mTvData.getText().length() > 0);
        assertEquals(app().getString(R.string.my_hint_3), my.mTvData.getText().toString());
        // Loading the tab also stores the user's passport id.
        assertTrue(app().getSharedPreferences("USER_INFO", 0).getString("S_USER_PASSPORTID", "").length() > 0);

        click(my, R.id.ll_log_level);
        LevelIntroDialog level = (LevelIntroDialog) my.getChildFragmentManager().findFragmentByTag(LevelIntroDialog.TAG);
        level.getDialog().findViewById(R.id.tv_sure).performClick();
        idleFor(10);
        // Confirming the level dialog removes its fragment once the looper runs.
        assertNull(my.getChildFragmentManager().findFragmentByTag(LevelIntroDialog.TAG));
        click(my, R.id.ll_use_guide);
        assertEquals(UserMethodFragment.class.getName(), nextFragmentName(my.getActivity()));
        click(my, R.id.ll_feedback);
        fragment(next(my.getActivity()), FeedbackFragment.class);
        click(my, R.id.ll_about);
        fragment(next(my.getActivity()), AboutFragment.class);
        click(my, R.id.tv_recharge);
        assertEquals(BuyVipFragment.class.getName(), nextFragmentName(my.getActivity()));
        click(my, R.id.ll_update);
        // Any toast counts; only its appearance is checked.
        Wait.until(() -> ShadowToast.getLatestToast() != null);

        click(my, R.id.ll_check_list);
        BuyHistoryFragment history = fragment(next(my.getActivity()), BuyHistoryFragment.class);
        ListView rows = history.getView().findViewById(com.common.android.library_common.R.id.lv_refresh);
        // The first page shows 20 of the 21 saved checks.
        Wait.until(() -> rows.getAdapter().getCount() == 20);
        // Passing false loads the next page and appends it, bringing the list to 21.
        history.loadData(false);
        Wait.until(() -> rows.getAdapter().getCount() == 21);
        View row = rows.getAdapter().getView(0, null, rows);
        // Each row states the suspicious count and the excluded count, and the excluded count is 0
        // here.
        assertTrue(((TextView) row.findViewById(R.id.tv_desc)).getText().toString().matches("已发现 \\d+ 台可疑设备，排除 +0 台设备"));

        click(my, R.id.tv_logout);
        Wait.until(() -> "退出成功".equals(ShadowToast.getTextOfLatestToast()));
        // After logout the button hides, and recharge sends the user to login instead of the
        // purchase page.
        assertEquals(View.GONE, my.tv_logout.getVisibility());
        click(my, R.id.tv_recharge);
        assertEquals(FG_Message_Login.class.getName(), nextFragmentName(my.getActivity()));
    }
}
