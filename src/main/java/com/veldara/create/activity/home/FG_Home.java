/*
 * Home screen form that gathers a surname, an optional given name, a birth time, a birthplace and
 * three flags, then asks the server for a bill and opens FG_RecommendNamePage with the returned
 * serial number. Birthplace choices come from an asset JSON that Gson parses into a
 * province/city/area tree; it is turned into AddressItem nodes for AddressDialog, whose callbacks
 * store the ids and codes the request later sends. The flags male, birthed and qiming drive both
 * the radio-style views and the request body. A broadcast list is fetched when the view is created
 * and again on pull-to-refresh, and it scrolls in a ViewFlipper.
 */
package com.veldara.create.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.fragment.utils.DateUtils;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.util.AddressSelector;
import com.common.android.library_common.util.TimeUtils;
import com.common.android.library_common.util.ToastUtils;
import com.common.android.library_common.util.display.DisplayUtils;
import com.common.android.library_common.util.drawable.DrawableUtils;
import com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout;
import com.common.android.library_common.util_common.view.xpull2refresh.XScrollView;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.veldara.create.R;
import com.veldara.create.activity.MainActivity_New;
import com.veldara.create.activity.base.FG_NameBase;
import com.veldara.create.activity.base.FG_Tab;
import com.veldara.create.activity.name.FG_OrderList;
import com.veldara.create.activity.name.FG_RecommendNamePage;
import com.veldara.create.bean.city.BN_Area;
import com.veldara.create.bean.city.BN_City;
import com.veldara.create.bean.city.BN_Provice;
import com.veldara.create.bean.mac.CardBoradCast;
import com.veldara.create.bean.mac.CardBoradCastList;
import com.veldara.create.bean.my.hm.HM_BillGenerate;
import com.veldara.create.bean.order.BN_BillGenerate;
import com.veldara.create.utils.AddressDialog;
import com.veldara.create.utils.AddressItem;
import com.veldara.create.utils.LoginNavigator;
import com.veldara.create.utils.OnAddressSelectedListener;

import data.client.app.api.request.ApiRequests;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Listens to its own address dialog, birth-time picker and scroll view, so those widgets call back
 * into this fragment and change the shared selection fields.
 */
public class FG_Home extends FG_Tab implements OnAddressSelectedListener, AddressSelector.OnDialogCloseListener,
        AddressSelector.OnSelectorAreaPositionListener, OnDateSetListener, XScrollView.IXScrollViewListener {

    /**
     * Filled with one inflated row per broadcast by showBroadcasts, which clears it first.
     */
    @BindView(R.id.view_flipper)
    ViewFlipper mViewFlipper;

    @BindView(R.id.ll_birthed)
    LinearLayout mLlBirthed;
    @BindView(R.id.iv_birthed)
    ImageView mIvBirthed;
    @BindView(R.id.tv_birthed)
    TextView mTvBirthed;
    @BindView(R.id.ll_no_birth)
    LinearLayout mLlNoBirth;
    @BindView(R.id.iv_no_birthed)
    ImageView mIvNoBirthed;
    @BindView(R.id.tv_no_birthed)
    TextView mTvNoBirthed;
    @BindView(R.id.et_name)
    EditText mEtName;
    /**
     * Given-name field; its row is visible and its value required only when qiming is false.
     */
    @BindView(R.id.et_name_end)
    EditText et_name_end;
    @BindView(R.id.ll_xingge)
    LinearLayout ll_xingge;
    @BindView(R.id.ll_name_end)
    LinearLayout ll_name_end;
    @BindView(R.id.view_xingge_line)
    View view_xingge_line;
    @BindView(R.id.view_name_end_line)
    View view_name_end_line;

    @BindView(R.id.iv_qiming)
    ImageView iv_qiming;
    @BindView(R.id.tv_qiming)
    TextView tv_qiming;
    @BindView(R.id.iv_ceming)
    ImageView iv_ceming;
    @BindView(R.id.tv_ceming)
    TextView tv_ceming;
    @BindView(R.id.et_xingge)
    EditText mEtXingge;
    @BindView(R.id.tv_boy)
    TextView mTvBoy;
    @BindView(R.id.tv_girl)
    TextView mTvGirl;

    @BindView(R.id.tv_birth_address)
    TextView mTvBirthAddress;
    @BindView(R.id.tv_birth_time)
    TextView mTvBirthTime;
    @BindView(R.id.tv_create_name)
    TextView mTvCreateName;

    @BindView(R.id.ll_banner)
    LinearLayout mLlBanner;

    @BindView(R.id.tv_query_order)
    TextView mTvQueryOrder;


    @BindView(R.id.swipe_container)
    com.common.android.library_common.util_common.view.xpull2refresh.PullRefreshLayout mRefreshLayout;
    @BindView(R.id.x_scrollveiw)
    com.common.android.library_common.util_common.view.xpull2refresh.XScrollView scrollView;

    /**
     * Null until initViews builds it, which is why the birth-time click checks it first.
     */
    TimePickerDialog timePicker;

    /**
     * Both flags start false, so the form opens with the female and not-yet-born options selected
     * once initViews syncs the views.
     */
    protected boolean male;
    protected boolean birthed;

    //true 取名 false 测名
    protected boolean qiming = true;

    /**
     * 100 × 365 × 24 × 60 × 60 × 1000 = 3,153,600,000,000 ms, which is larger than an int can
     * hold, so the long suffix keeps the product from overflowing; leap days are not counted. It
     * sets the picker's earliest date.
     */
    long hundredYearsMillis = 100L * 365 * 24 * 60 * 60 * 1000L;

    /**
     * Id, name and index fields are written by the dialog callbacks and passed back to
     * setDisplaySelectorArea so a newly built dialog can open on a saved selection.
     */
    protected String provinceId;//字符串
    protected String cityId;
    protected String areaId;
    protected String townId;

    protected String provinceName;
    protected String cityName;
    protected String areaName;
    protected String townText;

    protected int provinceIndex;
    protected int cityIndex;
    protected int areaIndex;
    protected int townIndex;


    /**
     * Codes sent in the bill request: null before any address is picked, and "0" for a level left
     * empty in the last selection.
     */
    private String provinceText;
    private String provinceCode;
    private String cityText;
    private String cityCode;
    private String areaText;
    private String areaCode;
    /**
     * Built on first use and then reused, so later calls to showAddressDialog only show it again.
     */
    private AddressDialog addressDialog = null;


    @OnClick({R.id.ll_qiming, R.id.ll_ceming, R.id.ll_birthed, R.id.ll_no_birth,
            R.id.tv_birth_time, R.id.tv_birth_address,
            R.id.tv_boy, R.id.tv_girl,
            R.id.tv_create_name,
            R.id.tv_query_order})
    public void onViewClicked(View view) {
        // Every tap that flips qiming, birthed or male is followed by its update method, so the
        // radio visuals always match the flag the request will read.
        switch (view.getId()) {
            case R.id.ll_qiming:
                qiming = true;
                updateNameTypeViews();
                break;
            case R.id.ll_ceming:
                qiming = false;
                updateNameTypeViews();
                break;
            case R.id.ll_birthed:
                birthed = true;
                updateBirthedViews();
                break;
            case R.id.ll_no_birth:
                birthed = false;
                updateBirthedViews();
                break;
            case R.id.tv_boy:
                male = true;
                updateGenderViews();
                break;
            case R.id.tv_girl:
                male = false;
                updateGenderViews();
                break;
            case R.id.tv_create_name:
                // All three values are read before validation; surname and birth time are required
                // in both modes.
                String surname = mEtName.getText().toString();
                String givenName = et_name_end.getText().toString();
                String birthTime = mTvBirthTime.getText().toString();
                if (TextUtils.isEmpty(surname)) {
                    ToastUtils.show(SApplication.getContext(), "姓氏不能为空～");
                    return;
                }
                // mTvBirthTime is filled only by onDateSet, so this check fails until the user has
                // picked a time.
                if (TextUtils.isEmpty(birthTime)) {
                    ToastUtils.show(SApplication.getContext(), "生日不能为空～");
                    return;
                }
                // Test mode also sends the given name, calls generateTestBill and builds
                // buildQimingArguments. Naming mode omits the name and uses generateBill and buildArguments.
                if (!qiming) {
                    if (TextUtils.isEmpty(givenName)) {
                        ToastUtils.show(SApplication.getContext(), "测名时,姓名不能为空～");
                        return;
                    }

                    // Request body for this mode; the province, city and county codes may still be
                    // null if no address was chosen.
                    HM_BillGenerate hm_billGenerate = new HM_BillGenerate();
                    hm_billGenerate.setBirthday(mTvBirthTime.getText().toString());
                    hm_billGenerate.setBorn(birthed);
                    // The server gets "Male"/"Female", while the page arguments below get the
                    // Chinese gender labels.
                    hm_billGenerate.setGender(male ? "Male" : "Female");
                    hm_billGenerate.setCity(cityCode);
                    hm_billGenerate.setProvince(provinceCode);
                    hm_billGenerate.setSurname(surname);
                    hm_billGenerate.setCounty(areaCode);
                    hm_billGenerate.setName(givenName);
                    BaseSubscriber<BN_BillGenerate> subscriber = new BaseSubscriber<BN_BillGenerate>(getActivity(), true) {
                        @Override
                        protected void onSuccess(BN_BillGenerate data) {
                            // The serial number from the response is passed on as the bill code
                            // for the next page.
                            String billCode = data.getSerialnumber();

                            // The birth time is read again from the view when the response
                            // arrives, not from the value checked above.
                            Intent intent = AC_ContainFGBase.createIntent(FG_Home.this.getActivity(), FG_RecommendNamePage.class.getName(),
                                    "名字列表",
                                    FG_RecommendNamePage.buildQimingArguments(surname, male ? "男" : "女", mTvBirthTime.getText().toString(), billCode, false));
                            FG_Home.this.startActivity(intent);
                        }

                        @Override
                        protected void onBusinessError(BN_Exception exception) {
                        }
                    };
                    // The fragment's lifecycleSubject is handed over with the subscriber together
                    // with the activity.
                    ApiRequests.generateTestBill(getActivity(), hm_billGenerate, subscriber, false, lifecycleSubject);
                } else {
                    //取名
                    HM_BillGenerate hm_billGenerate = new HM_BillGenerate();
                    hm_billGenerate.setBirthday(mTvBirthTime.getText().toString());
                    hm_billGenerate.setBorn(birthed);
                    hm_billGenerate.setGender(male ? "Male" : "Female");
                    hm_billGenerate.setCity(cityCode);
                    hm_billGenerate.setProvince(provinceCode);
                    hm_billGenerate.setSurname(surname);
                    hm_billGenerate.setCounty(areaCode);
                    // Same request as the other mode, except no given name is set.
                    BaseSubscriber<BN_BillGenerate> subscriber = new BaseSubscriber<BN_BillGenerate>(getActivity(), true) {
                        @Override
                        protected void onSuccess(BN_BillGenerate data) {
                            String billCode = data.getSerialnumber();

                            Intent intent = AC_ContainFGBase.createIntent(FG_Home.this.getActivity(), FG_RecommendNamePage.class.getName(),
                                    "名字列表",
                                    FG_RecommendNamePage.buildArguments(surname, male ? "男" : "女", mTvBirthTime.getText().toString(), billCode));
                            FG_Home.this.startActivity(intent);
                        }

                        @Override
                        protected void onBusinessError(BN_Exception exception) {
                        }
                    };
                    // Same call shape as generateTestBill, but to the plain bill endpoint.
                    ApiRequests.generateBill(getActivity(), hm_billGenerate, subscriber, false, lifecycleSubject);
                }

                break;
            case R.id.tv_birth_time:
                // The picker reports back through onDateSet, which writes the formatted time into
                // mTvBirthTime.
                if (timePicker != null){
                    timePicker.show(getChildFragmentManager(), "all");
                }
                break;
            case R.id.tv_birth_address:
                // The asset is read and parsed on every tap, but once the dialog exists the new
                // list is not used.
                String cityJson = LoginNavigator.readAsset("area.json", getActivity());
                // The anonymous TypeToken subclass keeps the element type BN_Provice, which
                // List.class alone would lose, so Gson builds typed objects rather than maps.
                Type provinceListType = new TypeToken<List<BN_Provice>>() {}
                .getType();
                // Gson returns null for null or empty JSON text, and buildAddressList turns that
                // into an empty list.
                List<BN_Provice> list = new Gson().fromJson(cityJson, provinceListType);

                showAddressDialog(buildAddressList(list));
                break;

            case R.id.tv_query_order:
                // The login check reads the static FG_NameBase.loggedIn right after getUserInfo();
                // when it is false, this handler only hides the soft keyboard.
                getUserInfo();
                if (FG_NameBase.loggedIn) {
                    startActivity(AC_ContainFGBase.createIntent(getActivity(), FG_OrderList.class.getName(), ""));
                } else {
                    hideSoftInput();
                }
                break;
        }

    }
    /**
     * Copies the parsed three-level tree into AddressItem nodes, turning numeric ids into strings
     * with String.valueOf. A null list at any level leaves that node without children rather than
     * an empty list, and a null input gives an empty result. For example, a province with id 11
     * and two cities becomes an item "11" with two child items, each holding its own areas.
     */
    protected List<AddressItem> buildAddressList(List<BN_Provice> provice) {
        List<AddressItem> addressItems = new ArrayList<>();
        if (provice != null) {
            for (BN_Provice provinceBean : provice) {
                AddressItem provinceItem = new AddressItem();
                provinceItem.setId(String.valueOf(provinceBean.getId()));
                provinceItem.setName(provinceBean.getName());

                List<BN_City> cities = provinceBean.getCities();
                if (cities != null) {
                    List<AddressItem> cityItems = new ArrayList<>();
                    for (BN_City cityBean : cities) {
                        AddressItem cityItem = new AddressItem();
                        cityItem.setId(String.valueOf(cityBean.getId()));
                        cityItem.setName(cityBean.getName());

                        List<BN_Area> areas = cityBean.getAreas();
                        if (areas != null) {
                            List<AddressItem> areaItems = new ArrayList<>();
                            for (BN_Area areaBean : areas) {
                                AddressItem areaItem = new AddressItem();
                                areaItem.setId(String.valueOf(areaBean.getId()));
                                areaItem.setName(areaBean.getName());

                                areaItems.add(areaItem);
                            }
                            cityItem.setChildren(areaItems);
                        }
                        cityItems.add(cityItem);
                    }
                    provinceItem.setChildren(cityItems);
                }

                addressItems.add(provinceItem);
            }
        }

        return addressItems;
    }
    /**
     * On first call it creates and styles the dialog, wires this fragment as its selection, close
     * and position listener, and shows it. Later calls skip all of that and just show the existing
     * dialog.
     */
    protected void showAddressDialog(List<AddressItem> list) {
        if (addressDialog != null) {
            addressDialog.show();
        } else {
            addressDialog = new AddressDialog(getActivity(), list);
            addressDialog.setOnAddressSelectedListener(this);
            addressDialog.setDialogDismisListener(this);
            addressDialog.setTextSize(16.0F);
            // The colours are passed as resource ids, not resolved colour values.
            addressDialog.setIndicatorBackgroundColor(R.color.color_04);
            addressDialog.setTextUnSelectedColor(R.color.color_01);
            addressDialog.setTextSelectedColor(R.color.color_06);
            // The saved position is restored only when the dialog is first built and provinceId is
            // already set.
            if (!TextUtils.isEmpty(provinceId)) {
                addressDialog.setDisplaySelectorArea(provinceId, provinceIndex, cityId, cityIndex, areaId, areaIndex, townId, townIndex);
            }

            addressDialog.setSelectorAreaPositionListener(this);
            addressDialog.show();
        }
    }

    /**
     * The close callback from AddressSelector dismisses the reused dialog without clearing it, so
     * the next show keeps its state.
     */
    @Override
    public void onDialogClose() {
        if (addressDialog != null) {
            addressDialog.dismiss();
        }
    }

    /**
     * For each of the first three levels, a chosen item sets the id, name, code and display text,
     * and a missing one resets the code to "0" and the text to "". The fourth level has no reset,
     * so an old town id survives a shorter pick. For example, a province and city with no area
     * give areaCode "0" and the label "P C " with a trailing space.
     */
    @Override
    public void onAddressSelected(AddressItem firstItem, AddressItem secondItem, AddressItem thirdItem, AddressItem fourItem) {
        if (firstItem != null) {
            provinceId = firstItem.getId();
            provinceName = firstItem.getName();
            // Appending "" turns a null id into the text "null"; the area code below takes the id
            // directly and so stays null in that case.
            provinceCode = provinceId + "";
            provinceText = firstItem.getName();
        }else {
            provinceCode = "0";
            provinceText = "";
        }
        if (secondItem != null) {
            cityId = secondItem.getId();
            cityName = secondItem.getName();
            cityCode = cityId + "";
            cityText = secondItem.getName();
        } else {
            cityCode = "0";
            cityText = "";
        }
        if (thirdItem != null) {
            areaId = thirdItem.getId();
            areaName = thirdItem.getName();
            areaCode = areaId;
            areaText = thirdItem.getName();
        }else{
            areaCode = "0";
            areaText = "";
        }
        if (fourItem != null) {
            townId = fourItem.getId();
            townText = fourItem.getName();
        }
        mTvBirthAddress.setText(provinceText + " " + cityText + " " + areaText);
    }

    /**
     * Stores the wheel indexes for setDisplaySelectorArea, redraws the label from the texts held
     * at that moment, and closes the dialog.
     */
    @Override
    public void onSelectorAreaPosition(int firstIndex, int secondIndex, int thirdIndex, int fourIndex) {
        provinceIndex = firstIndex;
        cityIndex = secondIndex;
        areaIndex = thirdIndex;
        townIndex = fourIndex;
        mTvBirthAddress.setText(provinceText + " " + cityText + " " + areaText);
        if (addressDialog != null) {
            addressDialog.dismiss();
        }
    }
    /**
     * The formatted text is both what the empty-check reads and what is sent as the birthday.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
        String text = DateUtils.format(new Date(millSeconds), DateUtils.DEFAULT_FORMAT);
        mTvBirthTime.setText(text);
    }

    /**
     * The view produced by bindView is what this method returns. initViews uses the bound fields,
     * so it runs after bindView, and the first broadcast load starts afterwards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View parent = bindView(R.layout.fg_home, null);
        initViews();

        loadBroadcasts();
        return parent;
    }
    /**
     * Opens the side menu only when the host is MainActivity_New; in any other host the tap does
     * nothing.
     */
    @OnClick(R.id.iv_menu)
    public void onHomeMenuClick() {
        Activity activity = getActivity();
        if (activity instanceof MainActivity_New) {
            MainActivity_New mainActivity = (MainActivity_New) activity;
            mainActivity.openMenu();
        }
    }

    /**
     * Both the scroll view listener and the PullRefreshLayout listener lead here, and all a
     * refresh does is reload the broadcasts.
     */
    @Override
    public void onRefresh() {
        loadBroadcasts();
    }
    /**
     * Load-more is turned off in initViews, so this callback has nothing to do.
     */
    @Override
    public void onLoadMore() {

    }
    /**
     * Rebuilds the flipper from scratch so a refresh does not stack old rows, then sets up
     * vertical slide animations using a height taken from DisplayUtils.dpToPx for 36. Incoming
     * rows move from +height to 0 and outgoing rows from 0 to -height, so each row rises out as
     * the next rises in.
     */
    private void showBroadcasts(List<CardBoradCast> broadcast) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        mViewFlipper.removeAllViews();
        for (int i = 0; i < broadcast.size(); i++){
            View rootView = layoutInflater.inflate(R.layout.layout_buy_broadcast, null);

            TextView descView = (TextView) rootView.findViewById(R.id.tv_desc);

            CardBoradCast info = broadcast.get(i);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(info.getBroadcast());
            descView.setText(builder);
            //添加到ViewFlipper中
            mViewFlipper.addView(rootView);
        }
        // Each row stays 2400 ms, of which the 1200 ms in and out slides take half.
        mViewFlipper.setFlipInterval(2400);
        int height = DisplayUtils.dpToPx(getActivity(), 36f);
        //进场动画
        AnimationSet inAnimation = new AnimationSet(true);
        TranslateAnimation inAnim1= new TranslateAnimation(0, 0, height, 0); //从下到上
        inAnim1.setDuration(1200);
        inAnimation.addAnimation(inAnim1);
        mViewFlipper.setInAnimation(inAnimation);
        //出场动画
        AnimationSet outAnimation = new AnimationSet(true);
        TranslateAnimation outAnim1 = new TranslateAnimation(0, 0,0, 0 - height); //从下到上
        outAnim1.setDuration(1200);
        outAnimation.addAnimation(outAnim1);
        mViewFlipper.setOutAnimation(outAnimation);
        mViewFlipper.startFlipping();
    }
    /**
     * Passes the current epoch milliseconds as a decimal string to TimeUtils.formatRefreshTime for
     * the scroll view's refresh label.
     */
    private String getRefreshTime() {
        return TimeUtils.formatRefreshTime(System.currentTimeMillis() + "");
    }

    /**
     * Both the success and the business-error paths call finishRefresh, so the pull indicator
     * stops whichever way the request ends.
     */
    private void loadBroadcasts() {
        BaseSubscriber<CardBoradCastList> subscriber = new BaseSubscriber<CardBoradCastList>(getActivity()) {
            @Override
            protected void onSuccess(CardBoradCastList data) {
                List<CardBoradCast> list = data.getBroadcast();
                showBroadcasts(list);
                finishRefresh();
            }

            @Override
            protected void onBusinessError(BN_Exception exception) {
                finishRefresh();
            }
        };
        // The 50 is sent as the request's numeric argument, together with the fragment's
        // lifecycleSubject.
        ApiRequests.getBroadcasts(getActivity(), 50, subscriber, false, lifecycleSubject);
    }

    /**
     * The scroll view's own pull-refresh and load-more are off; refreshing is handed to
     * mRefreshLayout, whose listener forwards to this fragment's onRefresh. The flag views are
     * synced to their defaults, and the birth-time picker is built here.
     */
    private void initViews() {
        scrollView.setPullRefreshEnable(false);
        scrollView.setPullLoadEnable(false);
        scrollView.setIXScrollViewListener(this);
        scrollView.setRefreshTime(getRefreshTime());
        scrollView.setAutoLoadEnable(false);
        scrollView.setPullRefreshLayout(mRefreshLayout);
        mRefreshLayout.setPullDataEnable(true);
        mRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                FG_Home.this.onRefresh();
            }
        });
        // 延迟滚动回顶部
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scrollView != null) {
                    scrollView.scrollTo(0, 0);
                }
            }
        }, 500);

        updateGenderViews();

        updateBirthedViews();
        updateNameTypeViews();

        GradientDrawable firstBg = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06)
                , getResources().getColor(R.color.color_06), 0f, 8f);
        mTvCreateName.setBackground(firstBg);

        GradientDrawable seconds = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE, getResources().getColor(R.color.color_05)
                , getResources().getColor(R.color.color_04), 1f, 8f);
        mTvQueryOrder.setBackground(seconds);

        // The range is fixed when the picker is built: from 100 years before that moment up to
        // that moment, starting at that moment, with year-to-minute wheels.
        timePicker = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId(getResources().getString(R.string.cancel))
                .setSureStringId(getResources().getString(R.string.sure))
                .setTitleStringId(getResources().getString(R.string.time_selected))
                .setThemeColor(getResources().getColor(R.color.color_06))
                .setYearText(getResources().getString(R.string.time_year))
                .setMonthText(getResources().getString(R.string.time_month))
                .setDayText(getResources().getString(R.string.time_day))
                .setHourText(getResources().getString(R.string.time_hour))
                .setMinuteText(getResources().getString(R.string.time_min))
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - hundredYearsMillis)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setType(com.jzxiang.pickerview.data.Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.color_03))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_06))
                .setWheelItemTextSize(14)
                .build();
    }

    /**
     * The view updates are posted through the handler; the try only covers the posting, because
     * the runnable's body runs later, outside it.
     */
    private void finishRefresh() {
        try {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.stopRefresh(getRefreshTime());
                    mRefreshLayout.setRefreshing(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Radio-style pair: the selected option gets the checked icon and color_06, and the other gets
     * the normal icon and color_03.
     */
    protected void updateBirthedViews() {
        if (birthed) {
            mIvBirthed.setImageResource(R.drawable.ic_buy_vip_radio_checked);
            mTvBirthed.setTextColor(getResources().getColor(R.color.color_06));

            mIvNoBirthed.setImageResource(R.drawable.ic_buy_vip_radio_normal);
            mTvNoBirthed.setTextColor(getResources().getColor(R.color.color_03));
        } else {
            mIvBirthed.setImageResource(R.drawable.ic_buy_vip_radio_normal);
            mTvBirthed.setTextColor(getResources().getColor(R.color.color_03));

            mIvNoBirthed.setImageResource(R.drawable.ic_buy_vip_radio_checked);
            mTvNoBirthed.setTextColor(getResources().getColor(R.color.color_06));
        }
    }

    /**
     * Besides the radio pair, this swaps the button text and shows either the given-name row or
     * the xingge row, each with its divider; the given-name row is the one onViewClicked validates
     * when qiming is false.
     */
    protected void updateNameTypeViews() {
        if (qiming) {
            iv_qiming.setImageResource(R.drawable.ic_buy_vip_radio_checked);
            tv_qiming.setTextColor(getResources().getColor(R.color.color_06));

            iv_ceming.setImageResource(R.drawable.ic_buy_vip_radio_normal);
            tv_ceming.setTextColor(getResources().getColor(R.color.color_03));
            mTvCreateName.setText(getResources().getString(R.string.home_name_10));
            ll_name_end.setVisibility(View.GONE);
            view_name_end_line.setVisibility(View.GONE);
            ll_xingge.setVisibility(View.VISIBLE);
            view_xingge_line.setVisibility(View.VISIBLE);

        } else {
            iv_qiming.setImageResource(R.drawable.ic_buy_vip_radio_normal);
            tv_qiming.setTextColor(getResources().getColor(R.color.color_03));

            iv_ceming.setImageResource(R.drawable.ic_buy_vip_radio_checked);
            tv_ceming.setTextColor(getResources().getColor(R.color.color_06));
            mTvCreateName.setText(getResources().getString(R.string.home_name_101));
            ll_name_end.setVisibility(View.VISIBLE);
            view_name_end_line.setVisibility(View.VISIBLE);
            ll_xingge.setVisibility(View.GONE);
            view_xingge_line.setVisibility(View.GONE);

        }
    }

    /**
     * The selected gender gets a color_06 shape and the other a color_03 shape, both made fresh on
     * every call.
     */
    protected void updateGenderViews() {
        if (male) {
            GradientDrawable first = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06)
                    , getResources().getColor(R.color.color_06), 0f, 15f);
            mTvBoy.setBackground(first);
            GradientDrawable seconds = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE, getResources().getColor(R.color.color_03)
                    , getResources().getColor(R.color.color_03), 0f, 15f);
            mTvGirl.setBackground(seconds);
        }else {
            GradientDrawable first = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE, getResources().getColor(R.color.color_06)
                    , getResources().getColor(R.color.color_06), 0f, 15f);
            mTvGirl.setBackground(first);
            GradientDrawable seconds = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE, getResources().getColor(R.color.color_03)
                    , getResources().getColor(R.color.color_03), 0f, 15f);
            mTvBoy.setBackground(seconds);
        }
    }
}
