/*
 * Runs a timed scan check for one position over a camera preview. onCreateView parses a
 * CheckPosition from the argument JSON that createBundle stores, then sets the title. Tapping the
 * check button starts a looping scan-line animation and queues MSG_SCAN_DONE on a main-thread
 * handler. It also posts an ET_CheckPosLogic refresh event carrying the position id. About 6
 * seconds later the handler shows the result and closes the screen one second after that; a queued
 * message doubles as the "scan in progress" flag, and onDestroy releases the camera and empties
 * the handler queue.
 */
package com.veldara.create.activity.home;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.util.ToastUtils;
import com.common.android.library_common.util.display.DisplayUtils;
import com.common.android.library_common.util.drawable.DrawableUtils;
import com.common.android.library_common.fragment.FG_BtBase;
import com.veldara.create.R;
import com.veldara.create.bean.eventtypes.ET_CheckPosLogic;
import com.veldara.create.bean.mac.CheckPosition;
import com.veldara.create.customview.CameraSurfaceView;
import com.veldara.create.utils.Analytics;
import com.veldara.create.utils.DeviceInfoFormatter;

import org.greenrobot.eventbus.EventBus;

public class CameraCheckFragment extends FG_BtBase {

    /**
     * Key under which createBundle stores the position JSON that loadCheckPosition reads back.
     */
    private final static String ARG_ITEM_JSON = "arg_item_json";

    @BindView(R.id.surface_view)
    CameraSurfaceView mSurfaceView;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.frame_scan)
    FrameLayout mFrameScan;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_check)
    TextView mTvCheck;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;

    /**
     * Sent 6000 ms after a scan starts; while it is still queued, hasMessages reports a scan in
     * progress.
     */
    private final static int MSG_SCAN_DONE = 1;

    /**
     * Parsed from the argument JSON in loadCheckPosition; taps do nothing while this is null.
     */
    protected CheckPosition checkPosition;

    /**
     * Bound to the main looper so handleMessage can touch views; the delayed finish posted from it
     * also runs on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SCAN_DONE) {
                // Scan finished: show the result, then close the screen after a second
                mIvScan.animate().alpha(0f).start();
                mTvResult.animate().alpha(1f).start();

                mFrameScan.animate().alpha(1f).start();
                mFrameScan.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_mask));

                // Closes the screen 1000 ms after the result appears; onDestroy's
                // removeCallbacksAndMessages(null) drops this runnable if the fragment is
                // destroyed first.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishActivity();
                    }
                }, 1000);
            }
        }
    };

    /**
     * Builds the arguments for this fragment; loadCheckPosition reads the JSON back through
     * getArguments(), so the fragment needs this bundle.
     */
    public static Bundle createBundle(String json) {
        Bundle b = new Bundle();
        b.putString(ARG_ITEM_JSON, json);
        return b;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = addChildView(
                bindView(R.layout.layout_check_camera, container), "");
        // Runs after bindView, so mTvCheck and the header already exist when they are styled and
        // titled.
        loadCheckPosition();
        return v;
    }

    private void loadCheckPosition() {
        try {
            String jsonStr = getArguments().getString(ARG_ITEM_JSON);
            checkPosition = DeviceInfoFormatter.fromJson(jsonStr, CheckPosition.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The title comes from the parsed position's name, so this step needs checkPosition set by
        // the parse above.
        mHeadViewRelativeLayout.setTitle(checkPosition.getPosName());

        GradientDrawable tabBgSelect = DrawableUtils.createDrawable(getActivity(),
                DrawableUtils.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_07),
                getResources().getColor(R.color.color_07),
                0, 22);
        mTvCheck.setBackgroundDrawable(tabBgSelect);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSurfaceView != null) {
            mSurfaceView.releaseCamera();
        }
        // Clears both a pending MSG_SCAN_DONE and any queued finish runnable, so neither touches
        // views or finishes the activity after destroy.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.tv_check)
    public void onViewClicked() {
        if (checkPosition != null) {
            // A queued MSG_SCAN_DONE means a scan is already running; another tap only shows a
            // toast and does not restart the 6-second timer.
            if (!handler.hasMessages(MSG_SCAN_DONE)) {
                Analytics.onEvent("check_scan");
                mIvScan.animate().alpha(1f).start();
                mTvResult.animate().alpha(0f).start();

                // Reuses the scan-line animation attached on the first tap instead of building a
                // new one.
                if (mIvScan.getAnimation() != null) {
                    mIvScan.getAnimation().startNow();
                } else {
                    // The line travels from imgH above to imgH below its resting place, 2*imgH in
                    // total. For example, at density 2, 150 dp is 300 px, so it moves from -300 to
                    // +300 px every 2000 ms and restarts indefinitely.
                    float imgH = DisplayUtils.dpToPx(getActivity(), 150f);
                    TranslateAnimation animation = new TranslateAnimation(0f, 0f,
                            -1 * imgH,
                            imgH);
                    animation.setDuration(2000);
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setRepeatMode(Animation.RESTART);
                    mIvScan.setAnimation(animation);
                    animation.startNow();
                }

                // Clears the mask so the preview shows during the scan; handleMessage puts
                // color_mask back when the scan ends.
                mFrameScan.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));

                handler.sendEmptyMessageDelayed(MSG_SCAN_DONE, 6000);
                mTvCheck.setText("检测中……");
                mTvCheck.setAlpha(0.6f);
            } else {
                ToastUtils.show(SApplication.getAppContext(), "正在检测中……");
            }

            // Runs on every tap once a position exists, even while a scan is in progress. The
            // position is marked checked, and the list screen is notified by id, before the scan
            // finishes.
            checkPosition.setStatus(true);
            ET_CheckPosLogic eventHome = new ET_CheckPosLogic(ET_CheckPosLogic.TASKID_REFRESH_POS);
            eventHome.id = checkPosition.getId();
            EventBus.getDefault().post(eventHome);
        }

    }
}
