package com.veldara.create.activity.home;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.common.android.library_common.log.Logger;
import com.common.android.library_common.util.ToastUtils;
import com.common.android.library_common.utils.NetworkUtils;
import com.common.android.library_common.util.display.DisplayUtils;
import com.common.android.library_common.util.drawable.DrawableUtils;
import com.common.android.library_common.http.bean.BN_BaseObj;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.veldara.create.R;
import com.veldara.create.activity.base.FG_NameBase;
import com.veldara.create.activity.base.FG_Tab;
import com.veldara.create.activity.my.FG_Message_Login;
import com.veldara.create.application.BtApplication;
import com.veldara.create.bean.eventtypes.HomeEvent;
import com.veldara.create.bean.mac.CardBoradCast;
import com.veldara.create.bean.mac.CardBoradCastList;
import com.veldara.create.bean.mac.CheckDataRequest;
import com.veldara.create.bean.mac.FakeScanConfig;
import com.veldara.create.bean.mac.MacDataItem;
import com.veldara.create.utils.AppDataManager;
import com.veldara.create.utils.Analytics;
import com.veldara.create.utils.DeviceInfoFormatter;
import com.veldara.create.utils.PrefUtils;
import com.veldara.create.utils.WifiUtils;
import com.veldara.create.utils.camera.mac.CameraMacChecker;
import com.veldara.create.utils.device.scan.DeviceScanner;
import com.veldara.create.utils.device.scan.ScanCache;
import com.veldara.create.utils.network.networktools.subnet.DeviceItem;

import data.remote.api.http.request.ApiRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 首页
 */
public class HomeFragment extends FG_Tab {
    static final String WIFI_INTERFACE = "wlan0";
    private static final String FOUND_PREFIX = "已发现 ";
    private static final String SUSPICIOUS_SUFFIX = " 台可疑设备，排除 ";
    private static final String DEVICE_SUFFIX = " 台设备";
    private static final String CHECKING_PREFIX = "检测中 ";
    private static final String LAST_CHECK_RESULT = "上次检测结果";
    private static final int MAX_DEVICES = 64;

    private DeviceScanner scanner;

    private static final int MSG_UPDATE_PROGRESS = 0x01;
    static final int MSG_START_SCAN = 0x111;
    static final int MSG_SCAN_DONE = 0x333;
    private static final int MSG_SAVE_RESULT = 0x120;
    private static final int SCAN_TIMEOUT = 10 * 1000;
    private static final int IP_KIND_NORMAL = 0;
    private static final int IP_KIND_UNKNOWN = 1;
    private static final int IP_KIND_SUSPICIOUS = 2;
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case MSG_UPDATE_PROGRESS://更新进度
                        int radom = random.nextInt(8);
                        long radomTime = 200;
                        if (isMockScan) {
                            radom = random.nextInt((int) (150.0f / scanner.devices.size()));
                            radomTime = (long) (random.nextFloat() * fakeScanTime / scanner.devices.size());
                        }
                        progress += radom;
                        if (progress >= 75 && progress < 93) {//局部放大
                            progress += new Random().nextInt(4);
                        } else if (progress >= 93) {
                            progress += new Random().nextInt(2);
                        }
                        if (progress > 98) {
                            progress = 98;
                        }
                        refreshProgress();
                        sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, radomTime);
                        break;
                    case MSG_START_SCAN://开始扫描mac数据
                        if (currentIndex == -1) {
                            currentIndex = 0;
                            if (isMockScan) {
                                post(cachedLookupTask);
                            } else {
                                post(macLookupTask);
                            }
                            handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
                        }
                        break;
                    case MSG_SAVE_RESULT://保存检测结果
                        //保存数据
                        PrefUtils.put("pref_mac_info", DeviceInfoFormatter.format(scanner.devices));
                        if (!handler.hasMessages(MSG_SCAN_DONE))
                            handler.sendEmptyMessage(MSG_SCAN_DONE);
                        break;
                    case MSG_SCAN_DONE://是否显示结果
                        removeMessages(MSG_SAVE_RESULT);
                        if (unknownCount == 0) {
                            updateResultText(true);
                        }
                        mLlResult.setVisibility(View.VISIBLE);
                        mLlChecking.setVisibility(View.GONE);
                        mLlCheck.setVisibility(View.GONE);
                        mLottieAnimationView.setSpeed(0.3f);
                        mTvCheckProgress.setText(LAST_CHECK_RESULT);
                        mTvCheck.animate().alpha(1f).start();
                        mLottieAnimationView.playAnimation();
                        if (handler.hasMessages(MSG_UPDATE_PROGRESS)) {
                            handler.removeMessages(MSG_UPDATE_PROGRESS);
                        }
                        //模拟扫描时显示完成结果
                        if (isMockScan) {
                            onScanFinished();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    @BindView(R.id.view_flipper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.ll_check)
    LinearLayout mLlCheck;
    @BindView(R.id.ll_checking)
    LinearLayout mLlChecking;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.ll_fragment_parent)
    LinearLayout mLlFragmentParent;
    @BindView(R.id.tv_check)
    TextView mTvCheck;
    @BindView(R.id.tv_check_progress)
    TextView mTvCheckProgress;
    @BindView(R.id.pb_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_recheck)
    TextView tv_recheck;
    @BindView(R.id.ll_recharge)
    LinearLayout ll_recharge;
    @BindView(R.id.tv_look_detail)
    TextView mTvLookDetail;
    @BindView(R.id.lottie_view)
    LottieAnimationView mLottieAnimationView;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.ll_result)
    LinearLayout mLlResult;
    @BindView(R.id.tv_result_show)
    TextView mTvCheckResult;
    protected boolean checkPending;
    /**
     * 循环查询mac地址的任务
     */
    private Runnable macLookupTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (getActivity() == null) {
                    return;
                }
                localIp = WifiUtils.getWifiIpAddress(getActivity());//本机ip
                if (currentIndex < 0) {
                    return;
                }
                if (currentIndex < scanner.devices.size()) {
                    //根据mac查询厂商
                    String mac = scanner.devices.get(currentIndex).mac;
                    if (CameraMacChecker.isValidMac(mac)) {
                        ApiRequest.queryMacInfo(getActivity(), mac, new BaseSubscriber<MacDataItem>(getActivity()) {
                            @Override
                            protected void onSuccess(MacDataItem macDataItem) {
                                if (scanner.devices.size() > currentIndex) {
                                    //判断是否是本机
                                    if (localIp.equals(scanner.devices.get(currentIndex).ip)) {
                                        macDataItem = new MacDataItem();
                                        macDataItem.company = "本机";
                                    } else if (macDataItem == null || TextUtils.isEmpty(macDataItem.macCode)) {
                                        unknownCount++;
                                    }
                                    scanner.devices.get(currentIndex).mMacDataItem = macDataItem;
                                    currentIndex++;
                                    handler.post(macLookupTask);
                                }
                            }

                            @Override
                            protected void onBusinessError(BN_Exception e) {
                                handler.post(macLookupTask);
                                currentIndex++;
                                unknownCount++;
                            }
                        }, false, lifecycleSubject);
                    } else {
                        scanner.devices.get(currentIndex).mac = null;
                        Logger.debug("没有mac地址的设备ip = " + scanner.devices.get(currentIndex).ip);
                        currentIndex++;
                        handler.post(macLookupTask);
                    }
                } else if (mTvCheckProgress.getText().equals(LAST_CHECK_RESULT)) {
                    for (DeviceItem item : scanner.devices) {
                        if (localIp.equals(item.ip)) {
                            MacDataItem macDataItem = new MacDataItem();
                            macDataItem.company = "本机";
                            item.mMacDataItem = macDataItem;
                        }
                    }
                    PrefUtils.put("pref_mac_info", DeviceInfoFormatter.format(scanner.devices));
                    onScanFinished();
                } else {
                    handler.post(macLookupTask);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 开始扫描后 循环假装查询数据
     */
    private Runnable cachedLookupTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (currentIndex < 0) {
                    return;
                }
                long radomTime = (long) (random.nextFloat() * fakeScanTime * 2 / scanner.devices.size());
                if (currentIndex < scanner.devices.size()) {
                    if (CameraMacChecker.isValidMac(scanner.devices.get(currentIndex).mac)) {
                        if (scanner.devices.size() > currentIndex) {
                            if (scanner.devices.get(currentIndex).mMacDataItem == null) unknownCount++;
                            currentIndex++;
                            handler.postDelayed(this::run, radomTime);
                        }
                    } else {
                        currentIndex++;
                        handler.postDelayed(this::run, radomTime);
                    }
                } else {
                    PrefUtils.put("pref_mac_info", DeviceInfoFormatter.format(scanner.devices));
                    if (!handler.hasMessages(MSG_SCAN_DONE)) handler.sendEmptyMessage(MSG_SCAN_DONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private int currentIndex = -1;
    /**
     * 未知ip
     */
    private int unknownCount = 0;
    /**
     * 已排除的设备数
     */
    private int confirmedCount = 0;
    private int progress = 0;//进度
    /**
     * 本机ip
     */
    private String localIp = "";
    /**
     * 是否是模拟扫描
     */
    private boolean isMockScan = false;
    private Random random = new Random();
    private long startTime = System.currentTimeMillis();
    private long fakeScanTime = 4000;

    /**
     * 加载滚动广播
     */
    private void loadBroadcasts() {
        ApiRequest.getBroadcastList(getActivity(), 50, new BaseSubscriber<CardBoradCastList>(getActivity()) {
            @Override
            protected void onSuccess(CardBoradCastList cardBoradCastList) {
                showBroadcasts(cardBoradCastList.getBroadcast());
            }

            @Override
            protected void onBusinessError(BN_Exception e) {
            }

        }, false, lifecycleSubject);
    }

    /**
     * 初始化扫描器
     */
    private void initScanner() {
        scanner = DeviceScanner.fromIp(WifiUtils.getWifiIpAddress(getActivity()));
        scanner.setTimeout(3500);
        scanner.setMaxDevices(MAX_DEVICES);
        Logger.debug("之前缓存的个数 = " + ScanCache.getCached().size());
    }

    /**
     * 初始化view
     */
    private void setupViews() {
        GradientDrawable tvCheckDrawable =
                DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE, getResources().getColor(R.color.color_07), getResources().getColor(R.color.color_07), 0f, 24);
        mTvCheck.setBackgroundDrawable(tvCheckDrawable);
        GradientDrawable tvRecheckDrawable =
                DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE, getResources().getColor(R.color.color_07), getResources().getColor(R.color.color_07), 0f, 20);
        tv_recheck.setBackgroundDrawable(tvRecheckDrawable);
        GradientDrawable ll_rechargeDrawable =
                DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE, getResources().getColor(R.color.color_13), getResources().getColor(R.color.color_13), 0f, 13);
        ll_recharge.setBackgroundDrawable(ll_rechargeDrawable);
        GradientDrawable tvLookDetailDrawable =
                DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE, getResources().getColor(R.color.color_09), getResources().getColor(R.color.color_09), 0f, 20);
        mTvLookDetail.setBackgroundDrawable(tvLookDetailDrawable);
        mLottieAnimationView.setAnimation("lottie/home/normal_bg.json");
        mLottieAnimationView.setImageAssetsFolder("lottie/home/images");
        mLottieAnimationView.playAnimation();
        initScanner();
    }

    /**
     * 重置扫描 --> 进度，时间
     */
    private void resetScan() {
        startTime = System.currentTimeMillis();
        progress = 0;
        unknownCount = 0;
        currentIndex = -1;
        refreshProgress();
        resetViews();
    }

    /**
     * 复位Views
     */
    private void resetViews() {
        mTvCheck.animate().alpha(0f).start();
        mLottieAnimationView.setVisibility(View.VISIBLE);
        mLottieAnimationView.setAnimation("lottie/home/normal_bg.json");
        mLottieAnimationView.setImageAssetsFolder("lottie/home/images");
        mLottieAnimationView.playAnimation();
        mLlResult.setVisibility(View.GONE);
        mLlChecking.setVisibility(View.GONE);
        mLlCheck.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(0);
    }

    /**
     * 保存检测结果
     */
    private void saveCheckResult() {
        if (!BtApplication.getInstance().checkResultSaved) {
            CheckDataRequest checkDataRequest = CheckDataRequest.genPostData();
            ApiRequest.saveCheckData(getActivity(), checkDataRequest, new BaseSubscriber<BN_BaseObj>(getActivity()) {

                @Override
                protected void onSuccess(BN_BaseObj message) {
                    BtApplication.getInstance().checkResultSaved = true;
                }

                @Override
                protected void onBusinessError(BN_Exception e) {
                    Logger.debug("保存检测结果失败 = " + e.getErrorDesc());
                }
            }, false, lifecycleSubject);
        }
    }

    /**
     * 打开wifi弹窗
     */
    private void showWifiHintDialog() {
        Fragment newFragment = getChildFragmentManager().findFragmentByTag(WifiHintDialog.TAG);
        if (newFragment == null) {
            newFragment = WifiHintDialog.newInstance();
        } else {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(newFragment, WifiHintDialog.TAG);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        View view = addChildView(bindView(R.layout.fragment_home, viewGroup), "");
        setupViews();
        loadBroadcasts();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The progress and lookup loops post to this handler; they end with the view.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.ll_recharge, R.id.tv_check, R.id.tv_recheck, R.id.tv_look_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_recharge://购买列表
                Analytics.onEvent("buy_list", "home");
                getUserInfo();
                if (FG_NameBase.loginExpired) {//登录是否过期
                    if (!FG_NameBase.loggedIn) {//是否登录
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_Message_Login.class.getName(), ""));
                    } else {
                        startActivity(AC_ContainFGBase.createIntent(getActivity(), BuyVipFragment.class.getName(), ""));
                    }
                } else {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), BuyVipFragment.class.getName(), ""));
                }
                break;
            case R.id.tv_check://检测
            case R.id.tv_recheck:
                Analytics.onEvent("mac_check");
                startCheck();
                break;
            case R.id.tv_look_detail://查看详情
                Analytics.onEvent("check_detail");
                getUserInfo();
                if (ConfigPrefs.getBoolean("PROTOCL", false) || !FG_NameBase.loginRelease) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), PreviewResultFragment.class.getName(), ""));
                } else {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), BuyVipFragment.class.getName(), ""));
                }
                break;
        }
    }

    /**
     * 扫描完成
     */
    private void onScanFinished() {
        Logger.debug("扫描耗时时间 = " + (System.currentTimeMillis() - startTime));
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    if (unknownCount == 0) {
                        updateResultText(true);
                    } else {
                        refreshProgress();
                    }
                    BtApplication.getInstance().checkResultSaved = false;
                    BtApplication.getInstance().checkFinished = true;
                    mProgressBar.setProgress(100);
                    mLlResult.setVisibility(View.VISIBLE);
                    mLlChecking.setVisibility(View.GONE);
                    mLlCheck.setVisibility(View.GONE);
                    //保存检测数据
                    PrefUtils.put("pref_mac_info", DeviceInfoFormatter.format(scanner.devices));
                    saveCheckResult();

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 有延迟的生成摄像头数据
     */
    private void generateMockDevices() {
        try {
            FakeScanConfig fakeScanConfig = AppDataManager.getInstance().getFakeScanConfig();
            if (TextUtils.isEmpty(localIp)) {
                localIp = "192.168.1.100";
            }
            scanner.devices.clear();
            fakeScanTime = Math.max(fakeScanConfig.scanProgress - 1, 1) * 1000;
            int normal = Math.max(fakeScanConfig.securityMinNum, random.nextInt(fakeScanConfig.securityMaxNum + 1));
            int unknown = Math.max(fakeScanConfig.unknownMinNum, random.nextInt(fakeScanConfig.unknownMaxNum + 1));
            int suspicious = Math.max(fakeScanConfig.suspiciousMinNum, random.nextInt(fakeScanConfig.suspiciousMaxNum + 1));
            Logger.debug("normal.count = " + normal + " unknown.count = " + unknown + " suspicious.count = " + suspicious + " mFakeScanTime = " + fakeScanTime);
            //已排除用户设备区分类型
            for (int i = -1; i < normal; i++) {
                DeviceItem device = new DeviceItem();
                device.mac = "48:d5:39:89:58:9b";
                device.mMacDataItem = MacDataItem.genMock();
                device.hostname = localIp + i;
                device.ip = generateIp(IP_KIND_NORMAL);
                if (i < 0) {
                    device.ip = localIp;
                    device.mMacDataItem.company = "本机";
                }
                scanner.devices.add(device);
            }
            //其他设备
            for (int i = 0; i < unknown; i++) {
                DeviceItem device = new DeviceItem();
                device.mac = null;
                device.mMacDataItem = null;
                device.hostname = localIp + i;
                device.ip = generateIp(IP_KIND_UNKNOWN);
                scanner.devices.add(device);
            }
            //摄像头
            for (int i = 0; i < suspicious; i++) {
                DeviceItem device = new DeviceItem();
                device.mac = "48:d5:39:89:58:9b";
                device.mMacDataItem = null;
                device.hostname = localIp + i;
                device.ip = generateIp(IP_KIND_SUSPICIOUS);
                scanner.devices.add(device);
            }
            Logger.debug("mock.data.size = " + scanner.devices.size());

            if (!handler.hasMessages(MSG_START_SCAN))
                handler.sendEmptyMessageDelayed(MSG_START_SCAN, 150);//开始扫描不一定0秒
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 真的扫描
     */
    private void startRealScan() {
        new Thread(() -> {
            try {
                scanner.scan(new DeviceScanCallback(HomeFragment.this));
            } catch (IllegalAccessError e) {
            }
        }).start();
    }

    /**
     * 模拟扫描
     */
    private void startMockCheck() {
        isMockScan = true;
        if (mTvCheck.getAlpha() == 1) {
            resetScan();
            this.generateMockDevices();
        }
    }

    /**
     * 开始检测
     */
    protected void startCheck() {
        mLlResult.setVisibility(View.GONE);
        checkPending = false;
        if (NetworkUtils.isNetworkAvailable(getActivity())) {//链接的是当前的wifi
            isMockScan = false;
            if (WifiUtils.isWifiConnected()) {//开启了wifi并且当前链接的是wifi
                initScanner();
                Logger.debug("mTvCheck.getAlpha() = " + mTvCheck.getAlpha());
                if (mTvCheck.getAlpha() == 1) {
                    mLottieAnimationView.setSpeed(1.0f);
                    resetScan();
                    this.startRealScan();
                }
            } else {
                localIp = NetworkUtils.getIpAddress(true);
                Logger.debug("mobileIp.mSelfIp = " + localIp);
                if (ConfigPrefs.getBoolean("PROTOCL", false)) {
                    showWifiHintDialog();
                } else {
                    mLottieAnimationView.setSpeed(1.0f);
                    this.startMockCheck();
                }
            }
        } else {
            ToastUtils.show(BtApplication.getInstance(), "请链接wifi网络");
        }
    }

    /**
     * 随机生成ip
     */
    private String generateIp(int kind) {
        String randomIp = localIp;
        if (!TextUtils.isEmpty(randomIp) && localIp.contains(".")) {
            String[] split = localIp.split("\\.");
            if (split.length == 4) {
                String realIp = split[0] + "." + split[1] + "." + split[2] + ".";
                randomIp = realIp;
                if (kind == IP_KIND_NORMAL) {
                    randomIp = realIp + (random.nextInt(100));
                } else if (IP_KIND_UNKNOWN == kind) {
                    randomIp = realIp + (random.nextInt(100) + 100);
                } else if (IP_KIND_SUSPICIOUS == kind) {
                    randomIp = realIp + (random.nextInt(55) + 200);
                }
            }
        }
        return randomIp;
    }

    /**
     * 刷新进度
     */
    private void refreshProgress() {
        updateResultText(false);
    }

    private void updateResultText(boolean finished) {
        mLlCheck.setVisibility(View.GONE);
        mLlChecking.setVisibility(View.VISIBLE);
        mLlResult.setVisibility(View.GONE);
        mTvCheckProgress.setText(CHECKING_PREFIX + progress + "%");
        mProgressBar.setProgress(progress);
        //设置可疑设备
        SpannableStringBuilder resultText = new SpannableStringBuilder();
        resultText.append(FOUND_PREFIX);
        resultText.append(unknownCount + "");
        resultText.append(SUSPICIOUS_SUFFIX);
        //设置正常设备
        confirmedCount = currentIndex - unknownCount >= 0 ? currentIndex - unknownCount : 0;
        String sure = "";
        if (confirmedCount < 10) {
            sure = " " + confirmedCount;
        } else {
            sure = confirmedCount + "";
        }
        resultText.append(sure);
        resultText.append(DEVICE_SUFFIX);
        int unknownStop = (FOUND_PREFIX + unknownCount).length();
        resultText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_09)), 4, unknownStop, Spannable.SPAN_INCLUSIVE_INCLUSIVE);//"已发现 1/台可疑设备，排除"
        resultText.setSpan(new RelativeSizeSpan(1.3f), 4, unknownStop, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        int confirmedStart = (FOUND_PREFIX + unknownCount + SUSPICIOUS_SUFFIX).length();
        int confirmedStop = confirmedStart + sure.length();//"已发现 1/台可疑设备，排除 10/台设备"
        resultText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_07)), confirmedStart, confirmedStop, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        resultText.setSpan(new RelativeSizeSpan(1.3f), confirmedStart, confirmedStop, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvCheckResult.setText(resultText);
        mTvResult.setText(resultText);
    }

    public static String getInterfaceMac(String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (intf.getName().equalsIgnoreCase(interfaceName)) {
                    byte[] mac = intf.getHardwareAddress();
                    if (mac == null) return null;
                    StringBuilder buf = new StringBuilder();
                    for (byte b : mac) buf.append(String.format("%02X:", b));
                    if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                    return buf.toString();
                }
            }
        } catch (Exception ex) {
        } // 获取失败时返回 null
        return null;
    }

    /**
     * 展示滚动广播
     */
    private void showBroadcasts(List<CardBoradCast> data) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < data.size(); i++) {
            View view = layoutInflater.inflate(R.layout.layout_buy_broadcast, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_desc);
            CardBoradCast broadcast = data.get(i);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(broadcast.getBroadcast());
            textView.setText(builder);
            mViewFlipper.addView(view);
        }
        mViewFlipper.setFlipInterval(1200 * 2);
        int dp36 = DisplayUtils.dpToPx(getActivity(), 36);
        AnimationSet animationSet1 = new AnimationSet(true);
        TranslateAnimation translateAnimationIn = new TranslateAnimation(0, 0,
                dp36, 0);
        translateAnimationIn.setDuration(1200);
        animationSet1.addAnimation(translateAnimationIn);
        mViewFlipper.setInAnimation(animationSet1);

        //动画出
        AnimationSet animationSet2 = new AnimationSet(true);
        TranslateAnimation translateAnimationOut = new TranslateAnimation(0, 0,
                0, 0 - dp36);
        translateAnimationOut.setDuration(1200);
        animationSet2.addAnimation(translateAnimationOut);
        mViewFlipper.setOutAnimation(animationSet2);
        //开始动画
        mViewFlipper.startFlipping();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeEvent(HomeEvent homeEvent) {
        if (homeEvent.taskId == HomeEvent.TASKID_CHECK_REFRESH) {
            startCheck();
        }
    }
}
