/*
 * Gives every page the same frame: onCreateView inflates a layout with a head bar and a content
 * area, and subclasses place their own view through addChildView. Each lifecycle callback first
 * emits a LifecycleEvent on mLifeCycleEvents, so requests tied to that subject can end at the
 * right stage. Login values are read from the USER_INFO preferences into static fields whenever a
 * page builds its view, so all pages share the values read last. EventBus registration follows
 * setNeedEventBus and is paired between onCreateView and onDestroyView; head-bar taps arrive
 * through HeadViewEvent, and only back does anything here.
 */
package com.common.android.library_common.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.common.android.library_common.R;
import com.common.android.library_common.fragment.head.HeadViewRelativeLayout;
import com.common.android.library_common.network.LifecycleEvent;
import com.common.android.library_common.util.SharedPrefs;
import com.common.android.library_common.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import rx.subjects.PublishSubject;

/**
 * Base page: the common frame (head bar, content area, no-data and no-network views), the lifecycle
 * events that end its requests, the user's login state and optional EventBus registration.
 */
public class FG_BtBase extends Fragment implements HeadViewRelativeLayout.HeadViewEvent {

    /** Filled from the USER_INFO prefs by getUserInfo(). */
    public static String TOKEN;
    public static String PASSPORTID;
    public static String ACCOUNT_NAME;
    public static boolean LOGIN_RELEASE;
    public static boolean ISLOGIN;

    protected HeadViewRelativeLayout mHeadViewRelativeLayout;
    /**
     * Each callback emits its event before calling super, and DESTROY marks the end of the view,
     * not of the fragment.
     */
    protected PublishSubject<LifecycleEvent> mLifeCycleEvents = PublishSubject.create();
    /**
     * Both preference files are opened in onCreate, so they are null until then;
     * userSharedPreferences is the same USER_INFO file that getUserInfo reads.
     */
    protected SharedPrefs userSharedPreferences;
    protected SharedPrefs appSharedPreferences;
    /**
     * Main-thread handler for subclasses to post UI work on.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Must be set before onCreateView and keep its value until onDestroyView, because both
     * register and unregister check it.
     */
    private boolean needEventBus;
    private View mRootView;
    private LinearLayout mContentLayout;
    private ImageView mNoDataImage;
    private TextView mNoDataText;
    private ImageView mNoNetworkImage;
    private TextView mNoNetworkText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mLifeCycleEvents.onNext(LifecycleEvent.CREATE);
        super.onCreate(savedInstanceState);
        userSharedPreferences = new SharedPrefs(getActivity(), "USER_INFO");
        appSharedPreferences = new SharedPrefs(getActivity(), "sugarBean");
    }

    /** Registers on the EventBus if setNeedEventBus(true) came before, and builds the common frame. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        registerEventBus();
        // Refreshes the shared login fields each time a page builds its view.
        getUserInfo();
        // Every view found below is null until this runs, so addChildView, initNoDataView and
        // initNoNetworkView need onCreateView first.
        mRootView = inflater.inflate(R.layout.fg_sugarbean_base_common, container, false);
        mHeadViewRelativeLayout = mRootView.findViewById(R.id.custom_head_view);
        mHeadViewRelativeLayout.setHeadViewEvent(this);
        mHeadViewRelativeLayout.initHeadView();
        mHeadViewRelativeLayout.setBgColor(R.color.color_06);
        mContentLayout = mRootView.findViewById(R.id.ll_content);
        mNoDataImage = mRootView.findViewById(R.id.iv_no_data);
        mNoDataText = mRootView.findViewById(R.id.tv_no_data);
        mNoNetworkImage = mRootView.findViewById(R.id.iv_no_network);
        mNoNetworkText = mRootView.findViewById(R.id.tv_no_network);
        return mRootView;
    }

    @Override
    public void onStart() {
        mLifeCycleEvents.onNext(LifecycleEvent.START);
        super.onStart();
    }

    @Override
    public void onResume() {
        mLifeCycleEvents.onNext(LifecycleEvent.RESUME);
        super.onResume();
    }

    @Override
    public void onPause() {
        mLifeCycleEvents.onNext(LifecycleEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        mLifeCycleEvents.onNext(LifecycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Emitted when the view is destroyed, while the fragment itself may live on.
        mLifeCycleEvents.onNext(LifecycleEvent.DESTROY);
        super.onDestroyView();
        // Matches the registration in onCreateView, so a page that builds its view again registers
        // again.
        unregisterEventBus();
    }

    /** Puts the child into the content area under the head bar titled title; returns the frame. */
    protected View addChildView(View child, String title) {
        mContentLayout.addView(child);
        mHeadViewRelativeLayout.setTitle(title);
        // Returns the whole frame, so a subclass's onCreateView can return this result directly.
        return mRootView;
    }

    protected View bindView(int layoutId, ViewGroup container) {
        View view = LayoutInflater.from(getActivity()).inflate(layoutId, container, false);
        // ButterKnife binds the fragment's annotated fields to views in this new layout.
        ButterKnife.bind(this, view);
        return view;
    }

    protected void setHeadViewVisable(int visibility) {
        // The null check lets this run before onCreateView, where it does nothing.
        if (mHeadViewRelativeLayout != null) {
            mHeadViewRelativeLayout.setVisibility(visibility);
        }
    }

    protected void dynamicCreateMenu() {
        getActivity().invalidateOptionsMenu();
    }

    protected float getDensityDpi() {
        return getResources().getDisplayMetrics().density;
    }

    protected void hideActionBar() {
        // The cast needs an AppCompatActivity host; a detached fragment gets null here and nothing
        // happens.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().hide();
        }
    }

    protected void initNoDataView(int noDataImg, int noDataStrResId) {
        mNoDataImage.setImageResource(noDataImg);
        mNoDataText.setText(noDataStrResId);
    }

    protected void initNoNetworkView(int noNetworkImg, int noNetworkStrResId) {
        mNoNetworkImage.setImageResource(noNetworkImg);
        mNoNetworkText.setText(noNetworkStrResId);
    }

    /** No click log is collected here. */
    protected void pushClickLog(String nid) {
    }

    protected void resetImage(ImageView ivImage, Bitmap bitmap, int padding, int ratio) {
        ivImage.setImageBitmap(bitmap);
    }

    protected boolean selfApp() {
        return true;
    }

    public void getUserInfo() {
        SharedPrefs userInfo = new SharedPrefs(getActivity(), "USER_INFO");
        // Missing keys read as empty strings and false, so with nothing stored TOKEN is empty and
        // ISLOGIN is false.
        TOKEN = userInfo.getString("S_USER_TOKEN", "");
        PASSPORTID = userInfo.getString("S_USER_PASSPORTID", "");
        ACCOUNT_NAME = userInfo.getString("mobile", "");
        LOGIN_RELEASE = userInfo.getBoolean("LOGIN_RELEASE", false);
        ISLOGIN = userInfo.getBoolean("isLogin", false);
    }

    public void setNeedEventBus(boolean needEventBus) {
        this.needEventBus = needEventBus;
    }

    public void registerEventBus() {
        // The isRegistered check makes a second call harmless.
        if (needEventBus && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (needEventBus && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Page transitions are chosen by FG_NameBase; the plain page keeps the default. */
    public void setGo(Context context, String status) {
    }

    public void skipHome() {
    }

    public void toast(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    public void toast(int msgResId) {
        ToastUtils.show(getActivity(), msgResId);
    }

    public void finishActivity() {
        // Does nothing when the fragment is no longer attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onAvatorEvent() {
    }

    @Override
    public void onBackEvent() {
        // Back in the head bar closes the whole host activity, not just this page; the other head
        // events do nothing until a subclass overrides them.
        finishActivity();
    }

    @Override
    public void onCenterEvent() {
    }

    @Override
    public void onCustomTextEvent() {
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
    public void onScannerEvent() {
    }

    @Override
    public void onSearchEvent() {
    }

    @Override
    public void onShoppingCartEvent() {
    }

    @Override
    public void onTab1() {
    }

    @Override
    public void onTab2() {
    }
}
