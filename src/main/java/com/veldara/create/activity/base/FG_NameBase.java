/*
 * Base fragment that wraps every page in a common frame with a head bar, a content area and
 * no-data and no-network panels, reads the stored login state into static fields and publishes its
 * lifecycle to a subject. onCreateView registers with EventBus when enabled, loads user info,
 * inflates the frame and returns it; subclasses then inflate their own layout with bindView and
 * insert it with addChildView. onDestroyView undoes the ButterKnife binding and the EventBus
 * registration. Because the user fields are static, the last fragment to build its view sets them
 * for all others.
 */
package com.veldara.create.activity.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.library_common.fragment.FG_BtBase;
import com.common.android.library_common.fragment.head.HeadViewRelativeLayout;
import com.common.android.library_common.network.LifecycleEvent;
import com.common.android.library_common.util.SharedPrefsHelper;
import com.common.android.library_common.util.ToastUtils;
import com.common.android.library_common.util.display.DisplayUtils;
import com.common.android.library_common.util.image.ImageUtils;
import com.veldara.create.R;
import com.veldara.create.utils.LoginNavigator;

import org.greenrobot.eventbus.EventBus;

import rx.subjects.PublishSubject;

public class FG_NameBase extends FG_BtBase implements HeadViewRelativeLayout.HeadViewEvent {

    /**
     * 内容布局
     */
    protected LinearLayout contentLayout;

    protected TextView noDataText;
    protected LinearLayout noNetworkLayout;
    /**
     * PublishSubject only delivers to subscribers present at the time, so one added after an event
     * misses it; each lifecycle callback emits before calling super.
     */
    protected PublishSubject<LifecycleEvent> lifecycleSubject = PublishSubject.create();

    protected SharedPrefsHelper locationInfo;

    /**
     * Defaults to false, so EventBus is used only when setNeedEventBus(true) runs before
     * onCreateView.
     */
    private boolean needEventBus;
    protected HeadViewRelativeLayout headView;

    /**
     * nav_id
     */
    protected String navId;
    protected String title;

    /**
     * Static, so these values are shared by every instance and kept across pages until getUserInfo
     * runs again.
     */
    public static String userName;
    public static String userToken;
    public static String passportId;
    public static String userMobile;
    /**
     * 用户昵称
     */
    public static String userNickname;

    protected SharedPrefsHelper sugarBeanStore;

    public static boolean loginExpired;
    public static boolean loginRelease;
    public static boolean loggedIn;

    protected ImageView noNetworkImage;
    protected ImageView noDataImage;

    protected TextView noNetworkText;

    protected LinearLayout noDataLayout;

    protected LinearLayout rootLayout;

    protected SharedPrefsHelper userInfoStore;
    private LinearLayout rootView;

    protected Unbinder unbinder;

    /**
     * Stores the id under nid, the key onCreateView reads back to decide whether to call
     * pushClickLog.
     */
    public static Bundle createBundle(String navId) {
        Bundle bundle = new Bundle();
        bundle.putString("nid", navId);
        return bundle;
    }

    @Override
    protected View addChildView(View child, String title) {
        // Needs onCreateView to have run first, because contentLayout and headView are only set
        // there; the returned view is the whole frame, not the child.
        contentLayout.addView(child);
        headView.setTitle(title);
        return rootView;
    }

    @Override
    protected View bindView(int layoutId, ViewGroup container) {
        // Inflated without attaching to container, then bound so the annotated fields of this
        // fragment point into it; the unbinder is released in onDestroyView.
        View view = LayoutInflater.from(getActivity()).inflate(layoutId, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @TargetApi(11)
    @Override
    protected void dynamicCreateMenu() {
        ((AppCompatActivity) getActivity()).invalidateOptionsMenu();
    }

    public void finishPage() {
        // Only hides the soft keyboard; nothing here closes the page.
        hideSoftInput();
    }

    public void hideSoftInput() {
        LoginNavigator.hideSoftInput(getActivity());
    }

    @Override
    protected float getDensityDpi() {
        // Dividing by a base of 1 returns the density factor unchanged, for example 2.75 on a
        // screen at 440 dpi.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        float baseDensity = 1f;
        return density / baseDensity;
    }

    @Override
    public void getUserInfo() {

        // Missing keys fall back to false or an empty string, so with nothing stored the fragment
        // reads as logged out with blank fields.
        userInfoStore = new SharedPrefsHelper(getActivity(), "USER_INFO");
        loggedIn = userInfoStore.getValue("isLogin", false);
        userToken = userInfoStore.getValue("S_USER_TOKEN", "");
        passportId = userInfoStore.getValue("S_USER_PASSPORTID", "");
        userMobile = userInfoStore.getValue("mobile", "");
        userNickname = userInfoStore.getValue("nickname", "");
        loginExpired = userInfoStore.getValue("LOGIN_EXPIRED", false);
        loginRelease = userInfoStore.getValue("LOGIN_RELEASE", false);
    }

    @Override
    protected void hideActionBar() {
        try {
            // Returns quietly when the fragment is detached; a host that is not an
            // AppCompatActivity makes the cast throw, which is caught and printed.
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity == null) {
                return;
            }
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initNoDataView(int noDataImg, int noDataStrResId) {
        noDataImage.setImageResource(noDataImg);
        // A string resource id of 0 means no text, so the label is hidden instead of looked up.
        if (noDataStrResId != 0) {
            noDataText.setText(getResources().getString(noDataStrResId));
            noDataText.setVisibility(View.VISIBLE);
        } else {
            noDataText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initNoNetworkView(int noNetworkImg, int noNetworkStrResId) {
        noNetworkImage.setImageResource(noNetworkImg);
        noNetworkText.setText(getResources().getString(noNetworkStrResId));
    }

    @Override
    public void onAvatorEvent() {

    }

    @Override
    public void onBackEvent() {

        finishActivity();
    }

    @Override
    public void onCenterEvent() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        lifecycleSubject.onNext(LifecycleEvent.CREATE);
        super.onCreate(savedInstanceState);
        locationInfo = new SharedPrefsHelper(getActivity(), "location_info");
        sugarBeanStore = new SharedPrefsHelper(getActivity(), "sugarBean");
    }

    @Override
    public void onCustomTextEvent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        registerEventBus();
        getUserInfo();
        super.onCreateView(inflater, container, savedInstanceState);

        // The frame is this fragment's own layout holding head bar, no-network, content, no-data
        // and root views; subclass content goes into ll_content later.
        rootView = (LinearLayout) inflater.inflate(R.layout.fg_sugarbean_base_common, container, false);
        headView = (HeadViewRelativeLayout) rootView.findViewById(R.id.custom_head_view);
        headView.setHeadViewEvent(this);
        headView.setMoreItemVisible(View.GONE);
        // This fragment receives the head-bar callbacks; apart from onBackEvent, which finishes
        // the activity, the ones defined here do nothing.
        headView.initHeadView();
        headView.setBgColor(R.color.color_06);

        noNetworkLayout = (LinearLayout) rootView.findViewById(R.id.ll_no_network);

        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);

        noDataLayout = (LinearLayout) rootView.findViewById(R.id.ll_no_data);

        noDataImage = (ImageView) rootView.findViewById(R.id.iv_no_data);
        noNetworkImage = (ImageView) rootView.findViewById(R.id.iv_no_network);

        noDataText = (TextView) rootView.findViewById(R.id.tv_no_data);
        noNetworkText = (TextView) rootView.findViewById(R.id.tv_no_network);

        rootLayout = (LinearLayout) rootView.findViewById(R.id.ll_root);
        // 埋点
        Bundle bundle = getArguments();
        // Arguments are optional; without them navId stays null and no click log is pushed, and
        // title defaults to an empty string when its key is absent.
        if (bundle != null) {
            navId = bundle.getString("nid");
            title = bundle.getString("title", "");
        }
        if (!TextUtils.isEmpty(navId)) {
            pushClickLog(navId);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // DESTROY goes out before super.onDestroyView and before the views are unbound.
        lifecycleSubject.onNext(LifecycleEvent.DESTROY);
        super.onDestroyView();

        // unbinder stays null when the subclass never called bindView.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unregisterEventBus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onImageEvent() {

    }

    @Override
    public void onMessageForward(int position) {

    }

    @Override
    public void onMoreBtnEvent() {

    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(LifecycleEvent.PAUSE);
        super.onPause();

    }

    @Override
    public void onResume() {
        lifecycleSubject.onNext(LifecycleEvent.RESUME);
        super.onResume();

    }

    @Override
    public void onScannerEvent() {

    }

    @Override
    public void onSearchEvent() {

    }

    @Override
    public void onShoppingCartEvent() {

    }

    @Override
    public void onStart() {
        lifecycleSubject.onNext(LifecycleEvent.START);
        super.onStart();

    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(LifecycleEvent.STOP);
        super.onStop();

    }

    @Override
    public void onTab1() {

    }

    @Override
    public void onTab2() {

    }

    @Override
    protected void pushClickLog(String nid) {
        selfApp();
    }

    /**
     * 注册EventBus
     */
    @Override
    public void registerEventBus() {
        // Unregistering first keeps a repeated call from failing, since EventBus throws when the
        // same subscriber is registered twice.
        if (needEventBus) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void resetImage(ImageView ivImage, Bitmap bitmap, int padding, int ratio) {
        // The cast to int happens before dividing, so this is integer division: a 1080 px screen
        // with padding 20 at density 3 and ratio 2 gives (1080 - 60) / 2 = 510, and a ratio of 0
        // throws ArithmeticException.
        ImageUtils.resizeImage(bitmap, ivImage, (int) (DisplayUtils.getScreenWidth(getActivity()) - padding *
                DisplayUtils.getDensity(getActivity())) / ratio);
    }

    /**
     * 页面过渡动画效果
     */
    @Override
    public void setGo(Context context, String status) {
        // Context must be an Activity; any other status, or null, leaves the pending transition
        // untouched, while noAnimation passes 0 for both to turn it off.
        if ("in".equals(status)) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
        } else if ("out".equals(status)) {
            ((Activity) context).overridePendingTransition(R.anim.backin, R.anim.backout);
        } else if ("noAnimation".equals(status)) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void setHeadViewVisable(int visibility) {
        // headView exists only after onCreateView, so calls made before that are ignored.
        if (headView != null) {
            headView.setVisibility(visibility);
        }
    }

    @Override
    public void setNeedEventBus(boolean needEventBus) {
        this.needEventBus = needEventBus;
    }

    @Override
    public void skipHome() {

    }

    @Override
    public void toast(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    /**
     * 取消注册EventBus
     */
    @Override
    public void unregisterEventBus() {
        // Guarded by the same flag as registration, so turning needEventBus off after onCreateView
        // leaves the fragment registered.
        if (needEventBus) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Override
    protected boolean selfApp() {
        // Always true here; pushClickLog calls it and ignores the result.
        return true;
    }

    @Override
    public void toast(int msgResId) {
        ToastUtils.show(getActivity(), msgResId);
    }
}
