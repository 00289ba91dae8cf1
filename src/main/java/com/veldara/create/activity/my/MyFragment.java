/*
 * A tab fragment that shows the signed-in user's membership status and a menu of account actions.
 * Each time the view is created or the tab is shown again, loadUserInfo fetches the user profile,
 * writes its fields into the "USER_INFO" shared preferences, and passes it to showVipInfo.
 * showVipInfo sets the status text, the recharge label and, on one device brand, the logout
 * button's visibility. Menu taps reach onViewClicked, which opens another fragment in a container
 * activity, shows the level dialog, runs an upgrade check, or logs out. The logout button is
 * hidden after a successful logout and shown again when a login-complete event arrives on the main
 * thread.
 */
package com.veldara.create.activity.my;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.android.library_common.application.SApplication;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.network.BaseSubscriber;
import com.common.android.library_common.util.DeviceUtils;
import com.common.android.library_common.util.SharedPrefs;
import com.common.android.library_common.util.ToastUtils;
import com.common.android.library_common.util.drawable.DrawableUtils;
import com.common.android.library_common.util_ui.AC_ContainFGBase;
import com.veldara.create.R;
import com.veldara.create.activity.base.FG_NameBase;
import com.veldara.create.activity.base.FG_Tab;
import com.veldara.create.activity.home.BuyVipFragment;
import com.veldara.create.activity.home.LevelIntroDialog;
import com.veldara.create.activity.name.AboutFragment;
import com.veldara.create.activity.name.FeedbackFragment;
import com.veldara.create.bean.eventtypes.ET_RegsiterOrLoginSpecailLogic;
import com.veldara.create.bean.mac.PersonInfo;
import com.veldara.create.upgrade.UpgradeChecker;
import com.veldara.create.utils.Analytics;

import net.common.app.api.user.UserApi;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends FG_Tab {
    @BindView(R.id.tv_data)
    TextView mTvData;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    @BindView(R.id.ll_check_list)
    LinearLayout mLlCheckList;
    @BindView(R.id.ll_log_level)
    LinearLayout mLlLogLevel;
    @BindView(R.id.ll_use_guide)
    LinearLayout mLlUseGuide;
    @BindView(R.id.ll_feedback)
    LinearLayout mLlFeedback;
    @BindView(R.id.ll_update)
    LinearLayout mLlUpdate;
    @BindView(R.id.ll_about)
    LinearLayout mLlAbout;
    @BindView(R.id.tv_logout)
    TextView tv_logout;


    /**
     * Views and preferences are updated only in onSuccess; a business error leaves the previous
     * text and stored values as they were.
     */
    private void loadUserInfo() {
        UserApi.getPersonInfo(getActivity(), (new BaseSubscriber<PersonInfo>(getActivity()) {
            @Override
            protected void onSuccess(PersonInfo info) {
                PersonInfo.VipCardBean vipCard = info.getVipCard();
                String vipCardName = vipCard.getVipCardName();
                String vipDeadline = vipCard.getVipDeadline();
                boolean alreadyBuyVipCard = vipCard.isAlreadyBuyVipCard();
                boolean expired = vipCard.isExpired();

                // Every success overwrites the same keys, so the preferences hold the latest
                // successful fetch, and "isLogin" is set to true on any success.
                SharedPrefs sharedPrefs = new SharedPrefs(SApplication.getAppContext(), "USER_INFO");
                sharedPrefs.put("S_USER_PASSPORTID", info.getUid());
                sharedPrefs.put("USER_DEVICE_CODE", info.getDeviceCode());
                sharedPrefs.put("USER_LAST_TIME", info.getLastLoginTime());
                sharedPrefs.put("USER_CREATE_TIME", info.getRegisterTime());
                sharedPrefs.put("USER_CARD_NAME", vipCardName);
                sharedPrefs.put("USER_CARD_DEALLINE", vipDeadline);
                sharedPrefs.put("USER_CARD_AREALY_BUY", alreadyBuyVipCard);
                sharedPrefs.put("USER_CARD_EXPIRED", expired);
                sharedPrefs.put("isLogin", true);
                sharedPrefs.put("LOGIN_EXPIRED", info.isExpired());
                sharedPrefs.put("LOGIN_RELEASE", info.isRelease());
                sharedPrefs.put("AD_SHOW", info.isAdShow());
                // "PROTOCL" is true only for a bought, unexpired card: bought true with expired
                // false gives true, while bought true with expired true, or bought false, gives
                // false.
                sharedPrefs.put("PROTOCL",alreadyBuyVipCard&&!expired);

                showVipInfo(info);
            }

            @Override
            protected void onBusinessError(BN_Exception e) {

            }
        }), false, this.lifecycleSubject);
    }

    /**
     * Each shape uses one color for both fill and border, so the two buttons differ only in that
     * color and the final argument.
     */
    private void setButtonBackgrounds() {
        GradientDrawable drawable = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE,
                getResources().getColor(R.color.color_07), getResources().getColor(R.color.color_07),
                0, 5);
        tv_logout.setBackgroundDrawable(drawable);
        drawable = DrawableUtils.createDrawable(getActivity(), DrawableUtils.ShapeType.RECTANGLE,
                getResources().getColor(R.color.white_transparent_75), getResources().getColor(R.color.white_transparent_75),
                0, 15);
        mTvRecharge.setBackgroundDrawable(drawable);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests EventBus support from the base class in onCreate, before any view exists;
        // onLoginComplete is the subscriber that depends on it.
        setNeedEventBus(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // bindView must run before setButtonBackgrounds and loadUserInfo, since both use view
        // fields that the binding assigns.
        View contentView = bindView(R.layout.fg_my, container);
        // An empty title is passed to the header wrapper, and the wrapped view, not the bare
        // content view, is what this method returns.
        View viewWithHeader = addChildView(contentView, "");
        setButtonBackgrounds();

        // A fetch starts on every view creation; onHiddenChanged starts another each time the tab
        // is shown again.
        loadUserInfo();
        return viewWithHeader;
    }


    @OnClick({R.id.ll_check_list, R.id.ll_log_level, R.id.ll_use_guide, R.id.ll_feedback, R.id.ll_update, R.id.ll_about, R.id.tv_logout,
            R.id.tv_recharge})
    public void onViewClicked(View view) {
        final Intent intent;
        // Branches on the clicked view's id; only the ids listed in @OnClick reach this method.
        switch (view.getId()) {
            case R.id.ll_check_list:
                Analytics.onEvent("check_list");
                intent = AC_ContainFGBase.createIntent(getActivity(), BuyHistoryFragment.class.getName(), "");
                startActivity(intent);
                break;
            case R.id.ll_log_level:
                // Looking up the tag first keeps repeated taps from adding a second level dialog
                // while one is already attached.
                androidx.fragment.app.Fragment dialog = getChildFragmentManager().
                        findFragmentByTag("LevelIntroDialog");
                if (dialog == null) {
                    dialog = LevelIntroDialog.newInstance();
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    ft.add(dialog, "LevelIntroDialog");
                    // commitAllowingStateLoss lets the dialog be added even after the fragment's
                    // state is saved, where a plain commit would throw.
                    ft.commitAllowingStateLoss();
                }
                break;
            case R.id.ll_use_guide:
                intent = AC_ContainFGBase.createIntent(getActivity(), UserMethodFragment.class.getName(), "");
                startActivity(intent);

                break;
            case R.id.ll_feedback:
                intent = AC_ContainFGBase.createIntent(getActivity(), FeedbackFragment.class.getName(), "");
                startActivity(intent);
                break;
            case R.id.ll_about:
                intent = AC_ContainFGBase.createIntent(getActivity(), AboutFragment.class.getName(), "");
                startActivity(intent);
                break;
            case R.id.ll_update:
                UpgradeChecker.getInstance(getActivity()).check(false);
                break;
            case R.id.tv_logout:
                // On success the stored login state is marked expired and the logout button
                // hidden; a business error changes nothing.
                UserApi.logout(getActivity(), new BaseSubscriber(getActivity()) {
                    @Override
                    protected void onSuccess(Object o) {
                        userInfoStore.put("LOGIN_EXPIRED", true);
                        tv_logout.setVisibility(View.GONE);
                        ToastUtils.show(SApplication.getAppContext(), "退出成功");
                    }

                    @Override
                    protected void onBusinessError(BN_Exception e) {

                    }
                }, false, this.lifecycleSubject);
                break;

            case R.id.tv_recharge:
                Analytics.onEvent("buy_list", "my");
                // getUserInfo runs before the static loginExpired flag is read, and that flag
                // alone picks the screen: true opens FG_Message_Login, false opens BuyVipFragment.
                getUserInfo();
                if (FG_NameBase.loginExpired) {
                    intent = AC_ContainFGBase.createIntent(getActivity(), FG_Message_Login.class.getName(), "");
                } else {
                    intent = AC_ContainFGBase.createIntent(getActivity(), BuyVipFragment.class.getName(), "");
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Chooses the status text from two card flags: bought and unexpired shows the card name with
     * its deadline, bought and expired shows a fixed expiry notice, and not bought shows
     * my_hint_3. Both bought cases set the same renew label, while the not-bought case uses
     * my_hint_4.
     */
    protected void showVipInfo(PersonInfo info) {
        PersonInfo.VipCardBean vipCard = info.getVipCard();
        String vipCardName = vipCard.getVipCardName();
        String vipDeadline = vipCard.getVipDeadline();
        boolean alreadyBuyVipCard = vipCard.isAlreadyBuyVipCard();
        boolean expired = vipCard.isExpired();
        if (alreadyBuyVipCard) {
            if (!expired) {
                mTvData.setText(vipCardName + "有效期至："+vipDeadline);
            } else {
                mTvData.setText("提示：会员已过有效期");
            }
            mTvRecharge.setText("续费");
        }else {
            mTvData.setText(getResources().getString(R.string.my_hint_3));
            mTvRecharge.setText(getResources().getString(R.string.my_hint_4));
        }
        // Logout visibility changes here only when the device brand string matches exactly; there
        // it is hidden when the profile reports the login expired and shown otherwise, and on
        // other devices it keeps its current state.
        if (DeviceUtils.getBrand().equals("VIVO")) {
            getUserInfo();
            if (info.isExpired()) {
                tv_logout.setVisibility(View.GONE);
            }else {
                tv_logout.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the tab becomes visible, not when it is hidden, so returning to the
        // tab refreshes the status.
        if (!hidden) {
            loadUserInfo();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginComplete(ET_RegsiterOrLoginSpecailLogic logic) {
        // Other task ids on the same event type are ignored; only login completion re-shows the
        // logout button.
        if (logic.taskId == ET_RegsiterOrLoginSpecailLogic.TASKID_LOGIN_COMPLETE) {
            tv_logout.setVisibility(View.VISIBLE);
        }
    }


}
