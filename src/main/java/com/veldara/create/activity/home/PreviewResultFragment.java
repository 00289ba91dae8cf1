/*
 * Lists the network devices a scan found, sorted into danger, warn and safe groups with a count
 * for each. onCreateView sets up the views and adapter. Then loadDevices reads the saved device
 * list as JSON from preferences, and classifyDevices sorts it, fills the counters and hint, and
 * passes the reordered list to the adapter, so setupViews must run first. The header's custom text
 * posts a refresh HomeEvent and closes the screen; the check button opens CheckPositionFragment; a
 * check-result HomeEvent posted elsewhere also closes this screen.
 */
package com.veldara.create.activity.home;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.util.drawable.DrawableUtils;
import com.common.android.library_common.fragment.FG_BtBase;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.reflect.TypeToken;
import com.veldara.create.R;
import com.veldara.create.activity.home.adapter.ResultPreviewAdapter;
import com.veldara.create.bean.eventtypes.HomeEvent;
import com.veldara.create.utils.DeviceInfoFormatter;
import com.veldara.create.utils.PrefUtils;
import com.veldara.create.utils.WifiUtils;
import com.veldara.create.utils.camera.mac.CameraMacChecker;
import com.veldara.create.utils.network.networktools.subnet.DeviceItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PreviewResultFragment extends FG_BtBase {

    @BindView(R.id.tv_danger_count)
    TextView mTvDangerCount;
    @BindView(R.id.tv_warn_count)
    TextView mTvWarnCount;
    @BindView(R.id.tv_safe_count)
    TextView mTvSafeCount;
    @BindView(R.id.ll_warn)
    LinearLayout mLlWarn;
    @BindView(R.id.lv_result)
    GridView mLvResult;
    @BindView(R.id.tv_check)
    TextView mTvCheck;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    protected ResultPreviewAdapter adapter;
    /**
     * Starts empty, is replaced by the parsed list in loadDevices, then is refilled in display
     * order by classifyDevices; the adapter gets this same list object.
     */
    private List<DeviceItem> devices = new ArrayList<>();

    private void setupViews() {
        mHeadViewRelativeLayout.setCustomText("重新检测");
        mHeadViewRelativeLayout.getCustomTextView().setTextColor(getResources().getColor(R.color.color_05));
        GradientDrawable checkButtonDrawable = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE, getResources().getColor(R.color.color_07), getResources().getColor(R.color.color_07), 0.0F, 19.0F);
        mTvCheck.setBackgroundDrawable(checkButtonDrawable);
        GradientDrawable warnDrawable = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE, getResources().getColor(R.color.color_21), getResources().getColor(R.color.color_21), 0.0F, 15.0F);
        mLlWarn.setBackgroundDrawable(warnDrawable);
        adapter = new ResultPreviewAdapter(getActivity());
        mLvResult.setAdapter(adapter);

        mLvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * A device carrying MAC data (mMacDataItem set) is safe. One without it is danger when its MAC
     * is non-empty and CameraMacChecker recognises it as a camera, and warn otherwise. The phone's
     * own Wi-Fi address is placed at the front of the safe group.
     */
    private void classifyDevices() {
        String myIp = WifiUtils.getWifiIpAddress(getActivity());
        LinkedList<DeviceItem> safeDevices = new LinkedList<>();
        List<DeviceItem> warnDevices = new ArrayList<>();
        List<DeviceItem> dangerDevices = new ArrayList<>();
        for (DeviceItem item: devices) {
            if (item.mMacDataItem != null) {
                if (myIp.equals(item.ip)) {
                    safeDevices.addFirst(item);
                } else {
                    safeDevices.add(item);
                }
            } else {
                if (!TextUtils.isEmpty(item.mac) && CameraMacChecker.isCameraMac(item.mac)) {
                    dangerDevices.add(item);
                } else {
                    warnDevices.add(item);
                }
            }
        }

        mTvSafeCount.setText(safeDevices.size() + "");
        mTvWarnCount.setText(warnDevices.size() + "");
        int dangerCount = dangerDevices.size();
        mTvDangerCount.setText(dangerCount + "");

        // Example: 5 safe, 0 warn and 0 danger give the low-risk hint, while a single warn device
        // switches to the high-risk hint.
        if ((dangerDevices.size() + warnDevices.size()) == 0) {
            tv_hint.setText("风险较低，建议去排查");
            SpannableStringBuilder safeLabel = new SpannableStringBuilder();
            safeLabel.append("检测出 ");
            int safeCountStart = safeLabel.length();
            String count = safeDevices.size() + "";
            safeLabel.append(count);
            int safeCountEnd = safeCountStart + count.length();
            safeLabel.append(" 台联网设备 ");
            safeLabel.setSpan(new ForegroundColorSpan(0xffff0000), safeCountStart, safeCountEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            tv_hint.setText("风险较高，请排查");
        }

        // Rebuilt as danger, then warn, then safe. For example, scanned [safe A, warn B, danger C,
        // own-IP safe D] shows as C, B, D, A.
        devices.clear();
        devices.addAll(dangerDevices);
        devices.addAll(warnDevices);
        devices.addAll(safeDevices);
        adapter.setData(devices);


    }

    /**
     * Runs on the main thread; only TASKID_CHECK_RESULT closes the screen, and other task ids are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(HomeEvent event) {
        if (event.taskId == HomeEvent.TASKID_CHECK_RESULT) {
            finishActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on event bus delivery, which onHomeEvent depends on.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = bindView(R.layout.layout_preview_result, container);
        // addChildView comes before setupViews, which uses mHeadViewRelativeLayout and the bound
        // views. loadDevices in turn needs the adapter that setupViews creates.
        view = addChildView(view, getResources().getString(R.string.result_6));
        setupViews();
        loadDevices();
        return view;
    }

    @Override
    public void onCustomTextEvent() {
        super.onCustomTextEvent();
        // Posts TASKID_CHECK_REFRESH so subscribers elsewhere can act on the refresh request, then
        // closes this screen.
        EventBus.getDefault().post(new HomeEvent(HomeEvent.TASKID_CHECK_REFRESH));
        finishActivity();
    }

    @OnClick(R.id.tv_check)
    public void onViewClicked() {
        Intent intent = AC_ContainFGBase.createIntent(getActivity(), CheckPositionFragment.class.getName(), "");
        startActivity(intent);
    }

    protected void loadDevices() {
        // A missing or empty preference keeps the current list, which is empty on first load, so
        // the counters show 0 and the low-risk hint appears.
        String devicesJasonStr = PrefUtils.getString("pref_mac_info", "");
        if (!TextUtils.isEmpty(devicesJasonStr)) {
            devices = DeviceInfoFormatter.fromJson(devicesJasonStr, new TypeToken<List<DeviceItem>>() {
            }.getType());
        }
        classifyDevices();
    }
}
