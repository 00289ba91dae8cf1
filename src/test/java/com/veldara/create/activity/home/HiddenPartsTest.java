/*
 * Tests three parts of the home and user screens. The ID-card keypad dialog is opened over a
 * UserMethodFragment screen, and its key presses are collected from EventBus by Sink. The home
 * banner is built from a list of ops parsed with Gson. LeanTextView reads its degree attribute.
 */
package com.veldara.create.activity.home;

import static com.veldara.create.testing.CameraTesting.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.common.android.library_autoscrollview.InfiniteIndicatorLayout;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.veldara.create.R;
import com.veldara.create.activity.my.FG_KeyBoard_Dialog;
import com.veldara.create.activity.my.UserMethodFragment;
import com.veldara.create.bean.eventtypes.ET_PersonSpecailLogic;
import com.veldara.create.bean.op.BN_OpVo;
import com.veldara.create.utils.LeanTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HiddenPartsTest {

    /**
     * Registered only around the keypad clicks, so it collects just the events they post, in
     * order.
     */
    public static class Sink {
        final List<ET_PersonSpecailLogic> events = new ArrayList<>();

        @Subscribe
        public void on(ET_PersonSpecailLogic event) {
            events.add(event);
        }
    }

    @After
    public void tearDown() {
        finish();
    }

    @Test
    public void idCardPadPostsKeysAndClose() {
        // The keypad is shown through the fragment manager of this host activity.
        FragmentActivity host = start(AC_ContainFGBase.createIntent(app(), UserMethodFragment.class.getName(), ""));
        Sink sink = new Sink();
        EventBus.getDefault().register(sink);
        FG_KeyBoard_Dialog dialog = new FG_KeyBoard_Dialog();
        dialog.setArguments(FG_KeyBoard_Dialog.createBundle("请输入身份证号"));
        dialog.show(host.getSupportFragmentManager(), "keyboard");
        // Lets the pending show transaction run before the pad's views are looked up.
        idleFor(10);
        // Rows are children of ll_keyboard and keys are children of each row: row 1, key 1 posts
        // "5"; row 3, key 0 posts "X"; row 3, key 2 posts the delete task.
        ViewGroup pad = dialog.getDialog().findViewById(R.id.ll_keyboard);
        ((ViewGroup) pad.getChildAt(1)).getChildAt(1).performClick();
        ((ViewGroup) pad.getChildAt(3)).getChildAt(0).performClick();
        ((ViewGroup) pad.getChildAt(3)).getChildAt(2).performClick();
        // Dismissing posts the close event, and the idle after it lets that post happen before the
        // sink is unregistered.
        dialog.dismiss();
        idleFor(10);
        EventBus.getDefault().unregister(sink);

        // Four events arrive in click order: two inputs, one delete and one close.
        assertEquals(4, sink.events.size());
        assertEquals("5", sink.events.get(0).params1);
        assertEquals("X", sink.events.get(1).params1);
        assertEquals(ET_PersonSpecailLogic.TASKID_UPDATE_IDCARD_INPUT, sink.events.get(1).taskId);
        assertEquals(ET_PersonSpecailLogic.TASKID_DELETE_IDCARD, sink.events.get(2).taskId);
        assertEquals(ET_PersonSpecailLogic.TASKID_ID_CARD_CLOSE, sink.events.get(3).taskId);
    }

    @Test
    public void bannerShowsCoversAndOpensTheOp() {
        FragmentActivity host = start(AC_ContainFGBase.createIntent(app(), FG_HomeBanner.class.getName(), ""));
        FG_HomeBanner banner = fragment(host, FG_HomeBanner.class);
        // Gson needs the TypeToken subclass to keep the List<BN_OpVo> element type.
        List<BN_OpVo> ops = new Gson().fromJson("[{\"cover\":\"\",\"title\":\"a\",\"url\":\"http://127.0.0.1:18080/a\"},"
                + "{\"cover\":\"\",\"title\":\"b\",\"url\":\"http://127.0.0.1:18080/b\"}]", new TypeToken<List<BN_OpVo>>() {
        }.getType());
        banner.setBanners(ops);
        idleFor(10);
        ViewGroup container = banner.getView().findViewById(R.id.rlScrlooView);
        // setBanners puts an InfiniteIndicatorLayout as the first child of the container.
        assertTrue(container.getChildAt(0) instanceof InfiniteIndicatorLayout);

        // Clicking the second banner must start an activity for its op.
        banner.onItemClick(1);
        assertNotNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void leanTextTakesItsAngleInDegrees() {
        // The xhdpi density is 2, so a value scaled by density would read 90; reading 45 shows the
        // degree is taken as given.
        LeanTextView view = new LeanTextView(app(), Robolectric.buildAttributeSet().addAttribute(R.attr.degree, "45").build());
        assertEquals(45, view.getmDegrees());
    }
}
