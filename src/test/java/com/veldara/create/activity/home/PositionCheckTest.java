/*
 * Follows one continuous flow through the position-check screens: a grid of eight positions, the
 * camera preview for one of them, the camera permission cases, the timed check that marks that
 * position, and the result dialog once every position has been reported. Each screen is opened by
 * the previous one, and next() with fragment() picks up the launched page. tearDown also clears
 * the check positions held by the AppDataManager singleton, so later tests start from a fresh set.
 */
package com.veldara.create.activity.home;

import static com.veldara.create.testing.CameraTesting.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.veldara.create.R;
import com.veldara.create.bean.eventtypes.ET_CheckPosLogic;
import com.veldara.create.utils.AppDataManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PositionCheckTest {

    @After
    public void tearDown() {
        finish();
        AppDataManager.getInstance().setCheckPositions(null);
    }

    @Test
    public void positionGridPreviewPermissionSweepAndResultDialog() {
        CheckPositionFragment positions = fragment(start(AC_ContainFGBase.createIntent(app(), CheckPositionFragment.class.getName(), "")),
                CheckPositionFragment.class);
        // The grid holds eight positions, and the first is named "床头".
        assertEquals(8, positions.adapter.getCount());
        assertEquals("床头", positions.adapter.getItem(0).getPosName());

        // Position 5 with id 5 selects the sixth cell, whose preview should carry id 5.
        positions.mLvPosition.performItemClick(null, 5, 5);
        PreviewCameraFragment preview = fragment(next(positions.getActivity()), PreviewCameraFragment.class);
        assertEquals(5, preview.position.getId());
        // The image names count from 1, so index 5 shows icon_pos_preview_6.
        assertEquals(R.drawable.icon_pos_preview_6, preview.mIvImage.getTag());

        click(preview, R.id.tv_check);
        assertEquals(Manifest.permission.CAMERA, shadowOf(preview.getActivity()).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 546 with empty arrays is a request the user dismissed; it must neither
        // finish the page nor open a check.
        preview.onRequestPermissionsResult(546, new String[0], new int[0]);
        assertFalse("a dismissed request opens no check", preview.getActivity().isFinishing());
        // After this denial, the next tap shows the settings toast instead of asking again.
        preview.onRequestPermissionsResult(546, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        click(preview, R.id.tv_check);
        assertEquals("如需使用此功能，请到应用设置中开启相机权限！", ShadowToast.getTextOfLatestToast());

        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA);
        click(preview, R.id.tv_check);
        // With the permission granted, the preview closes itself as it opens the check page.
        assertTrue(preview.getActivity().isFinishing());
        CameraCheckFragment check = fragment(next(preview.getActivity()), CameraCheckFragment.class);
        assertEquals(5, check.checkPosition.getId());
        click(check, R.id.tv_check);
        assertEquals("检测中……", check.mTvCheck.getText().toString());
        // Starting a check marks position 5 done in the grid's adapter, which the grid page still
        // holds.
        assertTrue(positions.adapter.getItem(5).isStatus());
        // Seven seconds of looper time let the timed check finish and close its page.
        idleFor(7000);
        assertTrue(check.getActivity().isFinishing());

        // The other positions are checked the same way: each check posts its position.
        for (int id = 0; id < 8; id++) {
            ET_CheckPosLogic event = new ET_CheckPosLogic(ET_CheckPosLogic.TASKID_REFRESH_POS);
            event.id = id;
            EventBus.getDefault().post(event);
        }
        // Position 5 is posted again along with the rest, and the dialog shows once all eight have
        // been reported.
        idleFor(10);
        CheckResultDialog dialog = (CheckResultDialog) positions.getChildFragmentManager().findFragmentByTag(CheckResultDialog.TAG);
        assertTrue(dialog.getDialog().isShowing());
        dialog.getDialog().findViewById(R.id.tv_sure).performClick();
        idleFor(10);
        // Confirming the result dialog closes the grid page.
        assertTrue(positions.getActivity().isFinishing());
    }
}
