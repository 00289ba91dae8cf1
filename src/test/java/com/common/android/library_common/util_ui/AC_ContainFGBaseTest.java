/*
 * Opens AC_ContainFGBase from createIntent with a fragment class name, a title and arguments. It
 * checks that the named fragment sits in ll_fragment with those arguments and the title copied in,
 * and that the activity's own title is set.
 */
package com.common.android.library_common.util_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.common.android.library_common.R;
import com.common.android.library_common.fragment.FG_BtBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AC_ContainFGBaseTest {

    @Test
    public void createIntentOpensTheNamedFragmentWithItsArgumentsAndTitle() {
        Bundle args = new Bundle();
        args.putString("orderSerial", "B1001");
        Intent intent = AC_ContainFGBase.createIntent(RuntimeEnvironment.getApplication(),
                FG_BtBase.class.getName(), "订单", args);

        AC_ContainFGBase activity = Robolectric.buildActivity(AC_ContainFGBase.class, intent).setup().get();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.ll_fragment);
        assertTrue(shown instanceof FG_BtBase);
        assertEquals("B1001", shown.getArguments().getString("orderSerial"));
        // The title is also added to the fragment's arguments under "title", beside the caller's
        // own keys.
        assertEquals("订单", shown.getArguments().getString("title"));
        assertEquals("订单", activity.getTitle().toString());
        // isShown checks that the fragment's view is attached and visible, not just created.
        assertTrue(shown.getView().isShown());
    }
}
